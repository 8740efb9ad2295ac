/*
 * Compose helpers that emit a layout node and place children by alignment. Two caches, built when
 * the class loads, map each of nine standard alignments to a measure policy: one map with the flag
 * true and one with it false. getOrCreateResolver reads from these caches and builds an uncached
 * policy for any other alignment. setupLayoutNode emits or reuses one node and sets its policy
 * value, composition locals, modifier and key hash. applyResolvedFont places a child using the
 * alignment from its parent data, or a fallback.
 */
package unnamed;

public abstract class FontResolverKt {
   /**
    * Policies for the nine standard alignments with the flag true; getOrCreateResolver reads this
    * map when isBold is true.
    */
   public static final java.util.HashMap boldResolvers = createResolverMap(true);
   public static final java.util.HashMap regularResolvers = createResolverMap(false);
   public static final TextStyle defaultTextStyle = TextStyle.DEFAULT;

   public static final void setupLayoutNode(Modifier3 modifier, Composer composer, int changed) {
      composer.startRestartGroup(-211209833);
      // Value 4 marks the modifier as changed and value 2 as unchanged, ORed with the caller's
      // flags. For example, an unchanged modifier with changed = 0 gives dirty = 2, so (dirty & 3)
      // != 2 is false and the body may be skipped.
      int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
         Modifier3 materialized = ModifierChain.materialize(composer, modifier);
         CompositionLocals2 localMap = composer.getCurrentCompositionLocalMap();
         ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
         composer.startReusableNode();
         // While inserting, a new node is created from the factory; otherwise the node already at
         // this position is reused.
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeSetter measurePolicySetter = ComposeNodeFactories.measurePolicySetter;
         Asserts.updateNode(composer, defaultTextStyle, measurePolicySetter);
         Asserts.updateNode(composer, localMap, ComposeNodeFactories.localMapSetter);
         Asserts.initNode(composer, ComposeNodeFactories.keyHashInitializer);
         Asserts.updateNode(composer, materialized, ComposeNodeFactories.modifierSetter);
         Asserts.updateNode(composer, compoundKeyHash, ComposeNodeFactories.keyHashSetter);
         composer.end(true);
      }

      // A non-null scope can recompose this group, so it receives a block that holds the same
      // modifier and flags.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeBlock(modifier, changed, 0);
      }
   }

   public static final void applyResolvedFont(PlacementScope scope, Placeable placeable, Measurable measurable, LayoutDirection context, int w, int h, Alignment fallbackResolver) {
      Object parentData = measurable.getParentData();
      FontParentData data = parentData instanceof FontParentData ? (FontParentData)parentData : null;
      Alignment resolver = data != null ? data.resolver : null;
      // The per-child resolver from FontParentData wins. The fallback is used when the parent data
      // is absent, of another type, or has a null resolver.
      Alignment actualResolver = resolver != null ? resolver : fallbackResolver;
      // Sizes are packed as width in the high and height in the low 32 bits
      long alignedOffset = actualResolver.align((long)placeable.width << 32 | placeable.height & 0xffffffffL, (long)w << 32 | h & 0xffffffffL, context);
      // For example, a 100x40 child in a 300x200 area is passed to align as (100 << 32) | 40 and
      // (300 << 32) | 200, and the child is placed at the offset that align returns.
      PlacementScope.place(scope, placeable, alignedOffset);
   }

   /**
    * Builds one policy for each of the nine standard alignments. A HashMap capacity of 9 rounds up
    * to 16 internally, so nine entries fit without a resize.
    */
   public static final java.util.HashMap createResolverMap(boolean includeBold) {
      java.util.HashMap resolvers = new java.util.HashMap(9);
      Alignment alignment = AlignmentConstants.topStart;
      MeasurePolicy policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.topCenter;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.topEnd;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.centerStart;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.center;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.centerEnd;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.bottomStart;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.bottomCenter;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      alignment = AlignmentConstants.bottomEnd;
      policy = new AlignmentMeasurePolicy(alignment, includeBold);
      resolvers.put(alignment, policy);
      return resolvers;
   }

   /**
    * Alignments outside the nine cached ones get a fresh policy on every call, and that policy is
    * never stored.
    */
   public static final MeasurePolicy getOrCreateResolver(Alignment alignment, boolean isBold) {
      java.util.HashMap cache = isBold ? boldResolvers : regularResolvers;
      MeasurePolicy val = (MeasurePolicy)cache.get(alignment);
      if (val == null) {
         val = new AlignmentMeasurePolicy(alignment, isBold);
      }

      return val;
   }
}
