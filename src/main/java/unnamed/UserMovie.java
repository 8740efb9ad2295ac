/*
 * Serializable per-user movie state: like and favourite flags, the last visited episode id and a
 * progress value. Equality, hash and text form cover all four fields, with the episode id allowed
 * to be null. A second constructor is used by deserialization and demands all four fields be
 * present. copy$default changes only the two flags and copies the episode id and progress as they
 * are.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = UserMovieSerializer.class)
public final class UserMovie {
    public final boolean isLiked;
    public final boolean isFavorite;
    public final String lastVisitedEpisodeId;
    public final float progress;

    @NotNull
    public static final UserMovieCompanion Companion = new UserMovieCompanion();

    public UserMovie(boolean isLiked, boolean isFavorite, String lastVisitedEpisodeId, float progress) {
        this.isLiked = isLiked;
        this.isFavorite = isFavorite;
        this.lastVisitedEpisodeId = lastVisitedEpisodeId;
        this.progress = progress;
    }

    /**
     * Mask bit 1 keeps the old isLiked and bit 2 the old isFavorite: mask 1 with isFavorite true
     * keeps the like and sets the favourite.
     */
    public static UserMovie copy$default(UserMovie userMovie, boolean isLiked, boolean isFavorite, int mask) {
        if ((mask & 1) != 0) {
            isLiked = userMovie.isLiked;
        }
        if ((mask & 2) != 0) {
            isFavorite = userMovie.isFavorite;
        }
        String lastVisitedEpisodeId = userMovie.lastVisitedEpisodeId;
        float progress = userMovie.progress;
        userMovie.getClass();
        return new UserMovie(isLiked, isFavorite, lastVisitedEpisodeId, progress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserMovie) {
            UserMovie other = (UserMovie) obj;
            if (this.isLiked == other.isLiked && this.isFavorite == other.isFavorite) {
                String otherEpisodeId = other.lastVisitedEpisodeId;
                String episodeId = this.lastVisitedEpisodeId;
                boolean sameEpisode;
                // Two null episode ids count as equal, while null and non-null differ.
                if (episodeId == null) {
                    sameEpisode = otherEpisodeId == null;
                } else if (otherEpisodeId != null) {
                    sameEpisode = episodeId.equals(otherEpisodeId);
                } else {
                    sameEpisode = false;
                }
                if (sameEpisode) {
                    float otherProgress = other.progress;
                    ProgressValueCompanion companion = ProgressValue.Companion;
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                    // unlike the == operator.
                    return Float.compare(this.progress, otherProgress) == 0;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = HashHelper.combine(Boolean.hashCode(this.isLiked) * 31, 31, this.isFavorite);
        String episodeId = this.lastVisitedEpisodeId;
        // A null episode id contributes 0 before the running hash is multiplied by 31.
        int result = (hash + (episodeId == null ? 0 : episodeId.hashCode())) * 31;
        ProgressValueCompanion companion = ProgressValue.Companion;
        return Float.hashCode(this.progress) + result;
    }

    @Override
    public final String toString() {
        String episodeText;
        String episodeId = this.lastVisitedEpisodeId;
        if (episodeId == null) {
            episodeText = "null";
        } else {
            // A non-null episode id is formatted through EpisodeId and progress through
            // ProgressValue, not through their plain toString.
            episodeText = EpisodeId.toStringImpl(episodeId);
        }
        String progressText = ProgressValue.toStringImpl(this.progress);
        StringBuilder sb = new StringBuilder("UserMovie(isLiked=");
        sb.append(this.isLiked);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", lastVisitedEpisodeId=");
        return HashUtils.appendAll(sb, episodeText, ", progress=", progressText, ")");
    }

    public UserMovie(int seenFields, boolean isLiked, boolean isFavorite, String lastVisitedEpisodeId, ProgressValue progress) {
        // The low four bits mark which fields were read; 15 means all four, so 7 (episode id seen,
        // progress missing) throws.
        if (15 != (seenFields & 15)) {
            SerializationUtils.throwMissingFields(seenFields, 15, UserMovieSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isLiked = isLiked;
        this.isFavorite = isFavorite;
        this.lastVisitedEpisodeId = lastVisitedEpisodeId;
        // Progress is stored unwrapped as the plain float inside ProgressValue.
        this.progress = progress.value;
    }
}
