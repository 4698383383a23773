/*
 * Click handler that calls setStrikeThrough on the rich editor held by the layout binding given at
 * construction.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorStrikeListener implements View.OnClickListener {
    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.editor;
        // A null binding throws NullPointerException here instead of failing on the field access
        // below.
        Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.richEditor.setStrikeThrough();
    }

    public RichEditorStrikeListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
