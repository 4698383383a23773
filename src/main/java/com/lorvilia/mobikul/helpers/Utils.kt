/*
 * Stateless helpers reached through the companion: screen size, version name, MD5 keys, keyboard
 * and focus control, field shaking, sharing, push-token registration and logout. Each works only
 * through the context or view it is given.
 */
package com.lorvilia.mobikul.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import java.math.BigInteger
import java.security.MessageDigest

class Utils {

    companion object {

        /**
         * Uses the system resources rather than an activity's, so no context is needed.
         */
        @JvmStatic
        fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

        @JvmStatic
        fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

        @JvmStatic
        fun getVersionName(context: Context): String =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        /** The MD5 of a string as 32 hex digits; the key of a request in the offline cache. */
        @JvmStatic
        fun getMd5String(text: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            // Signum 1 reads the 16 digest bytes as a positive number, and %032x pads with zeros,
            // so a digest starting 0x0a still gives 32 digits, not 31.
            return String.format("%032x", BigInteger(1, digest))
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            // With nothing focused, a new View stands in so there is always a view to take a
            // window token from.
            val view = activity.currentFocus ?: View(activity)
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showKeyboard(view: View) {
            // Focus comes first so the keyboard has a focused view to serve; SHOW_IMPLICIT marks
            // the request as not made directly by the user.
            view.requestFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Shakes a field that failed validation and moves the focus to it. */
        @JvmStatic
        fun showShakeError(context: Context, view: View) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_error))
            view.requestFocus()
        }

        @JvmStatic
        fun shareProduct(context: Context, productUrl: String?) {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, productUrl)
                type = "text/plain"
            }
            // The chooser offers every app that accepts plain text, titled with the share_using
            // string.
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_using)))
        }

        /** Keeps this device's push token and registers it with the shop (under the customer, if one is logged in). */
        @JvmStatic
        fun sendRegistrationTokenToServer(context: Context, token: String) {
            // The token is stored before the call, so it stays saved even if registration fails;
            // the request runs on the IO scheduler.
            AppSharedPref.setFcmToken(context, token)
            com.lorvilia.mobikul.network.ApiClient.getClient()!!.create(com.lorvilia.mobikul.network.ApiDetails::class.java)
                .registerDevice(token, AppSharedPref.getCustomerToken(context), "android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(app.ui.handlers.ContextNoOpSubscriber(context))
        }

        /** Forgets the signed-in customer (and their cart) and opens a fresh home page. */
        @JvmStatic
        fun logoutAndGoToHome(context: Context) {
            // Clearing the whole customerPreference file drops every customer value at once. The
            // new-task and clear-task flags end the task's activities, so Back cannot return to
            // them.
            AppSharedPref.getSharedPreferenceEditor(context, "customerPreference").clear().apply()
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
