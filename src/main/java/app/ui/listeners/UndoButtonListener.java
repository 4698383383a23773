package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import l.n.c.i_2;

/**
 * Toolbar button whose click hands the editor a javascript: URL naming RE.undo. It does the same
 * as UndoClickListener.
 */
public final class UndoButtonListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        int initialIndex = ImagePickerFragment.INITIAL_INDEX;
        i_2.e(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.editor.b("javascript:RE.undo();");
    }

    public UndoButtonListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
