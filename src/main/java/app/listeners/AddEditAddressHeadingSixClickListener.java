/*
 * Click handler that turns the rich editor's current text into a level-6 heading with
 * setHeading(6). Only the editor binding is held, and the view passed to onClick is never read.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressHeadingSixClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.setHeading(6);
    }

    public AddEditAddressHeadingSixClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
