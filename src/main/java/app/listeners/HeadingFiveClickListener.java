/*
 * Toolbar click handler for a rich text editor that sets the current text to heading level 5
 * through the RichLayoutEditor's richEditor; the clicked view is not used.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class HeadingFiveClickListener implements View.OnClickListener {
    public final RichLayoutEditor editor;
    
    public HeadingFiveClickListener(final RichLayoutEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public final void onClick(final View view) {
        final RichLayoutEditor richLayoutEditor = this.editor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.richEditor.setHeading(5);
    }
}
