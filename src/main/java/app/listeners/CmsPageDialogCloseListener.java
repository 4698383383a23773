/*
 * Closes the page screen from a dialog button. It dismisses the dialog first and then finishes the
 * hosting activity, whichever button index was pressed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CmsPageActivity;

public final class CmsPageDialogCloseListener implements DialogInterface.OnClickListener {
    /**
     * Constructor.
     */
    public CmsPageDialogCloseListener(final CmsPageActivity $cmsPageActivity) {
        this.$cmsPageActivity = $cmsPageActivity;
    }

    public final CmsPageActivity $cmsPageActivity;

    @Override
    public final void onClick(final DialogInterface d, final int i) {
        Activity $cmsPageActivity = CmsPageDialogCloseListener.this.$cmsPageActivity;
        d.dismiss();
        $cmsPageActivity.finish();
    }
}
