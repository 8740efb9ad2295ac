/*
 * A RecyclerView view holder that looks up the title text view and the action view once, when it
 * is created, so that binding code can reuse the references without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View actionView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.actionView = view.findViewById(R.id.action);
    }
}
