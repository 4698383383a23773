/*
 * Click handler that switches the rich editor to a numbered list through setNumbers. It keeps only
 * the editor binding, and the clicked view passed in is ignored.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoNumbersClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.setNumbers();
    }

    public AccountInfoNumbersClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
