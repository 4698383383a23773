/*
 * Handles a button on the account info screen's dialog. It closes the dialog first and then calls
 * the activity's exitScreen, so the screen is left only after the dialog is gone. The button index
 * is not read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AccountInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoDismissListener implements DialogInterface.OnClickListener {

    public final AccountInfoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // This throws if the held activity is null, so a listener built with null fails on its
        // first click rather than when it is constructed.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.exitScreen();
    }

    public AccountInfoDismissListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }
}
