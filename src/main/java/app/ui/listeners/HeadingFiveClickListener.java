package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import l.n.c.i_2;

/**
 * Toolbar button that passes heading level 5 to the editor's setHeading. The clicked view is not
 * used.
 */
public final class HeadingFiveClickListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        int defaultIndex = AttributeFormFragment.DEFAULT_INDEX;
        i_2.e(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.editor.setHeading(5);
    }

    public HeadingFiveClickListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
