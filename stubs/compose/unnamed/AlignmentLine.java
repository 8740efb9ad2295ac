// Stand-in for Compose UI: AlignmentLine, a line in a layout whose positions reported by several children are combined by merge.
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AlignmentLine {
    public final Function2 merge;

    public AlignmentLine(Function2 merge) {
        this.merge = merge;
    }
}
