package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import l.n.c.i_2;

/**
 * Toolbar button that passes heading level 1 to the editor's setHeading. The clicked view is not
 * used.
 */
public final class HeadingOneClickListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        int initialIndex = ImagePickerFragment.INITIAL_INDEX;
        i_2.e(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.editor.setHeading(1);
    }

    public HeadingOneClickListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
