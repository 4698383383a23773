/*
 * Click handler that turns the current text in the shared rich editor into a level-6 heading
 * through setHeading(6). It holds only the editor binding and never reads which view was clicked.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoHeadingSixClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.setHeading(6);
    }

    public AccountInfoHeadingSixClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
