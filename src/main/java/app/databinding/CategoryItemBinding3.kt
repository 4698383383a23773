/*
 * Binds one Category to a list row showing a thumbnail, a name and a direction arrow, and sends
 * clicks on the inner row to the bound handler. Each setter stores its value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views they cover. The category is registered as observable slot 0, so a
 * wholesale change to it marks the category bit again. A click posts a category-opening runnable
 * 300 ms later on the main thread and closes the home screen's drawers at once.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import common.support.BindingViewHelper
import app.ui.handlers.CategoryOpenRunnable
import app.ui.handlers.FragmentHolder2
import app.ui.items.ItemClickListener
import app.ui.items.ItemClickListener.ItemClickCallback
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.homepage.Category

/**
 * Implements ItemClickCallback so that the ItemClickListener built in the constructor can call
 * back into onItemClick with id 1.
 */
class CategoryItemBinding3 : CategoryItemBindingBase, ItemClickCallback {

    // dirty bits: 0x1 category, 0x2 handler, 0x4 full rebind
    private var mDirtyFlags: Long = -1
    private val mboundView0: androidx.appcompat.widget.LinearLayoutCompat
    private val mboundView1: androidx.appcompat.widget.LinearLayoutCompat

    /**
     * Created once in the constructor, but attached to mboundView1 only when a full rebind (bit
     * 0x4) runs.
     */
    private val mCallback1: View.OnClickListener

    /**
     * Maps the layout's 5 views into an array at indices 0 to 4, then hands off to the private
     * constructor.
     */
    constructor(container: DataBindingComponent?, view: View) : this(container, view, mapBindings(container, view, 5, null, null)) {
    }

    /**
     * Indices 2, 3 and 4 go to the base class as thumbnail, nameText and arrow, and indices 0 and
     * 1 stay here as the two layout containers.
     */
    private constructor(container: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(container, view, 1, bindings[2] as androidx.appcompat.widget.AppCompatImageView, bindings[3] as androidx.appcompat.widget.AppCompatTextView, bindings[4] as androidx.appcompat.widget.AppCompatImageView) {
        this.mDirtyFlags = -1
        thumbnail.setTag(null)
        this.mboundView0 = bindings[0] as androidx.appcompat.widget.LinearLayoutCompat
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as androidx.appcompat.widget.LinearLayoutCompat
        this.mboundView1.setTag(null)
        nameText.setTag(null)
        arrow.setTag(null)
        // Stores this binding on its root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = ItemClickListener(this@CategoryItemBinding3, 1)
        // Runs last, once every view and the listener are set, so the first executeBindings is a
        // full rebind.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x4 alone makes executeBindings refresh
            // everything, category values included (mask 0x5).
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only slot 0, the category registered in setCategory, is observed, and any other slot
        // returns false.
        if (localFieldId != 0) {
            return false
        }
        obj as Category?
        // field id 0 means every property of the category changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 11 is the category id and 17 the handler id. Any other id returns false, which tells the
        // caller the variable was not taken.
        if (11 == variableId) {
            setCategory(variable as Category?)
        } else if (17 == variableId) {
            setHandler(variable as FragmentHolder2?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCategory(category: Category?) {
        // Registers the new category in slot 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, category)
        this.category = category
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Sets only bit 0x2, which no block in executeBindings tests, because the handler is read when
     * a click arrives.
     */
    override fun setHandler(handler: FragmentHolder2?) {
        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var categoryItemModelNameJavaLangString: String? = null
        val categoryItemModel = category
        var categoryItemModelThumbnailDominantColorJavaLangString: String? = null
        var categoryItemModelThumbnailJavaLangString: String? = null
        var mboundView3AndroidDrawableArrowGreyJavaLangObjectMboundView3AndroidDrawableArrowGreyRightJavaLangObject: Drawable? = null
        // Takes a snapshot of the bits and clears them under the lock, so a setter called during
        // binding sets fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            this.mDirtyFlags = 0
        }


        if (dirtyFlags and 0x4L != 0L) {
            dirtyFlags = dirtyFlags or (if (BindingViewHelper.isLanguage(root, "ar")) 0x10L else 0x8L)
        }
        // Mask 0x5 is a category change (0x1) or a full rebind (0x4). With a null category, all
        // three strings stay null and the views get nulls.
        if (dirtyFlags and 0x5L != 0L) {
            if (categoryItemModel != null) {
                // read category.thumbnail
                categoryItemModelThumbnailJavaLangString = categoryItemModel.thumbnail
                // read category.thumbnailDominantColor
                categoryItemModelThumbnailDominantColorJavaLangString = categoryItemModel.thumbnailDominantColor
                // read category.name
                categoryItemModelNameJavaLangString = categoryItemModel.name
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            BindingAdapterUtils.setImageUrl(this.thumbnail, categoryItemModelThumbnailJavaLangString, categoryItemModelThumbnailDominantColorJavaLangString)
            TextViewBindingAdapter.setText(this.nameText, categoryItemModelNameJavaLangString)
        }
        if (dirtyFlags and 0x4L != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            // Under "ar" the arrow points left, otherwise right. The language is checked only on a
            // full rebind, so a change of language needs invalidateAll.
            mboundView3AndroidDrawableArrowGreyJavaLangObjectMboundView3AndroidDrawableArrowGreyRightJavaLangObject = AppCompatResources.getDrawable(arrow.context, if (BindingViewHelper.isLanguage(root, "ar")) R.drawable.ic_left_arrow_grey else R.drawable.ic_right_arrow_grey)
            BindingAdapterUtils.setSrcCompat(this.arrow, mboundView3AndroidDrawableArrowGreyJavaLangObjectMboundView3AndroidDrawableArrowGreyRightJavaLangObject)
        }
    }

    override fun onItemClick(viewId: Int, view: View?) {
        val categoryItemModelViewModel = handler
        val categoryItemModel = category
        categoryItemModelViewModel?.let {
            // Does nothing when no handler is set, and it needs a non-null category. Opening waits
            // 300 ms on the main looper while the drawers close at once on the next line.
            Handler(Looper.getMainLooper()).postDelayed(CategoryOpenRunnable(categoryItemModel!!, it), 300L)
            (it.fragment.context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
        }
    }

}
