/*
 * Edit command that replaces the buffer's composing region with the span between start and end.
 * apply clears any existing composition, clamps both ends to the text length and orders them, so
 * reversed or out-of-range input is accepted. An empty span after clamping leaves no composition
 * at all. equals, hashCode and toString use only start and end.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        boolean hadComposition = buffer.compositionStart != -1;
        TextBuffer text = (TextBuffer) buffer.text;
        if (hadComposition) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }
        int clampedStart = MathUtils.clamp(this.start, 0, text.length());
        int clampedEnd = MathUtils.clamp(this.end, 0, text.length());
        // Example: with text length 5, start 7 and end 9 both clamp to 5, so the old region is
        // cleared and no new one is set.
        if (clampedStart == clampedEnd) {
            return;
        }
        if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
        } else {
            // Reversed input such as (4, 1) becomes the region from 1 to 4.
            buffer.setComposition(clampedEnd, clampedStart);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    public final int hashCode() {
        // For example, (1, 3) hashes to 34.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return TextFormat.closeWith(new StringBuilder("SetComposingRegionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
