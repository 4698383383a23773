/*
 * Abstract view binding for a review-details screen that keeps its review list recycler view. It
 * declares a loader flag, a review handler and the review details response as variables, with one
 * abstract setter each for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReviewDetailsBinding extends ViewDataBinding {
    public final RecyclerView reviewList;
    public Boolean mShowLoader;
    public app.ui.handlers.ReviewHandler mReviewHandler;
    public com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel mReviewDetails;

    public ReviewDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView reviewList) {
        super(bindingComponent, root, localFieldCount);
        this.reviewList = reviewList;
    }

    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setReviewHandler(app.ui.handlers.ReviewHandler ReviewHandler);

    public abstract void setReviewDetails(com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel ReviewDetails);


}
