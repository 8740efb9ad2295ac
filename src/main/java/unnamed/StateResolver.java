/*
 * Maps a ShapeKey to a shape taken from the Shapes provided through a CompositionLocal.
 * resolveFrom reads resolverCache through the composer and hands the result to resolve, which
 * switches on the key's ordinal. Keys return a Shapes property directly, a copy of one with two
 * corners set to zero, or a fixed shape.
 */
package unnamed;

public abstract class StateResolver {
    public static final CompositionLocal resolverCache;

    static {
        SerializerFactory factory = new SerializerFactory(22);
        resolverCache = new CompositionLocal(factory);
    }

    /**
     * Branches follow ShapeKey's ordinal, so reordering that enum changes which shape each key
     * gets; an ordinal above 14 goes to Checks.noBranchMatched.
     */
    public static final Object resolve(Shapes shapes, ShapeKey token) {
        switch (token.ordinal()) {
            case 0:
                return shapes.getExtraExtraLarge();
            case 1:
                return shapes.getExtraLarge();
            case 2:
                return shapes.getExtralargeIncreased();
            case 3:
                return copyAsSelf(shapes.getExtraLarge());
            case 4:
                return shapes.getExtraSmall();
            case 5:
                return copyAsSelf(shapes.getExtraSmall());
            case 6:
                return RoundedShapes.FULL;
            case 7:
                return shapes.getLarge();
            case 8: {
                float zero = CornerSizes.zero;
                // Zero is passed for the first and fourth corner arguments; case 10 passes it for
                // the second and third instead.
                return CornerShape.copy$default(shapes.getLarge(), zero, null, null, zero, 6);
            }
            case 9:
                return shapes.getLargeIncreased();
            case 10: {
                float zero = CornerSizes.zero;
                return CornerShape.copy$default(shapes.getLarge(), null, zero, zero, null, 9);
            }
            case 11:
                return copyAsSelf(shapes.getLarge());
            case 12:
                return shapes.getMedium();
            case 13:
                return Shapes.RECTANGLE;
            case 14:
                return shapes.getSmall();
            default:
                Checks.noBranchMatched();
                return null;
        }
    }

    public static final Object resolveFrom(ShapeKey token, Composer composer) {
        // Reads the Shapes from resolverCache through the composer, so the result follows whatever
        // value the composition provides.
        return resolve((Shapes) composer.consume(resolverCache), token);
    }

    /**
     * Passes zero as the third and fourth corner arguments of the copy; cases 3, 5 and 11 use
     * this.
     */
    public static CornerShape copyAsSelf(CornerShape shape) {
        float zero = CornerSizes.zero;
        return CornerShape.copy$default(shape, null, null, zero, zero, 3);
    }
}
