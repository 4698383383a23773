/*
 * Toolbar click handler that applies heading level 3 in the rich editor held by the binding. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingThreeClickListener implements View.OnClickListener {
    public final RichLayoutEditor $richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.$richLayoutEditor;
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        // The binding is consulted on every click, so the heading is applied to the editor it
        // holds when pressed.
        richLayoutEditor.richEditor.setHeading(3);
    }

    public HeadingThreeClickListener(RichLayoutEditor richLayoutEditor) {
        this.$richLayoutEditor = richLayoutEditor;
    }
}
