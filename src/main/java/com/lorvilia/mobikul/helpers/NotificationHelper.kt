package com.lorvilia.mobikul.helpers

import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.OtherNotificationActivity
import com.lorvilia.mobikul.models.extra.NotificationList

/** What a notification opens, from the notification sheet or from a push message. */
object NotificationHelper {

    /**
     * The screen a notification's type names: "product" the product page, "category" the
     * category's catalog, "other" the notification's own page; null for any other type.
     */
    @JvmStatic
    fun getNotificationIntent(context: Context, notification: NotificationList): Intent? {
        return when (notification.notificationType) {
            "product" -> (context.applicationContext as MobikulApplication).getProductDetailsActivity(context).apply {
                putExtra("productId", notification.productId)
                putExtra("productName", notification.productName)
            }
            "category" -> Intent(context, CatalogActivity::class.java).apply {
                putExtra("catalogType", "category")
                putExtra("catalogTitle", notification.categoryName)
                putExtra("catalogId", notification.categoryId)
            }
            "other" -> Intent(context, OtherNotificationActivity::class.java).apply {
                putExtra("notificationId", notification.id)
                putExtra("notificationTitle", notification.title)
            }
            else -> null
        }
    }
}
