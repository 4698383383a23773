/*
 * Abstract binding for a RecyclerView of reviews with a review list and a boxed loading flag.
 * ReviewProgressBinding extends it, registering reviewList for change notifications and mapping
 * isLoading to a progress bar's visibility.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.ReviewListResponseModel;

public abstract class ReviewListBinding extends ViewDataBinding {
    public ReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public ReviewListResponseModel reviewList;

    public Boolean isLoading;

    public abstract void setReviewList(ReviewListResponseModel reviewList);
    public abstract void setIsLoading(Boolean isLoading);
    // views
    public final RecyclerView recyclerView;

}
