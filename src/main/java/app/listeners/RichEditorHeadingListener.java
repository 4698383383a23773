/*
 * Click handler that calls setHeading with 1 on the rich editor inside the held layout binding.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorHeadingListener implements View.OnClickListener {
    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.editor;
        // Throws NullPointerException if the binding is null, before the editor is touched.
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.richEditor.setHeading(1);
    }

    public RichEditorHeadingListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
