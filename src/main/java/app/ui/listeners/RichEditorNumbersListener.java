/*
 * Toolbar handler that calls setNumbers on the richEditor inside the bound RichLayoutEditor. The
 * clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class RichEditorNumbersListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    public RichEditorNumbersListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        richLayoutEditor.richEditor.setNumbers();
    }
}
