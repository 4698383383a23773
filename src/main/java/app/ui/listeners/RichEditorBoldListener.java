/*
 * Toolbar click handler that applies bold through the richEditor inside the bound
 * RichLayoutEditor. The clicked view is ignored, so any button can share it.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class RichEditorBoldListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    public RichEditorBoldListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        richLayoutEditor.richEditor.setBold();
    }
}
