/*
 * Closes whichever dialog it is attached to and does nothing else; since it holds no state, the
 * one shared instance can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsDismissListener implements DialogInterface.OnClickListener {

    public static final ProductDetailsDismissListener instance = new ProductDetailsDismissListener();

    public ProductDetailsDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }

}
