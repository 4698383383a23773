/*
 * Click handler that stores the holder's row as the adapter's selected position and redraws the
 * whole list, so both the previously selected row and the new one rebind.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Constructor.
     */
    public ItemClickListener(final ItemAdapter $itemAdapter, final ItemAdapter.ItemViewHolder $holder) {
        this.$itemAdapter = $itemAdapter;
        this.$holder = $holder;
    }

    public final ItemAdapter $itemAdapter;

    public final ItemAdapter.ItemViewHolder $holder;

    @Override
    public final void onClick(final View it) {
        ItemAdapter $itemAdapter = ItemClickListener.this.$itemAdapter;
        ItemAdapter.ItemViewHolder $holder = ItemClickListener.this.$holder;
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has no current
        // position, and that value is stored as is.
        $itemAdapter.selectedPosition = $holder.getAdapterPosition();
        $itemAdapter.notifyDataSetChanged();

    }
}
