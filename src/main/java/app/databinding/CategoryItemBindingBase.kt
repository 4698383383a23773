package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handlers.FragmentHolder2
import com.lorvilia.mobikul.models.homepage.Category

/**
 * Base of a drawer category row (item_nav_drawer_category): thumbnail, name and arrow, with the
 * category shown and the handler that opens it.
 */
abstract class CategoryItemBindingBase(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val thumbnail: AppCompatImageView,
    @JvmField val nameText: AppCompatTextView,
    @JvmField val arrow: AppCompatImageView
) : ViewDataBinding(component, root, localFieldCount) {

    @JvmField
    var category: Category? = null

    @JvmField
    var handler: FragmentHolder2? = null

    abstract fun setCategory(category: Category?)

    abstract fun setHandler(handler: FragmentHolder2?)
}
