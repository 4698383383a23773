/*
 * Binds the wishlist comment sheet, keeps its text field and the bound comment in step, and saves
 * or discards the comment on the wishlist item. The secondary constructor maps seven views, and
 * the init block stores the four kept here and builds two click listeners. On a full refresh,
 * executeBindings themes the views, attaches the listeners and the text watcher, and sets the
 * container height. Edits flow from the text field through commentListener into setComment.
 * onItemClick then reads that comment and the fragment holder set by setItem.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.WishListItem
import com.lorvilia.mobikul.models.user.WishListResponseModel
import app.ui.handlers.FragmentHolderC
import app.ui.items.ItemClickListener

/**
 * Binds the wishlist comment sheet. Slots 5, 6 and 0 of the mapped view array go to the base class
 * as the comment input, its layout and the container. The card, close icon, title and save icon in
 * slots 1 to 4 are kept here.
 */
class WishListCommentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CommentBinding(
    bindingComponent,
    root,
    0,
    bindings[5] as TextInputEditText,
    bindings[6] as TextInputLayout,
    bindings[0] as LinearLayoutCompat
), ItemClickListener.ItemClickCallback {

    /**
     * sViewsWithIds puts the view with id username_til into slot 6, which the primary constructor
     * hands to the base class as the input layout.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    // Writes the edited text back into the comment variable
    val commentListener = object : InverseBindingListener {
        // Each edit calls setComment, which sets bit 0x2 and requests a rebind that writes
        // mComment back to the field. mComment therefore holds the text as of the last edit.
        override fun onChange() {
            val commentJava = TextViewBindingAdapter.getTextString(commentInput)
            setComment(commentJava)
        }
    }
    /**
     * Bits: 0x1 item, 0x2 comment and 0x4 full refresh. The item bit drives no view, because the
     * item is read only on clicks.
     */
    var mDirtyFlags: Long = -1L
    val cardView: MaterialCardView
    val closeImageView: AppCompatImageView
    val titleView: AppCompatTextView
    val saveImageView: AppCompatImageView
    val onSaveClickListener: View.OnClickListener
    val onCloseClickListener: View.OnClickListener

    init {
        cardView = bindings[1] as MaterialCardView
        cardView.setTag(null)

        closeImageView = bindings[2] as AppCompatImageView
        closeImageView.setTag(null)

        titleView = bindings[3] as AppCompatTextView
        titleView.setTag(null)

        saveImageView = bindings[4] as AppCompatImageView
        saveImageView.setTag(null)

        commentInput.setTag(null)
        container.setTag(null)
        root.setTag(R.id.dataBinding, this)

        // onItemClick switches on these ids: 2 comes from the save icon and 1 from the close icon.
        onSaveClickListener = ItemClickListener(this, 2)
        onCloseClickListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            // Close hides the keyboard and refreshes the wishlist without touching the item's
            // description.
            1 -> {
                val itemJava = mItem
                if (itemJava != null) {
                    Utils.hideKeyboard(itemJava.fragment.mContentViewBinding.container)
                    itemJava.fragment.updateWishList()
                }
            }
            2 -> {
                val itemJava = mItem
                val commentJava = mComment
                if (itemJava != null) {
                    Utils.hideKeyboard(itemJava.fragment.mContentViewBinding.container)
                    // This throws if the context is not a MyWishListActivity or its wishList is
                    // null. selectedItemPosition must be a valid index into wishList.
                    val wishList: WishListResponseModel =
                        (itemJava.fragment.context as MyWishListActivity).mContentViewBinding.wishList!!
                    val wishListItem: WishListItem =
                        wishList.wishList[itemJava.fragment.selectedItemPosition]
                    // A null or blank comment is stored as an empty string. Any other comment is
                    // stored as typed and is not trimmed, so "  note " keeps its spaces.
                    wishListItem.description =
                        if (commentJava == null || commentJava.isBlank()) "" else commentJava
                    itemJava.fragment.updateWishList()
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val comment = mComment
        // Mask 0x6 is the comment bit or a full refresh, so the field text is set on the first
        // bind and after every setComment.
        val commentAndroidTextAttrString = (dirtyFlags and 0x6L)

        if ((dirtyFlags and 0x4L) != 0L) {
            BindingAdapterUtils.setAppThem(cardView, 6)
            BindingAdapterUtils.setAppThem(closeImageView, 4)
            closeImageView.setOnClickListener(onCloseClickListener)
            BindingAdapterUtils.setAppThem(titleView, 5)
            BindingAdapterUtils.setAppThem(saveImageView, 4)
            saveImageView.setOnClickListener(onSaveClickListener)
            // The watcher is attached only on a full refresh and stays in place across later
            // comment rebinds.
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentListener)
            BindingAdapterUtils.setLayoutHeight(container, Utils.getScreenHeight())
        }
        if ((commentAndroidTextAttrString) != 0L) {
            TextViewBindingAdapter.setText(commentInput, comment)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The full bit is part of the 0x6 mask, so a pending comment
            // is still written.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Nothing observable is bound, so this never asks for a rebind.
        return false
    }

    override fun setComment(comment: String?) {
        this.mComment = comment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // 8 is the comment variable id; setItem notifies with 17 for the item.
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setItem(item: FragmentHolderC?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    companion object {
        private val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply { put(R.id.username_til, 6) }
    }
}
