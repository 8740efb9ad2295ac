/*
 * Holds constant int arrays, two of them empty, as static fields; since Java arrays are mutable,
 * any write through these fields is seen by every user.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_PRIMARY = {16843173, 16843551, 16844359, 2130968622, 2130968811};
    public static final int[] ATTRS_EXTENDED = {2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781};
    public static final int[] ATTRS_EMPTY = new int[0];
    public static final int[] ATTRS_TERTIARY = {2130968780, 2130968781, 2130968783};
    public static final int[] ATTRS_NONE = new int[0];
    public static final int[] ATTRS_BASIC = {16843173, 16844052};
}
