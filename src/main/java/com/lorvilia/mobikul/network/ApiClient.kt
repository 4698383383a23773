package com.lorvilia.mobikul.network

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.kgpedidos.android.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The one Retrofit instance every server call goes through:
 * `ApiClient.getClient()!!.create(ApiDetails::class.java)`.
 */
object ApiClient {

    private var baseUrl: String? = null

    private var retrofit: Retrofit? = null

    /**
     * Takes the server address from the string resource base_url. The application calls this once
     * when it starts, before any call is made.
     */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.applicationContext.getString(R.string.base_url)
        retrofit = null
    }

    /**
     * Replies are read with Jackson, ignoring fields the models don't have, and handed out as
     * RxJava 2 Observables.
     */
    @JvmStatic
    @Synchronized
    fun getClient(): Retrofit? {
        if (retrofit == null) {
            val url = baseUrl ?: throw IllegalStateException("ApiClient.init(context) has not been called")
            val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClient.Builder().build())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return retrofit
    }
}
