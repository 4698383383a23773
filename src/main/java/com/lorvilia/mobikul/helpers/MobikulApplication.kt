package com.lorvilia.mobikul.helpers

import android.app.Application
import app.ui.handlers.ActivityResultHandler
import app.ui.listeners.SignUpBottomSheetFragment
import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.network.ApiClient

/**
 * The application: points the server calls at the shop when it starts. Screens ask it for the
 * screens a build may replace (the home page; later the login and sign-up screen and the product
 * page).
 */
open class MobikulApplication : Application() {

    open val homePageClass: Class<*>
        get() = HomeActivity::class.java

    /** The product page; callers add productId, productName, productImage and productDominantColor. */
    open fun getProductDetailsActivity(context: Context): Intent =
        Intent(context, ProductDetailsActivity::class.java)

    /** The login and sign-up screen; callers start it for a result (1001). */
    open fun getLoginAndSignUpActivity(activity: Context): Intent =
        Intent(activity, LoginAndSignUpActivity::class.java)

    /** The sign-up sheet's view model (it checks and sends the form). */
    open fun getSignUpBottomSheetHandler(fragment: SignUpBottomSheetFragment): ActivityResultHandler =
        ActivityResultHandler(fragment)

    override fun onCreate() {
        super.onCreate()
        ApiClient.init(this)
    }
}
