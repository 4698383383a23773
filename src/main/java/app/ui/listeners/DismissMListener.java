/*
 * Dialog button handler that dismisses the dialog and then calls onAlertClosed on the cart bottom
 * sheet; the clicked button index is ignored, so every button acts alike.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissMListener implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CartBottomSheetFragment fragment;

    public DismissMListener(CartBottomSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i)
    {
        CartBottomSheetFragment fragment = this.fragment;
        dialogInterface.dismiss();
        fragment.onAlertClosed();
    }
}
