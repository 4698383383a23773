package app.ui.listeners

/**
 * The product's review list (argument "productId"), opened over the product page from its
 * "all reviews" button. The list itself (fragment_product_review_list) comes with the reviews
 * (issue 14).
 */
class CouponFragment : BaseFragment()
