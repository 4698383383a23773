/*
 * Toggles underline on the current selection of the rich editor in the bound layout when its
 * button is clicked.
 */
package app.listeners;

import android.view.View;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class RichEditorUnderlineListener implements View.OnClickListener {

    public final RichLayoutEditor richEditorLayout;

    public RichEditorUnderlineListener(RichLayoutEditor richEditorLayout) {
        this.richEditorLayout = richEditorLayout;
    }

    @Override
    public final void onClick(View view) {
        // Throws if no layout was supplied.
        Intrinsics.checkNotNullParameter(richEditorLayout, "$richLayoutEditor");
        richEditorLayout.richEditor.setUnderline();
    }
 }
