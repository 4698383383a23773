/*
 * Toolbar click handler that toggles underline in the rich editor held by the binding. The clicked
 * view is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineClickListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        // The editor is taken from the binding on every click, so the editor present then is the
        // one changed.
        richLayoutEditor.richEditor.setUnderline();
    }

    public UnderlineClickListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
