package com.lorvilia.mobikul.models.product

/** What the review form holds besides the stars: the nickname, the summary and the comment. */
class CreateReviewData {

    var nickname: String = ""

    var summary: String = ""

    var comment: String = ""
}
