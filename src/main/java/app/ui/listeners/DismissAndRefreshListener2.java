package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissAndRefreshListener2 implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    /**
     * Dismisses first, then loads the step afresh (its address info); the pressed button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        CheckoutFragment fragment = this.fragment;
        dialogInterface.dismiss();
        fragment.loadAddressInfo();
    }

    public DismissAndRefreshListener2(CheckoutFragment fragment) {
        this.fragment = fragment;
    }
}
