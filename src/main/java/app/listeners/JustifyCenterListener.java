/*
 * Click handler that turns each click into a setAlignCenter call on the held editor's richEditor.
 * The clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class JustifyCenterListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public JustifyCenterListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.richEditor.setAlignCenter();
    }
}
