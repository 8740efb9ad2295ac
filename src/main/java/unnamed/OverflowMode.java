package unnamed;

/**
 * Four overflow behaviours. Declaration order fixes each ordinal.
 */
public enum OverflowMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
