/*
 * Parses the compare-products response from a JSON string and passes it to the activity for
 * display. The subscription is added to the activity's composite disposable. Errors show a short
 * toast with the localized message, or with the throwable's own text when that message is null.
 */
package app.listeners

import android.widget.Toast
import androidx.annotation.NonNull
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.models.catalog.CompareListData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CompareProductsObserver(private val activity: CompareProductsActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(@NonNull response: Any) {
        if (!(response as String).isBlank()) {
            val compareListData = BaseActivity.mObjectMapper.readValue(response, CompareListData::class.java)
            // A null or empty product list shows nothing, the same as a blank response.
            if (compareListData.productList?.isNotEmpty() == true) {
                activity.showCompareList(compareListData)
            }
        }
    }

    override fun onError(e: Throwable) {
        Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }


    override fun onComplete() {
        /*intentionally left blank*/
    }
}
