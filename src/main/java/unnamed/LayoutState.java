/*
 * Mutable holder for a visibility flag, start and end indices, an offset, and a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState {
    public boolean visible;
    public int startIndex;
    public int endIndex;
    public int offset;
    public RecyclerView recyclerView;
}
