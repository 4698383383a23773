/*
 * Abstract binding for a rating form exposing one AppCompatRatingBar and carrying the form data,
 * which subclasses bind through setData. The rating bar is passed into the constructor and kept
 * final.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.RatingFormData;

public abstract class RatingFormBinding extends ViewDataBinding {
    public RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }
    public RatingFormData data;

    public abstract void setData(RatingFormData data);
    // views
    public final AppCompatRatingBar ratingBar;

}
