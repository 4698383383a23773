/*
 * Parses the address book response string with the shared object mapper and passes it to the
 * activity; the subscription is added to the activity's composite disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.AddressBookResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AddressBookSubscriber(private val activity: AddressBookActivity) : Observer<String> {
    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val addressBookResponseModel: AddressBookResponseModel =
                BaseActivity.mObjectMapper.readValue(response, AddressBookResponseModel::class.java)
            // A response with zero addresses, a blank string or an error never reaches the
            // activity.
            if (addressBookResponseModel.addressCount > 0) {
                activity.onSuccessfulResponse(addressBookResponseModel)
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
