/*
 * Click handler that indents the current block in the rich editor of the given layout binding; the
 * clicked view is ignored, so buttons can share it.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class IndentListenerAlt implements View.OnClickListener
{

    /**
     * The rich editor layout binding.
     */
    public final RichLayoutEditor editor;

    public IndentListenerAlt(RichLayoutEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view)
    {
        RichLayoutEditor richLayoutEditor = this.editor;
        richLayoutEditor.richEditor.setIndent();
    }

}
