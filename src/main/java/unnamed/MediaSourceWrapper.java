/*
 * Lookahead node for a layout-modifier coordinator. Each measure and intrinsic query goes to the
 * host's layoutModifier together with the lookahead node of the coordinator that the host wraps,
 * so the modifier works on its child's lookahead sizes. measure records the constraints, stores
 * the policy's result on this node and returns the node itself as the placeable, and alignment
 * queries are cached as they are computed.
 */
package unnamed;

public final class MediaSourceWrapper extends LookaheadNode {
    public final LayoutModifierCoordinator host;

    public MediaSourceWrapper(LayoutModifierCoordinator host) {
        super(host);
        this.host = host;
    }

    @Override
    public final Placeable measure(long constraints) {
        // Records the constraints first, so they are already set while the policy measures.
        applyConstraints(constraints);
        new Constraints(constraints);

        LayoutModifierPolicy policy = host.layoutModifier;
        ChildCoordinator owner = host.wrapped;
        LookaheadNode childWrapper = owner.getLookahead();

        // The result is stored on this node, so returning this hands the caller the measured
        // placeable.
        LookaheadNode.setMeasureResult(this, policy.measure(this, childWrapper, constraints));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        LayoutModifierPolicy policy = host.layoutModifier;
        ChildCoordinator owner = host.wrapped;
        LookaheadNode childWrapper = owner.getLookahead();

        return policy.minIntrinsicWidth(this, childWrapper, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutModifierPolicy policy = host.layoutModifier;
        ChildCoordinator owner = host.wrapped;
        LookaheadNode childWrapper = owner.getLookahead();

        return policy.maxIntrinsicWidth(this, childWrapper, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        LayoutModifierPolicy policy = host.layoutModifier;
        ChildCoordinator owner = host.wrapped;
        LookaheadNode childWrapper = owner.getLookahead();

        return policy.minIntrinsicHeight(this, childWrapper, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        LayoutModifierPolicy policy = host.layoutModifier;
        ChildCoordinator owner = host.wrapped;
        LookaheadNode childWrapper = owner.getLookahead();

        return policy.maxIntrinsicHeight(this, childWrapper, width);
    }

    @Override
    public final int get(LayoutAlignmentLine line) {
        // Each computed alignment value is also put into cachedAlignmentLines together with its
        // line.
        int result = AlignmentHelper.calculateAlignment(this, line);
        cachedAlignmentLines.put(result, line);
        return result;
    }
}
