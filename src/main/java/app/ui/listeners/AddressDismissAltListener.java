/*
 * Dialog button handler for an AddressFragment that closes the clicked dialog, then calls k on the
 * same fragment held as an h.g.b.d.h.e_2.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class AddressDismissAltListener implements DialogInterface.OnClickListener {
    public final AddressFragment fragment;

    public AddressDismissAltListener(AddressFragment addressFragment) {
        this.fragment = addressFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        h.g.b.d.h.e_2 bottomSheet = fragment;
        // The dialog is dismissed before k runs, and the button index i plays no part.
        dialogInterface.dismiss();
        bottomSheet.k();
    }
}
