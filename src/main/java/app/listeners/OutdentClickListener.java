/*
 * Toolbar click handler for a rich text editor that reduces the indent of the current text through
 * the RichLayoutEditor's richEditor; the clicked view is unused.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class OutdentClickListener implements View.OnClickListener {
    public final RichLayoutEditor editor;
    
    public OutdentClickListener(final RichLayoutEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public final void onClick(final View view) {
        final RichLayoutEditor richLayoutEditor = this.editor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        richLayoutEditor.richEditor.setOutdent();
    }
}
