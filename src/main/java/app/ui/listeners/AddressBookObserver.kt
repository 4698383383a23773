/*
 * Parses a raw JSON string from an RxJava stream into an address-book model and binds it to the
 * fragment's layout together with an AddressBookHandler. Each subscription is added to the hosting
 * activity's composite disposable. A failure is shown as a long toast, and only while the fragment
 * still has a context.
 */
package app.ui.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.AddressBookResponseModel
import app.ui.handlers.AddressBookHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import android.widget.Toast

class AddressBookObserver(private val fragment: AddressBookFragment) : Observer<Any> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        (fragment.context as BaseActivity).mCompositeDisposable.add(d)
    }

    override fun onNext(response: Any) {
        (response as String).let {
            // A blank string binds nothing and leaves the current layout state as it is.
            if (it.isBlank()) {
                return
            }
            BaseActivity.mObjectMapper.readValue(it, AddressBookResponseModel::class.java).also {
                fragment.mContentViewBinding.setAddressBook(it)
                fragment.mContentViewBinding.setHandler(AddressBookHandler(fragment))
            }
        }
    }

    override fun onError(e: Throwable) {
        fragment.context?.let {
            Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
