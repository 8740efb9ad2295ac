package unnamed

@SerializableAnnotation
data class VideoItem(
    val id: String,
    val index: Int,
    val videoUrl: String,
    val coverUrl: String,
) {
    override fun toString(): String {
        // The id goes through EpisodeId.describe instead of being printed raw.
        return "Video(id=${EpisodeId.describe(id)}, index=$index, videoUrl=$videoUrl, coverUrl=$coverUrl)"
    }

    companion object
}
