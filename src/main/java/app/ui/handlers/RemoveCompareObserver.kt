/*
 * Handles the reply to a remove-from-compare request. Both callbacks clear the loading state on
 * the CompareProductsActivity behind owner.context and show a toast. Only a successful reply
 * reloads the compare list.
 */
package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.kgpedidos.android.R

/**
 * owner.context must be a CompareProductsActivity, or the casts in each callback throw
 * ClassCastException.
 */
class RemoveCompareObserver(
    val owner: ProductTileHandler,
    context: Context
) : ApiObserver<BaseModel>(context, false) {
    override fun onNext(removeFromCompareList: BaseModel) {
        super.onNext(removeFromCompareList)
        (owner.context as CompareProductsActivity).mContentViewBinding.setLoading(false)
        ToastHelper.showToast(owner.context, removeFromCompareList.message)
        if (removeFromCompareList.success)
            (owner.context as CompareProductsActivity).refreshCompareList()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (owner.context as CompareProductsActivity).mContentViewBinding.setLoading(false)
        ToastHelper.showToast(
            owner.context,
            owner.context.getString(R.string.something_went_wrong)
        )
    }
}
