/*
 * Forwards a view's click to the callback with the position fixed at construction, so one callback
 * can serve many item views and tell them apart.
 */
package app.ui.items;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int p, View view);
    }
}
