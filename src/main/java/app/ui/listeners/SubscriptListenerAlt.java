/*
 * Click handler that toggles subscript in the rich editor held by the given layout binding; the
 * clicked view is ignored, so several buttons can share it.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class SubscriptListenerAlt implements View.OnClickListener
{

    /**
     * The rich editor layout binding.
     */
    public final RichLayoutEditor editor;

    public SubscriptListenerAlt(RichLayoutEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view)
    {
        RichLayoutEditor richLayoutEditor = this.editor;
        richLayoutEditor.richEditor.setSubscript();
    }

}
