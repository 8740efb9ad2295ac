/*
 * Mutable holder pairing two SlotItem references, first and second.
 */
package unnamed;

public final class DualSlot {

    public SlotItem first;
    public SlotItem second;
}
