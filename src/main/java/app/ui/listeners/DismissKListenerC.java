/*
 * Dialog button handler that dismisses the dialog, then calls k on the held cart fragment through
 * its h.g.b.d.h.e_2 type; the clicked button index is not used.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissKListenerC implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CartBottomSheetFragment fragment;

    public DismissKListenerC(CartBottomSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i)
    {
        h.g.b.d.h.e_2 fragment = this.fragment;
        dialogInterface.dismiss();
        fragment.k();
    }
}
