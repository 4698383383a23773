/*
 * Clears the product comparison from a dialog button: the dialog is dismissed, then the activity's
 * clearProducts is called; the button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CompareProductsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompareProductsDismissListener implements DialogInterface.OnClickListener {

    public final CompareProductsActivity activity;

    public CompareProductsDismissListener(CompareProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws if the activity reference is null, before touching the dialog.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.clearProducts();
    }
}
