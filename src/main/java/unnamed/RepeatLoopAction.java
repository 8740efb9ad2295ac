/*
 * Reads a count from the reader and calls handler.advance that many times. A zero or negative
 * count makes no calls.
 */
package unnamed;

public final class RepeatLoopAction extends LoopAction {
    public static final RepeatLoopAction DEFAULT;

    static {
        // The single shared instance, built with the arguments 1, 0 and 2.
        DEFAULT = new RepeatLoopAction(1, 0, 2);
    }

    @Override
    public final void execute(CodedInputStreamReader reader, ActionHandler handler, ParseState state, ParseFrame frame, ParseScope scope) {
        int count = reader.readInt(0);
        for (int i = 0; i < count; i++) {
            handler.advance();
        }
    }

    public RepeatLoopAction(int intCount, int objectCount, int code) {
        super(intCount, objectCount, code);
    }
}
