/*
 * Holds one immutable snapshot of a profile-editing screen: load and error flags, the avatar list,
 * the name, birthday and avatar the form started with next to the ones now entered, and flags for
 * the photo sheet, date picker and closing. New snapshots come from the companion copy, which
 * takes each field either from an old snapshot or from its own arguments, as a bit mask says.
 * canSubmit decides from the entered and starting values whether the form may be sent. equals and
 * hashCode both cover every field, so snapshots with equal values compare equal.
 */
package unnamed

import java.time.Instant

class EditProfileState(
    val isLoading: Boolean,
    val isError: Boolean,
    val avatars: AvatarList?,
    val initialName: String?,
    val initialBirthday: Instant?,
    val initialSelectedAvatar: Avatar?,
    val name: String?,
    val birthday: Instant?,
    val selectedAvatar: Avatar?,
    val showPhotoSheet: Boolean,
    val showDatePicker: Boolean,
    val closeScreen: Boolean
) {
    companion object {
        /**
         * Copies [state], taking each field from it when its bit in [mask] is set.
         * closeScreen becomes true unless its bit (0x800) is set.
         */
        @JvmStatic
        fun copy(
            state: EditProfileState,
            isLoading: Boolean,
            isError: Boolean,
            avatars: AvatarList?,
            initialName: String?,
            initialBirthday: Instant?,
            initialSelectedAvatar: Avatar?,
            name: String?,
            birthday: Instant?,
            selectedAvatar: Avatar?,
            showPhotoSheet: Boolean,
            showDatePicker: Boolean,
            mask: Int
        ): EditProfileState {
            // Worked case: mask 0xFFE sets every bit but 0x1, so only isLoading comes from the
            // argument and the other eleven fields, closeScreen included, come from state; mask 0
            // takes every argument and sets closeScreen to true.
            return EditProfileState(
                if ((mask and 0x1) != 0) state.isLoading else isLoading,
                if ((mask and 0x2) != 0) state.isError else isError,
                if ((mask and 0x4) != 0) state.avatars else avatars,
                if ((mask and 0x8) != 0) state.initialName else initialName,
                if ((mask and 0x10) != 0) state.initialBirthday else initialBirthday,
                if ((mask and 0x20) != 0) state.initialSelectedAvatar else initialSelectedAvatar,
                if ((mask and 0x40) != 0) state.name else name,
                if ((mask and 0x80) != 0) state.birthday else birthday,
                if ((mask and 0x100) != 0) state.selectedAvatar else selectedAvatar,
                if ((mask and 0x200) != 0) state.showPhotoSheet else showPhotoSheet,
                if ((mask and 0x400) != 0) state.showDatePicker else showDatePicker,
                if ((mask and 0x800) != 0) state.closeScreen else true
            )
        }
    }

    /**
     * Checks run in order, so a null, empty or whitespace-only name fails first; length counts
     * UTF-16 chars, so 100 passes and 101 fails. A valid name still fails when name, birthday and
     * avatar all equal their starting values under equals, e.g. a name equal to initialName with
     * nothing else changed.
     */
    fun canSubmit(): Boolean {
        // Don't allow an empty or blank name
        if (name == null || name.isBlank()) return false

        // Don't allow names over the maximum length
        if (name.length > 100) return false

        // Allow submitting if any of the fields have changed
        return name != initialName || birthday != initialBirthday || selectedAvatar != initialSelectedAvatar
    }

    /**
     * Compares all twelve fields with ==, so nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileState) return false
        if (isLoading != other.isLoading) return false
        if (isError != other.isError) return false
        if (avatars != other.avatars) return false
        if (initialName != other.initialName) return false
        if (initialBirthday != other.initialBirthday) return false
        if (initialSelectedAvatar != other.initialSelectedAvatar) return false
        if (name != other.name) return false
        if (birthday != other.birthday) return false
        if (selectedAvatar != other.selectedAvatar) return false
        if (showPhotoSheet != other.showPhotoSheet) return false
        if (showDatePicker != other.showDatePicker) return false
        if (closeScreen != other.closeScreen) return false
        return true
    }

    /**
     * Null fields add 0; the same twelve fields that equals checks all feed in, so equal snapshots
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = HashHelper.combine(isLoading.hashCode() * 31, 31, isError)
        result += (avatars?.hashCode() ?: 0)
        result = result * 31 + (initialName?.hashCode() ?: 0)
        result = result * 31 + (initialBirthday?.hashCode() ?: 0)
        result = result * 31 + (initialSelectedAvatar?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (birthday?.hashCode() ?: 0)
        result = result * 31 + (selectedAvatar?.hashCode() ?: 0)
        result = HashHelper.combine(result * 31, 31, showPhotoSheet)
        result = HashHelper.combine(result, 31, showDatePicker)
        result += closeScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditProfileState(isLoading=$isLoading, isError=$isError, " +
            "avatars=$avatars, initialName=$initialName, " +
            "initialBirthday=$initialBirthday, " +
            "initialSelectedAvatar=$initialSelectedAvatar, " +
            "name=$name, birthday=$birthday, " +
            "selectedAvatar=$selectedAvatar, " +
            "showPhotoSheet=$showPhotoSheet, " +
            "showDatePicker=$showDatePicker, " +
            "closeScreen=$closeScreen)"
    }
}
