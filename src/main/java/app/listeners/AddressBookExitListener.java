/*
 * Dialog button handler that dismisses the dialog and finishes the address book activity given at
 * construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddressBookActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBookExitListener implements DialogInterface.OnClickListener {
    public final AddressBookActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Dismiss comes before finish so the dialog window is gone when the activity ends; the
        // click index is not read.
        dialogInterface.dismiss();
        activity2.finish();
    }

    public AddressBookExitListener(AddressBookActivity addressBookActivity) {
        this.activity = addressBookActivity;
    }
}
