package app.ui.handlers

import com.lorvilia.mobikul.activities.MyWishListActivity

/**
 * Gives handlers access to MyWishListActivity and adds no behaviour of its own.
 */
class WishListHolder(val mContext: MyWishListActivity)
