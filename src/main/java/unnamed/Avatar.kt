package unnamed

/** The avatar chosen on the edit-profile screen. */
typealias Avatar = profileedit.AvatarSource

/** The avatars the edit-profile screen offers. */
typealias AvatarList = List<ProfileAvatar>
