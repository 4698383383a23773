/*
 * Retry handler for a CategoryFragment that closes the clicked dialog and then asks the fragment
 * to call its API again through callApi.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CategoryRetryListener implements DialogInterface.OnClickListener {
    public final CategoryFragment fragment;

    public CategoryRetryListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The button index i is ignored, so any button wired to this listener triggers the retry.
        fragment.callApi();
    }
}
