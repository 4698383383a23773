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
        // Passes the same RE.setBold script call as BoldToggleListener to richEditor.b.
        editor.richEditor.b("javascript:RE.setBold();");
    }
}
