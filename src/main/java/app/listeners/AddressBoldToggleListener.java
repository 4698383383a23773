package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class AddressBoldToggleListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public AddressBoldToggleListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // Sets bold in the editor, as BoldToggleListener does.
        editor.richEditor.setBold();
    }
}
