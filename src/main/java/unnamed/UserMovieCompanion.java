package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of UserMovie: hands out its serializer. */
public final class UserMovieCompanion {
    public final KSerializer<UserMovie> serializer() {
        return UserMovieSerializer.INSTANCE;
    }
}
