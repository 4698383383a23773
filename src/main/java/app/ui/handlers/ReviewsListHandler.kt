package app.ui.handlers

import android.content.Context

/**
 * The handler of a row of the customer's reviews: the row opens the review, the product name the
 * product page, both from this context.
 */
class ReviewsListHandler(val context: Context?)
