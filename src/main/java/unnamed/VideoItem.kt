package unnamed

@kotlinx.serialization.Serializable
data class VideoItem(
    val id: String,
    val index: Int,
    val videoUrl: String,
    val coverUrl: String,
) {
    override fun toString(): String {
        // The id goes through EpisodeId.toStringImpl instead of being printed raw.
        return "Video(id=${EpisodeId.toStringImpl(id)}, index=$index, videoUrl=$videoUrl, coverUrl=$coverUrl)"
    }

    companion object
}
