/*
 * Composable content that lays out editable text inside a scroll layout. On each pass that is not
 * skipped, it builds a minimum-height modifier from the current line height and the line limits.
 * It then picks a cursor offset from how the selection changed and wraps a vertical or horizontal
 * scroll layout around the text. All modifiers are chained in a fixed order and handed to
 * CommonHelpers.contentLayout together with a remembered inner content lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarouselRowContent implements Function2 {

  public final TextLayoutState state;
  public final TextStyle textStyle;
  public final int minLines;
  public final int maxLines;
  public final ScrollerPosition scrollerPosition;
  public final EditorValue value;
  public final mh8 transformation;
  public final Modifier3 outerModifier;
  public final Modifier3 innerModifier;
  public final Modifier3 scrollModifier;
  public final Modifier3 finalModifier;
  public final LayoutExtras extras;
  public final TextSelectionController delegate;
  public final boolean enabled;
  public final boolean readOnly;
  public final Function1 onChange;
  public final SelectionHandle selectionHandle;
  public final androidx.compose.ui.unit.Density density;

  public CarouselRowContent(TextLayoutState state, TextStyle textStyle, int minLines, int maxLines, ScrollerPosition scrollerPosition, EditorValue value, mh8 transformation, Modifier3 outerModifier, Modifier3 innerModifier, Modifier3 scrollModifier, Modifier3 finalModifier, LayoutExtras extras, TextSelectionController delegate, boolean enabled, boolean readOnly, Function1 onChange, SelectionHandle selectionHandle, androidx.compose.ui.unit.Density density) {
    this.state = state;
    this.textStyle = textStyle;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.scrollerPosition = scrollerPosition;
    this.value = value;
    this.transformation = transformation;
    this.outerModifier = outerModifier;
    this.innerModifier = innerModifier;
    this.scrollModifier = scrollModifier;
    this.finalModifier = finalModifier;
    this.extras = extras;
    this.delegate = delegate;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.onChange = onChange;
    this.selectionHandle = selectionHandle;
    this.density = density;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    int intValue = (Integer) o1;
    // When shouldExecute, given the low flag bit and whether the two low bits differ from 2,
    // returns false, the pass goes to skipToGroupEnd and nothing else runs.
    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
      TextLayoutState state = this.state;
      float minHeight = ((androidx.compose.ui.unit.Dp) state.lineHeightState.getValue()).getValue();
      Modifier3 modifier = SizeModifiers.heightIn(Modifier2.INSTANCE, minHeight, 0.0F, 2);
      int minLines = this.minLines;
      int maxLines = this.maxLines;
      CommonHelpers.validateMinMaxLines(minLines, maxLines);
      TextStyle textStyle = this.textStyle;
      // The lines modifier is added only when the limits differ from the defaults of 1 and
      // Integer.MAX_VALUE; for example, minLines 1 and maxLines 3 adds it, while 1 and MAX_VALUE
      // keeps only the heightIn modifier.
      if (minLines != 1 || maxLines != Integer.MAX_VALUE) {
        modifier = modifier.then(new LinesHeightModifier(textStyle, minLines, maxLines));
      }

      boolean stateChanged = composer.changedInstance(state);
      Object remembered = composer.rememberedValue();
      // A new StateReader is remembered only when the state instance changed or the slot is still
      // empty, so later passes reuse the same reader.
      if (stateChanged || remembered == CompositionLocals.EMPTY) {
        remembered = new StateReader(state, 8);
        composer.updateRememberedValue(remembered);
      }

      Function0 readState = (Function0) remembered;
      ScrollerPosition position = this.scrollerPosition;
      Orientation axis = (Orientation) position.orientationState.getValue();
      EditorValue value = this.value;
      long range = value.selection;
      int emptyRange = TextRanges.EMPTY;
      // The cursor follows whichever selection edge moved since the previous pass
      int cursor = (int) (range >> 32);
      long previous = position.previousSelection;
      // The selection packs its start in the high 32 bits and its end in the low 32 bits. For
      // example, with previous (3,3) and current (3,7), the start is unchanged, so the cursor
      // becomes the end, 7. If neither edge moved, TextRanges.min decides.
      if (cursor == (int) (previous >> 32)) {
        cursor = (int) (range & 0xffffffffL);
        if (cursor == (int) (previous & 0xffffffffL)) {
          cursor = TextRanges.min(range);
        }
      }

      // The selection is stored only after the comparison above, so the next pass compares against
      // this pass; storing it earlier would make both edges look unchanged.
      position.previousSelection = value.selection;
      StyledString text = value.annotated;
      TransformedText transformed = TransformationUtils.filterWithValidation(this.transformation, text);
      int ordinal = axis.ordinal();
      Modifier3 scrollLayout;
      // Ordinal 0 selects VerticalScrollLayout and 1 selects HorizontalScrollLayout; any other
      // ordinal goes to throwNoWhenBranchMatched and returns null.
      if (ordinal != 0) {
        if (ordinal != 1) {
          UnknownFieldHandler.throwNoWhenBranchMatched();
          return null;
        }

        scrollLayout = new HorizontalScrollLayout(position, cursor, transformed, readState);
      } else {
        scrollLayout = new VerticalScrollLayout(position, cursor, transformed, readState);
      }

      // Modifier order matters: height limits come first, then the scroll layout, then the outer,
      // inner, text style, scroll and final modifiers, with the extras wrapped around the whole
      // chain.
      CommonHelpers.contentLayout(
          ModifierExtensions.withExtras(ModifierHelpers.prepare(modifier).then(scrollLayout).then(this.outerModifier).then(this.innerModifier).then(new StyleApplier(textStyle)).then(this.scrollModifier).then(this.finalModifier), this.extras),
          ComposeHelpers.remember(1412697320, new InnerTextContent(this.delegate, state, this.enabled, this.readOnly, this.onChange, value, this.selectionHandle, this.density, maxLines), composer),
          composer, 48);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
