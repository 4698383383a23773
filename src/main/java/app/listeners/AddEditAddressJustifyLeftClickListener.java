/*
 * Click handler that aligns the rich editor's text to the left through setAlignLeft. Only the
 * editor binding is kept, and the view given to onClick is never read.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressJustifyLeftClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.setAlignLeft();
    }

    public AddEditAddressJustifyLeftClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
