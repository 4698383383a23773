package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissKListener implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CartBottomSheetFragment fragment;

    public DismissKListener(CartBottomSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Dismisses the dialog first, then dismisses the fragment; the clicked button index is not
     * used, so every button wired here acts alike.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i)
    {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = this.fragment;
        dialogInterface.dismiss();

        // Take the appropriate action
        fragment.dismiss();
    }
}
