/*
 * Click handler that turns each click into a setBold call on the held editor's richEditor. The
 * clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class BoldToggleListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public BoldToggleListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.richEditor.setBold();
    }
}
