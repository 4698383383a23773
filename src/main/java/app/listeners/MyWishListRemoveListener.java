package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyWishListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Try-again handler after a wish list page failed to load: closes the dialog and asks again.
 */
public final class MyWishListRemoveListener implements DialogInterface.OnClickListener {
    public final MyWishListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyWishListActivity myWishListActivity = this.activity;
        Intrinsics.checkNotNullParameter(myWishListActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The page drops before callApi moves it on, so the failed page is asked for again.
        myWishListActivity.page--;
        myWishListActivity.callApi();
    }

    public MyWishListRemoveListener(MyWishListActivity myWishListActivity) {
        this.activity = myWishListActivity;
    }
}
