/*
 * Toolbar handler that applies heading level 3 through richEditor in the RichLayoutEditor it was
 * built with, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class RichEditorHeading3Listener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    public RichEditorHeading3Listener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        richLayoutEditor.richEditor.setHeading(3);
    }
}
