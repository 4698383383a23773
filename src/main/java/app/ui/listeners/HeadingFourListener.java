/*
 * Applies heading level 4 in the bound layout's rich text editor when the attached view is
 * clicked; the clicked view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class HeadingFourListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.richLayoutEditor;
        richLayoutEditor.richEditor.setHeading(4);
    }

    public HeadingFourListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }
}
