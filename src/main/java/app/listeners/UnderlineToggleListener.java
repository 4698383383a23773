/*
 * Click handler that turns each click into a setUnderline call on the held editor's richEditor.
 * The clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class UnderlineToggleListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public UnderlineToggleListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.richEditor.setUnderline();
    }
}
