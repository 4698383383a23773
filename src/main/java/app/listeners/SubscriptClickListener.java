/*
 * Click handler that applies subscript formatting through the rich editor held in the given layout
 * binding; the clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class SubscriptClickListener implements View.OnClickListener {
    /**
     * Constructor.
     */
    public SubscriptClickListener(final RichLayoutEditor $richLayoutEditor) {
        this.$richLayoutEditor = $richLayoutEditor;
    }

    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(final View v) {
        RichLayoutEditor $richLayoutEditor = SubscriptClickListener.this.$richLayoutEditor;
        $richLayoutEditor.richEditor.setSubscript();
    }
}
