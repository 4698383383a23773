/*
 * Turns on bullet formatting in the bound layout's rich text editor when the attached view is
 * clicked; the clicked view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

public final class BulletsClickListener2 implements View.OnClickListener {
    public final RichLayoutEditor richLayoutEditor;

    @Override
    public final void onClick(View view) {
        RichLayoutEditor richLayoutEditor = this.richLayoutEditor;
        richLayoutEditor.richEditor.setBullets();
    }

    public BulletsClickListener2(RichLayoutEditor richLayoutEditor) {
        this.richLayoutEditor = richLayoutEditor;
    }
}
