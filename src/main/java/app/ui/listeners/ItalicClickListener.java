/*
 * Turns on italic in the bound layout's rich text editor when the attached view is clicked; the
 * clicked view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class ItalicClickListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.richLayoutEditor;
        richLayoutEditor.richEditor.setItalic();
    }

    public ItalicClickListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }
}
