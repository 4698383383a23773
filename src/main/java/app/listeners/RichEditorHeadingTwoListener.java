/*
 * Applies heading level 2 to the current selection of the rich editor in the bound layout when its
 * button is clicked.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorHeadingTwoListener implements View.OnClickListener {

    public final RichLayoutEditor richEditorLayout;

    public RichEditorHeadingTwoListener(RichLayoutEditor richEditorLayout) {
        this.richEditorLayout = richEditorLayout;
    }

    @Override
    public final void onClick(View view) {
        // Throws if no layout was supplied.
        Intrinsics.checkNotNullParameter(richEditorLayout, "$richLayoutEditor");
        richEditorLayout.richEditor.setHeading(2);
    }

}
