/*
 * Click handler that steps the rich editor forward through its redo history by calling redo. It
 * holds only the editor binding and never reads the clicked view.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorRedoClickListener implements View.OnClickListener {
    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.redo();
    }

    public RichEditorRedoClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
