/*
 * Binds the review form both ways: three text watchers copy what the user types into the current
 * review data, and executeBindings copies the data back into the fields only where the text
 * differs. It also shows the progress bar and disables submit while loading. Only setLoading and
 * setReviewData mark the binding dirty. The product id and handler are stored without a rebind
 * because no view shows them, and the handler is read when submit is clicked. setVariable accepts
 * no id, so every variable must be set through its setter.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ReviewFragmentHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.CreateReviewData

/**
 * The review form (fragment_product_create_review_bottom_sheet): the stars per criterion, the
 * nickname, the summary and the comment, which the fields write back into the review data; the
 * submit button hands the review to the handler.
 */
class FragmentProductCreateReviewBottomSheetBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ReviewFormBindingBase(component, root, 0,
        bindings[8] as TextInputEditText,
        bindings[7] as TextInputLayout,
        bindings[0] as RelativeLayout,
        bindings[9] as View,
        bindings[3] as TextInputLayout,
        bindings[2] as RecyclerView,
        bindings[1] as MaterialCardView,
        bindings[5] as TextInputLayout) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 12, null, null))

    val nicknameText = bindings[4] as TextInputEditText
    val summaryText = bindings[6] as TextInputEditText
    val submitButton = bindings[10] as Button
    val progressBar = bindings[11] as ProgressBar

    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
        // Each watcher writes through a null-safe call, so text typed before setReviewData is
        // called is not stored anywhere.
        nicknameText.addTextChangedListener(FieldWatcher { mReviewData?.nickname = it })
        summaryText.addTextChangedListener(FieldWatcher { mReviewData?.summary = it })
        reviewText.addTextChangedListener(FieldWatcher { mReviewData?.comment = it })
        submitButton.setOnClickListener { mHandler?.submitReview() }
    }

    /** Writes a field's text into the review data as it is typed. */
    private class FieldWatcher(private val write: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * A null Editable is written as an empty string, so the data never receives null from a
         * field.
         */
        override fun afterTextChanged(s: Editable?) = write(s?.toString() ?: "")
    }

    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        invalidateAll()
    }

    override fun setProductId(productId: String?) {
        mProductId = productId
    }

    override fun setHandler(handler: ReviewFragmentHolder?) {
        mHandler = handler
    }

    override fun setReviewData(reviewData: CreateReviewData?) {
        mReviewData = reviewData
        invalidateAll()
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = invalidated

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        val review = mReviewData
        setIfChanged(nicknameText, review?.nickname)
        setIfChanged(summaryText, review?.summary)
        setIfChanged(reviewText, review?.comment)
        // Null loading counts as not loading; while it is true the spinner shows and submit is
        // disabled, so another tap cannot send the review again.
        val loading = mLoading == true
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        submitButton.isEnabled = !loading
    }

    /**
     * Skipping equal text matters: setText would move the cursor back and fire the field's watcher
     * again, writing the same value into the data. Example: if the user typed "Good" and the data
     * holds "Good", the field is left alone; null data and an empty field also compare equal.
     */
    private fun setIfChanged(field: EditText, text: String?) {
        if (field.text.toString() != (text ?: "")) {
            field.setText(text ?: "")
        }
    }
}
