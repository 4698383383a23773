package com.lorvilia.mobikul.models

/** A customer's review of a delivery person, as the review form fills it: stars from 1 to 5. */
class DeliveryboyMakeReviewData {
    var nickName: String = ""
    var summary: String = ""
    var comment: String = ""
    var rating: Int = 0
}
