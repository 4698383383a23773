package app.ui.listeners;

import android.content.DialogInterface;

public final class CartDismissListener implements DialogInterface.OnClickListener {
    public final ProductCreateReviewBottomSheetFragment fragment;

    public CartDismissListener(ProductCreateReviewBottomSheetFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fragment is used through its bottom sheet type only to dismiss it, after the dialog closes.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = fragment;
        dialogInterface.dismiss();
        bottomSheet.dismiss();
    }
}
