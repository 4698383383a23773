/*
 * Declares the base binding for a row backed by a ReviewsListItem. It keeps the row's image view
 * and leaves both setters to subclasses, with public fields for the item and its handler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ReviewsListHandler;
import com.lorvilia.mobikul.models.user.ReviewsListItem;

public abstract class ReviewItemBinding extends ViewDataBinding {
  public ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setReview(ReviewsListItem review);

  public abstract void setHandler(ReviewsListHandler handler);

  public ReviewsListItem review;

  public ReviewsListHandler handler;

  public final AppCompatImageView image;

}
