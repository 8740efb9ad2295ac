/*
 * Collects, for one layout node, the alignment-line values measured in its subtree, along with
 * flags that say which relayout or redraw passes are pending. snapshotValues rebuilds the value
 * map from the children and the root. propagateValue moves a child's value into root coordinates,
 * merging it with any value already stored for that line. invalidate pushes the pending flags onto
 * the owner and its parent, then repeats up the chain of parents. resolveAnchor picks either the
 * owner itself, when it has pending changes, or an anchor that still has pending changes, found
 * through the parent's state.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LayoutInvalidator {
    /**
     * Maps each alignment line to its value in root coordinates. When a line appears more than
     * once, the values are merged.
     */
    public final HashMap values;
    /**
     * 0 reads values and offsets from the node itself; any other value reads them from the node's
     * delegate.
     */
    public final int mode;
    public final LayoutNode owner;
    /**
     * Starts true. invalidate sets it to true, and only snapshotValues clears it.
     */
    public boolean dirty = true;
    public boolean needsSelfRelayout;
    public boolean needsChildRelayout;
    public boolean needsParentRelayout;
    public boolean needsRedraw;
    public boolean needsRemeasure;
    public LayoutNode resolvedAnchor;

    public LayoutInvalidator(LayoutNode owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.values = new HashMap();
    }

    // Walks up from the node to the owner's root, translating the position into root coordinates,
    // then stores it, merging with a value already recorded for the same line.
    public static final void propagateValue(LayoutInvalidator invalidator, AlignmentLine line, int value, NodeWrapper node) {
        HashMap valuesMap = invalidator.values;
        // The int value is written into both 32-bit halves of one long as float bits. For example,
        // 5 becomes 5.0f in the high half and 5.0f in the low half.
        float valueF = (float) value;
        long bitsHigh = (long) Float.floatToRawIntBits(valueF);
        long bitsLow = (long) Float.floatToRawIntBits(valueF);
        long shiftedHigh = bitsHigh << 32;
        long maskedLow = bitsLow & 0xFFFFFFFFL;

        while (true) {
            long packed = shiftedHigh | maskedLow;
            while (true) {
                switch (invalidator.mode) {
                    case 0:
                        // In mode 0, a node's measured positions are applied to the packed pair
                        // only when they were not taken from the cache. The node's offset is then
                        // added.
                        AlignmentValue layer = node.line;
                        if (layer != null) {
                            MeasuredValue measured = (MeasuredValue) layer;
                            float[] positions = measured.getPositions();
                            if (!measured.fromCache) {
                                packed = PackedMath.combine(packed, positions);
                            }
                        }
                        packed = ListView.merge(packed, node.offset);
                        break;
                    default:
                        MeasureNode delegate = node.getDelegate();
                        delegate.getClass();
                        long delegateSize = delegate.packedSize;
                        // The delegate's packed size is split into its two int halves, each
                        // converted to a float, repacked and added to the running pair.
                        long high = (long) Float.floatToRawIntBits((int) (delegateSize >> 32));
                        packed = TimeValue.add(((long) Float.floatToRawIntBits((int) (delegateSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL | high << 32, packed);
                        break;
                }
                node = node.parent;
                node.getClass();

                // Once the walk reaches the root, one half is chosen. Function2Adapter lines read
                // the low half and all others the high half. For example, a packed pair of 12.6
                // and 40.2 gives 13 for a Function2Adapter line and 40 for any other line.
                if (node.equals(invalidator.owner.getRoot())) {
                    int rounded = Math.round(
                            line instanceof Function2Adapter
                                    ? Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL))
                                    : Float.intBitsToFloat((int) (packed >> 32))
                    );
                    if (valuesMap.containsKey(line)) {
                        int intValue = ((Number) PairsToMap.getValue(line, valuesMap)).intValue();
                        Function2Adapter merger = MergeDefaults.SUM;
                        // When the line already has a value, line.merge combines the old value
                        // with the new one before storing.
                        rounded = ((Number) line.merge.invoke(intValue, rounded)).intValue();
                    }
                    valuesMap.put(line, rounded);
                    return;
                }

                // If a node on the way up already holds a value for this line, accumulation starts
                // over from that value. The inner loop breaks, the outer loop repacks the value,
                // and that node's own transform is applied next.
                if (invalidator.valuesFor(node).containsKey(line)) {
                    float newValue = (float) invalidator.readValue(node, line);
                    long high = (long) Float.floatToRawIntBits(newValue);
                    long low = (long) Float.floatToRawIntBits(newValue);
                    shiftedHigh = high << 32;
                    maskedLow = low & 0xFFFFFFFFL;
                    break;
                }
            }
        }
    }

    // alignment values of the node, or of its delegate when mode is not 0
    public final Map valuesFor(NodeWrapper node) {
        switch (this.mode) {
            case 0:
                return node.getValues().asMap();
            default:
                MeasureNode delegate = node.getDelegate();
                delegate.getClass();
                return delegate.getValues().asMap();
        }
    }

    // value of an alignment line on the node, or on its delegate when mode is not 0
    public final int readValue(NodeWrapper node, AlignmentLine line) {
        switch (this.mode) {
            case 0:
                return node.get(line);
            default:
                DelegateNode delegate = node.getDelegate();
                delegate.getClass();
                return delegate.get(line);
        }
    }

    public final boolean hasPendingChanges() {
        // needsParentRelayout does not count here, although invalidate does act on it.
        return this.needsSelfRelayout || this.needsChildRelayout || this.needsRedraw || this.needsRemeasure;
    }

    public final boolean hasResolvedAnchor() {
        // Recomputes the anchor on each call, so the answer reflects the current flags.
        resolveAnchor();
        return this.resolvedAnchor != null;
    }

    public final void invalidate() {
        // Set before the parent check, so a root node is also marked dirty.
        this.dirty = true;
        LayoutNode node = this.owner;
        LayoutNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        // needsSelfRelayout takes priority. needsChildRelayout or needsParentRelayout only
        // requests a layout of the parent when needsSelfRelayout is false.
        if (this.needsSelfRelayout) {
            parent.invalidateMeasure();
        } else if (this.needsChildRelayout || this.needsParentRelayout) {
            parent.requestLayout();
        }
        if (this.needsRedraw) {
            node.invalidateMeasure();
        }
        if (this.needsRemeasure) {
            node.requestLayout();
        }
        // Recurses into the parent's state, so every ancestor up to the top is marked dirty and
        // acts on its own flags.
        parent.getLayoutState().invalidate();
    }

    public final void snapshotValues() {
        HashMap map = this.values;
        // Cleared first, so that lines no longer present in the subtree do not keep old values.
        map.clear();
        SwitchLambda switchLambda = new SwitchLambda(this, 0);
        LayoutNode node = this.owner;
        node.forEachChild(switchLambda);
        // The root's own values are added last and replace any child-derived value for the same
        // line.
        map.putAll(valuesFor(node.getRoot()));
        this.dirty = false;
    }

    public final void resolveAnchor() {
        boolean pending = hasPendingChanges();
        LayoutNode anchor = this.owner;
        // If the owner has pending changes, it becomes the anchor.
        if (!pending) {
            LayoutNode parent = anchor.getParent();
            if (parent == null) {
                return;
            }
            // Otherwise the parent's anchor is used, provided it still has pending changes.
            anchor = parent.getLayoutState().resolvedAnchor;
            if (anchor == null || !anchor.getLayoutState().hasPendingChanges()) {
                LayoutNode current = this.resolvedAnchor;
                // A previous anchor is kept when there is none or when it still has pending
                // changes.
                if (current == null || current.getLayoutState().hasPendingChanges()) {
                    return;
                }
                LayoutNode currentParent = current.getParent();
                if (currentParent != null) {
                    LayoutInvalidator state = currentParent.getLayoutState();
                    if (state != null) {
                        // Otherwise the old anchor's parent state is resolved again, and that
                        // state's anchor becomes the result, or null if there is no parent.
                        state.resolveAnchor();
                    }
                }
                LayoutNode currentParent2 = current.getParent();
                if (currentParent2 != null) {
                    LayoutInvalidator state = currentParent2.getLayoutState();
                    anchor = state != null ? state.resolvedAnchor : null;
                } else {
                    anchor = null;
                }
            }
        }
        this.resolvedAnchor = anchor;
    }
}
