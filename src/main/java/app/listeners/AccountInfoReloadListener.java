/*
 * Dialog button handler that closes the dialog and asks the account info activity to load again,
 * keeping the screen open instead of finishing it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AccountInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoReloadListener implements DialogInterface.OnClickListener {
    public final AccountInfoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountInfoActivity accountInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The button index is ignored; every button wired to this listener triggers the same
        // reload.
        accountInfoActivity.reload();
    }

    public AccountInfoReloadListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }
}
