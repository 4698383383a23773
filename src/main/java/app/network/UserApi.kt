package app.network

import android.content.Context
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.user.LoginFormModel
import com.lorvilia.mobikul.models.user.LoginResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.Observable

/**
 * The customer login call, from the login sheet and from the password check before an account is
 * deleted (which sets the stored email instead of a typed user name).
 */
object UserApi {

    @JvmStatic
    fun login(context: Context, loginFormModel: LoginFormModel): Observable<LoginResponseModel> =
        ApiClient.getClient()!!.create(ApiDetails::class.java).customerLogin(
            AppSharedPref.getStoreId(context),
            AppSharedPref.getWebsiteId(context),
            loginFormModel.email.ifEmpty { loginFormModel.username },
            loginFormModel.password,
            AppSharedPref.getQuoteId(context),
            AppSharedPref.getFcmToken(context) ?: "",
            "android"
        )
}
