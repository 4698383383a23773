/*
 * Click handler that aligns text right through setAlignRight on the RichLayoutEditor's richEditor.
 * The view argument is ignored, so one instance can serve several buttons.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class RichEditorJustifyRightListener implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    public RichEditorJustifyRightListener(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        richLayoutEditor.richEditor.setAlignRight();
    }
}
