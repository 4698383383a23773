/*
 * Click handler that calls undo on the rich editor in the held layout binding; the clicked view is
 * not used.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorUndoListener implements View.OnClickListener {
    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.editor;
        // Throws NullPointerException for a null binding before undo is reached.
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.richEditor.undo();
    }

    public RichEditorUndoListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
