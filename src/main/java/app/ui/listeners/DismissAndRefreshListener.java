package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that closes the dialog, then loads the cart again. The which
 * argument is ignored, so every button acts alike.
 */
public final class DismissAndRefreshListener implements DialogInterface.OnClickListener {
    public final CartBottomSheetFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CartBottomSheetFragment accountFragment = this.this$0;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        accountFragment.refreshData();
    }

    public DismissAndRefreshListener(CartBottomSheetFragment accountFragment) {
        this.this$0 = accountFragment;
    }
}
