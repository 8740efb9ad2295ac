package unnamed;

public abstract class StateResolver {
    public static final Dimensions resolverCache;

    static {
        SerializerFactory factory = new SerializerFactory(22);
        resolverCache = new Dimensions(factory);
    }

    /**
     * Maps a token by its ordinal, so reordering ShapeToken constants changes the mapping.
     * Ordinals above 14 reach noBranchMatched.
     */
    public static final OutlineShape resolve(Shapes shapes, ShapeToken token) {
        switch (token.ordinal()) {
            case 0:
                return shapes.extraExtraLarge;
            case 1:
                return shapes.extraLarge;
            case 2:
                return shapes.extraLargeIncreased;
            case 3:
                return copyAsSelf(shapes.extraLarge);
            case 4:
                return shapes.extraSmall;
            case 5:
                return copyAsSelf(shapes.extraSmall);
            case 6:
                return Circles.circle;
            case 7:
                return shapes.large;
            case 8: {
                CornerExtent zero = CornerSizes.zero;
                // Mask 6 (0b0110) keeps the second and third corner arguments as defaults, while
                // zero replaces the first and fourth. Mask 9 below does the opposite.
                return RoundedShape.copy$default(shapes.large, zero, null, null, zero, 6);
            }
            case 9:
                return shapes.largeIncreased;
            case 10: {
                CornerExtent zero = CornerSizes.zero;
                return RoundedShape.copy$default(shapes.large, null, zero, zero, null, 9);
            }
            case 11:
                return copyAsSelf(shapes.large);
            case 12:
                return shapes.medium;
            case 13:
                return Button.rectangle;
            case 14:
                return shapes.small;
            default:
                UnknownFieldHandler.noBranchMatched();
                return null;
        }
    }

    public static final OutlineShape resolveFrom(ShapeToken token, Composer composer) {
        // Reads the ShapeSet supplied through resolverCache in the current composer.
        return resolve((Shapes) composer.consume(resolverCache), token);
    }

    public static RoundedShape copyAsSelf(RoundedShape shape) {
        CornerExtent zero = CornerSizes.zero;
        // Mask 3 (0b0011) keeps the first two corner arguments and zeroes the last two.
        return RoundedShape.copy$default(shape, null, null, zero, zero, 3);
    }
}
