/*
 * Dialog button handler that closes the dialog and then ends the account info activity it was
 * built with; the button index is ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AccountInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoExitListener implements DialogInterface.OnClickListener {
    public final AccountInfoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Dismissing first leaves no dialog window attached to the activity that finish is about
        // to tear down.
        dialogInterface.dismiss();
        activity2.finish();
    }

    public AccountInfoExitListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }
}
