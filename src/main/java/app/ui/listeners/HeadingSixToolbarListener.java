package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import l.n.c.i_2;

/**
 * Toolbar button that passes heading level 6 to setHeading. It does the same as
 * HeadingSixButtonListener.
 */
public final class HeadingSixToolbarListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        int defaultIndex = AttributeFormFragment.DEFAULT_INDEX;
        i_2.e(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.editor.setHeading(6);
    }

    public HeadingSixToolbarListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
