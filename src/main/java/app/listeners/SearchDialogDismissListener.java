/*
 * Dialog button handler for the advanced search screen. It dismisses the dialog and then calls the
 * activity's onDialogButtonClicked, so the activity's follow-up runs after the dialog is closed.
 * The button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

public final class SearchDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Constructor.
     */
    public SearchDialogDismissListener(final AdvancedSearchActivity $advancedSearchActivity) {
        this.$advancedSearchActivity = $advancedSearchActivity;
    }

    public final AdvancedSearchActivity $advancedSearchActivity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        AdvancedSearchActivity $advancedSearchActivity = SearchDialogDismissListener.this.$advancedSearchActivity;
        dialogInterface.dismiss();
        $advancedSearchActivity.onDialogButtonClicked();
    }
}
