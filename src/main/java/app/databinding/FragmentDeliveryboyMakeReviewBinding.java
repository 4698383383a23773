/*
 * Fills the review form from a review object and, on submit, copies the form back into that object
 * and hands it to the view model. The setters store into fields kept by the base class, set a
 * dirty bit and request a rebind. executeBindings copies the review into the fields and enables
 * the button from the submitting flag; it attaches the click listener on a full rebind only.
 * Clicks reach onItemClick through the ItemClickListener built in the constructor, which reads the
 * current review and view model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.DeliveryboyMakeReviewData;

import app.ui.handlers.ReviewSubmitter;
import app.ui.items.ItemClickListener;

/**
 * Binds fragment_deliveryboy_make_review: the stars, nickname, summary and review fields show the
 * review and write back to it (as two-way bindings do) when the submit button sends it through the
 * view model; the button is off while submitting. Dirty bits: 0x1 review, 0x2 isSubmitting,
 * 0x4 reviewViewModel, 0x8 everything.
 */
public class FragmentDeliveryboyMakeReviewBinding extends ReviewFormBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slots 2 to 8 are found by id. Slot 0, the root, and slot 1, the submit button, are found
     * through their binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.email_layout, 4);
        sViewsWithIds.put(R.id.comment_layout, 5);
        sViewsWithIds.put(R.id.comment_input, 6);
        sViewsWithIds.put(R.id.rating_container, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    private final View.OnClickListener submitClickListener;

    public FragmentDeliveryboyMakeReviewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentDeliveryboyMakeReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5], (LinearLayoutCompat) bindings[7], (TextInputLayout) bindings[4],
                (AppCompatRatingBar) bindings[8], (Button) bindings[1], (TextInputLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once here and attached in executeBindings on a full rebind; it calls back into
        // onItemClick.
        submitClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /** Submit: the fields are written to the review, which the view model sends. */
    @Override
    public final void onItemClick(int position, View view) {
        DeliveryboyMakeReviewData review = mReview;
        ReviewSubmitter reviewViewModel = mReviewViewModel;
        // Does nothing until both the review and the view model are set, so an early tap sends
        // nothing.
        if (review != null && reviewViewModel != null) {
            // The nickname comes from nameLayout's edit text, the summary from emailLayout's and
            // the comment from commentInput. A missing field or null text gives an empty string.
            review.setNickName(text(nameLayout.getEditText()));
            review.setSummary(text(emailLayout.getEditText()));
            review.setComment(text(commentInput));
            // The bar's float rating is rounded to a whole number, so 3.5 stars are stored as 4
            // and 2.4 as 2.
            review.setRating(Math.round(ratingBar.getRating()));
            reviewViewModel.submitReview(review);
        }
    }

    private static String text(EditText field) {
        return field == null || field.getText() == null ? "" : field.getText().toString();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) setReview((DeliveryboyMakeReviewData) variable);
        else if (variableId == 31) setIsSubmitting((Boolean) variable);
        else if (variableId == 17) setReviewViewModel((ReviewSubmitter) variable);
        else return false;
        return true;
    }

    @Override
    public void setReview(@Nullable DeliveryboyMakeReviewData review) {
        this.mReview = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsSubmitting(@Nullable Boolean isSubmitting) {
        this.mIsSubmitting = isSubmitting;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setReviewViewModel(@Nullable ReviewSubmitter reviewViewModel) {
        this.mReviewViewModel = reviewViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryboyMakeReviewData review = mReview;
        // 0x9 is the review bit or the full bit. With no review, the fields keep whatever they
        // already show. The name and summary layouts may lack an edit text, so each is checked
        // before writing.
        if ((dirtyFlags & 0x9L) != 0 && review != null) {
            if (nameLayout.getEditText() != null) nameLayout.getEditText().setText(review.getNickName());
            if (emailLayout.getEditText() != null) emailLayout.getEditText().setText(review.getSummary());
            commentInput.setText(review.getComment());
            ratingBar.setRating(review.getRating());
        }
        if ((dirtyFlags & 0xAL) != 0) {
            // 0xA is the submitting bit or the full bit. A null flag counts as not submitting and
            // leaves the button enabled.
            submitButton.setEnabled(!Boolean.TRUE.equals(mIsSubmitting));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind sets the listener again. Changing the review or view model needs
            // no new listener, because onItemClick reads both when clicked.
            submitButton.setOnClickListener(submitClickListener);
        }
    }
}
