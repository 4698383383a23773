/*
 * Click handler that sends a setHeading call with level 2 to the held editor's richEditor on every
 * click.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

/**
 * @see RichLayoutEditor
 */
public final class Heading2ClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    public Heading2ClickListener(RichLayoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.richEditor.setHeading(2);
    }
}
