/*
 * Makes a bottom sheet dialog open at full height: when it is shown, the peek height of the
 * Material sheet container is set to the screen height.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.Utils

object BottomSheetExpandListener: DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setPeekHeight(Utils.getScreenHeight())
        }
    }
}
