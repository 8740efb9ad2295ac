/*
 * Replays a recorded fixup list into a separate slot table, then moves the group at an anchor from
 * that table into the main writer. The reader supplies the anchor at slot 0, the table at slot 1
 * and the fixup operations at slot 2.
 */
package unnamed;

import kotlin.Unit;

public final class FixupListOp extends ChangeOperation {
    public static final FixupListOp DEFAULT_INSTANCE = new FixupListOp(0, 3, 1);

    public FixupListOp(int index, int count, int flags) {
        super(index, count, flags);
    }

    @Override
    public final void execute(OperationArgs reader, NodeApplier input, SlotTableWriter writer, RememberTracker registry, ErrorContext callback) {
        SlotTableData operation = (SlotTableData) reader.getObject(1);
        Anchor key = (Anchor) reader.getObject(0);
        FixupOperations node = (FixupOperations) reader.getObject(2);

        // Closed with false if the replay throws and with true after it succeeds, so it is closed
        // on both paths before the move.
        SlotTableWriter inner = operation.openWriter();

        try {
            SuspendableSource errorSource = null;
            if (callback != null) {
                errorSource = new SuspendableSource(22, callback, writer);
            }

            if (!node.pendingOperations.isEmpty()) {
                Checks.report("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            node.operations.executeAll(input, inner, registry, errorSource);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            inner.close(false);
            throw e;
        }

        inner.close(true);

        // The move has to sit between beginInsert and endInsert, and anchorIndex turns the anchor
        // into a position in the fixup table.
        writer.beginInsert();
        key.getClass();

        writer.moveFrom(operation, operation.anchorIndex(key));
        writer.endInsert();
    }
}
