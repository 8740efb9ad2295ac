/*
 * Groups constant int arrays, several of them empty; each IDS_ field is named after the first
 * element of its array.
 */
package unnamed;

public abstract class Styleable {
    /**
     * The EMPTY_ fields are separate zero-length arrays, so an identity comparison between any two
     * of them is false.
     */
    public static final int[] EMPTY_A = new int[0];
    /**
     * If an IDS_ array's first element changes, the field should be renamed to match. Every reader
     * shares these arrays and their elements can be written, so treat them as read-only.
     */
    public static final int[] IDS_16842931 = {16842931};
    public static final int[] IDS_16843071 = {16843071};
    public static final int[] IDS_2130968638 = {2130968638, 2130968639, 2130968677, 2130968790, 2130968966, 2130969010};
    public static final int[] IDS_16843033 = {16843033, 2130968955, 2130968999, 2130969000};
    public static final int[] IDS_16842804 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] EMPTY_G = new int[0];
    public static final int[] EMPTY_H = new int[0];
    public static final int[] IDS_2130968621 = {2130968621};
    public static final int[] EMPTY_J = new int[0];
    public static final int[] IDS_16843436 = {16843436, 16843437};
    public static final int[] IDS_16842766 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] EMPTY_M = new int[0];
    public static final int[] EMPTY_N = new int[0];
    public static final int[] IDS_16843126 = {16843126, 16843465, 2130968862};
    public static final int[] IDS_2130968863 = {2130968863, 2130968866};
    public static final int[] EMPTY_Q = new int[0];
    public static final int[] EMPTY_R = new int[0];
    public static final int[] IDS_16842964 = {16842964, 2130968641, 2130968642};
    public static final int[] IDS_16842960 = {16842960, 16842994, 16842995};
}
