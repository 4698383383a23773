/*
 * Toolbar handler that aligns text left through setAlignLeft on the richEditor in the bound
 * RichLayoutEditor, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class RichEditorJustifyLeftListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    public RichEditorJustifyLeftListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        richLayoutEditor.richEditor.setAlignLeft();
    }
}
