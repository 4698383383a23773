package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class JustifyRightListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public JustifyRightListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // Aligns the text right on each click.
        editor.richEditor.setAlignRight();
    }
}
