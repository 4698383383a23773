package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyWishListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm handler for deleting a wishlist item: closes the dialog and updates the list.
 */
public final class MyWishListDeleteListener implements DialogInterface.OnClickListener {
    public final MyWishListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyWishListActivity myWishListActivity = this.activity;
        int i2 = MyWishListActivity.requestCode;
        Intrinsics.checkNotNullParameter(myWishListActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The count drops before refreshList runs, so the refresh sees the new total.
        myWishListActivity.itemCount--;
        myWishListActivity.refreshList();
    }

    public MyWishListDeleteListener(MyWishListActivity myWishListActivity) {
        this.activity = myWishListActivity;
    }
}
