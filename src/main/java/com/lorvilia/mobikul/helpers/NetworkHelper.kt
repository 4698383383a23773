/*
 * Answers whether a connected network exists and turns a failed server call's exception into a
 * localized message. The offline test runs before any exception check, so while offline every
 * failure reads as the offline message.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.net.ConnectivityManager
import com.kgpedidos.android.R
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkHelper {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the lookup gives null, which is not equal to true, so the
            // result is false.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /** A message for the user telling why a server call failed. */
        @JvmStatic
        fun getErrorMessage(context: Context?, e: Throwable?): String {
            // Without a context no string resource can be read, so the exception's own text is
            // returned, or empty.
            if (context == null) {
                return e?.message ?: ""
            }
            return when {
                !isNetworkAvailable(context) -> context.getString(R.string.network_error_offline)
                e is UnknownHostException || e is ConnectException -> context.getString(R.string.network_error_no_connection)
                e is SocketTimeoutException -> context.getString(R.string.network_error_timeout)
                e is HttpException -> context.getString(R.string.network_error_server, e.code())
                else -> context.getString(R.string.network_error_unknown)
            }
        }
    }
}
