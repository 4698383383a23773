/*
 * Toolbar click handler that applies heading level 6 in the rich editor held by the binding. The
 * clicked view is not read.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingSixToolbarListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        // Reads the editor from the binding at click time, so the command reaches whichever editor
        // the binding currently holds.
        richLayoutEditor.richEditor.setHeading(6);
    }

    public HeadingSixToolbarListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
