package app.ui.listeners;

import android.content.DialogInterface;

import l.n.c.i_2;

/**
 * Dialog button handler that closes the dialog, then refreshes the account data. The which
 * argument is ignored, so every button acts alike.
 */
public final class DismissAndRefreshListener implements DialogInterface.OnClickListener {
    public final AccountFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountFragment accountFragment = this.this$0;
        int initialIndex = AccountFragment.INITIAL_INDEX;
        i_2.e(accountFragment, "this$0");
        i_2.e(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        accountFragment.refreshData();
    }

    public DismissAndRefreshListener(AccountFragment accountFragment) {
        this.this$0 = accountFragment;
    }
}
