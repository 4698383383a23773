/*
 * Click handler that turns each click into a setBullets call on the held editor's richEditor. The
 * clicked view is not used.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class BulletsClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public BulletsClickListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.richEditor.setBullets();
    }
}
