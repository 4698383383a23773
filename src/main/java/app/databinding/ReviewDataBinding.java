/*
 * Abstract binding for reviews shown in a RecyclerView, carrying the review data and a loading
 * flag that subclasses bind through setReviewData and setIsLoading. isLoading is a boxed Boolean,
 * so it may be null as well as true or false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.product.ReviewListData;

public abstract class ReviewDataBinding extends ViewDataBinding {
    public ReviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public ReviewListData reviewData;

    public Boolean isLoading;

    public abstract void setReviewData(ReviewListData reviewData);
    public abstract void setIsLoading(Boolean isLoading);
    // views
    public final RecyclerView recyclerView;

}
