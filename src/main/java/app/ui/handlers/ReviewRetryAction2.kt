package app.ui.handlers

import android.content.DialogInterface

/** "OK" after the server refused a review: back to the form, which keeps what was typed, to put it right. */
class ReviewRetryAction2(val submitter: ReviewSubmitter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
