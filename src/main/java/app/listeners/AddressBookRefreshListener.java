/*
 * Dialog button handler that dismisses the dialog and has the address book activity load its
 * addresses again, leaving the activity running.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddressBookActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBookRefreshListener implements DialogInterface.OnClickListener {
    public final AddressBookActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddressBookActivity addressBookActivity = this.activity;
        Intrinsics.checkNotNullParameter(addressBookActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // Called only after the null checks pass and the dialog is closed; any button index leads
        // here.
        addressBookActivity.reloadAddresses();
    }

    public AddressBookRefreshListener(AddressBookActivity addressBookActivity) {
        this.activity = addressBookActivity;
    }
}
