package app.ui.handlers

import android.content.DialogInterface

/** "Try again" after a review could not be sent: sends the same review again. */
class ReviewRetryAction(val submitter: ReviewSubmitter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        submitter.fragment.getBinding().mReview?.let { submitter.submitReview(it) }
    }
}
