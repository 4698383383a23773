/*
 * Click handler that toggles italic in the rich editor by calling setItalic. It keeps only the
 * editor binding, and the clicked view passed in is not used.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressItalicClickListener implements View.OnClickListener {

    public final RichLayoutEditor editor;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editor, "$richLayoutEditor");
        this.editor.richEditor.setItalic();
    }

    public AddEditAddressItalicClickListener(RichLayoutEditor richLayoutEditor) {
        this.editor = richLayoutEditor;
    }
}
