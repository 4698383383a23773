package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import l.n.c.i_2;

/**
 * Toolbar button whose click hands the editor a javascript: URL naming RE.setJustifyCenter. It
 * does the same as JustifyCenterClickListener.
 */
public final class JustifyCenterButtonListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        int initialIndex = ImagePickerFragment.INITIAL_INDEX;
        i_2.e(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.editor.b("javascript:RE.setJustifyCenter();");
    }

    public JustifyCenterButtonListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
