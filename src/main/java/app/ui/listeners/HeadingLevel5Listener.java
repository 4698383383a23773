/*
 * Click handler that makes the current block a level 5 heading in the rich editor of the given
 * layout binding; the clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class HeadingLevel5Listener implements View.OnClickListener
{

    /**
     * The rich editor layout binding.
     */
    public final RichLayoutEditor editor;

    public HeadingLevel5Listener(RichLayoutEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view)
    {
        RichLayoutEditor richLayoutEditor = this.editor;
        richLayoutEditor.richEditor.setHeading(5);
    }
}
