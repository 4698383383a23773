package com.lorvilia.mobikul.network

import android.content.Context
import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Base of the observers that take the server's replies. Subclasses override onNext and onError
 * and read the context they were made with; the base shows nothing itself. With setErrorTag, an
 * error is logged under the name of the context it happened in.
 */
abstract class ApiObserver<T : Any>(val context: Context, private val setErrorTag: Boolean) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        if (setErrorTag) {
            Log.e(context.javaClass.simpleName, e.message, e)
        }
    }

    override fun onComplete() {
    }
}
