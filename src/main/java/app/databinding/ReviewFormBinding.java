/*
 * Declares the review form binding. It keeps the content layout, the comment input with its
 * layout, the name and email layouts, a rating bar and a submit button. Its variables are the
 * review data, a submitting flag and the submitting handler. Only the comment keeps its edit text,
 * so the name and email are reached through their layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ReviewSubmitter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.DeliveryboyMakeReviewData;

public abstract class ReviewFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextInputEditText commentInput;

    @NonNull
    public final TextInputLayout commentLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final Button submitButton;


    @Nullable
    public DeliveryboyMakeReviewData mReview;

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    @Nullable
    public Boolean mIsSubmitting;

    @Nullable
    public ReviewSubmitter mReviewViewModel;

    /**
     * ratingContainer is received but not stored. The parameter order differs from the field
     * order, with nameLayout last. Three parameters are TextInputLayouts, so swapping two of them
     * still compiles.
     */
    public ReviewFormBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayoutCompat contentLayout, TextInputEditText commentInput, TextInputLayout commentLayout, LinearLayoutCompat ratingContainer,
                                TextInputLayout emailLayout, AppCompatRatingBar ratingBar, Button submitButton, TextInputLayout nameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.emailLayout = emailLayout;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
    }

    public abstract void setReview(@Nullable DeliveryboyMakeReviewData review);

    public abstract void setIsSubmitting(@Nullable Boolean isSubmitting);

    public abstract void setReviewViewModel(@Nullable ReviewSubmitter reviewViewModel);
}
