/*
 * Dialog button handler that closes the dialog and then logs the user out and returns to the home
 * screen, using the cart fragment's context; the button index is ignored.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.helpers.Utils;

public final class LogoutDialogListener implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CartBottomSheetFragment fragment;

    public LogoutDialogListener(CartBottomSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Fragment fragment = this.fragment;
        // dismiss the dialog box
        dialogInterface.dismiss();
        // logout...
        Context context = fragment.requireContext();
        Utils.Companion.logoutAndGoToHome(context);
    }


}
