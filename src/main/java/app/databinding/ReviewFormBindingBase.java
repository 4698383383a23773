/*
 * Abstract binding base for a review form: it keeps a text input, three input layouts, a
 * container, a divider, a ratings RecyclerView and a card, plus four bound variables (a boxed
 * loading flag, a product id string, the CreateReviewData being edited and a ReviewFragmentHolder
 * handler). All four setters are abstract, so a subclass decides which views each variable drives
 * and when it requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.product.CreateReviewData;

import app.ui.handlers.ReviewFragmentHolder;

public abstract class ReviewFormBindingBase extends ViewDataBinding {

    // views
    public final TextInputEditText reviewText;
    public final TextInputLayout reviewLayout;
    public final RelativeLayout container;
    public final View divider;
    public final TextInputLayout nicknameLayout;
    public final RecyclerView ratingsList;
    public final MaterialCardView card;
    public final TextInputLayout summaryLayout;
    // variables
    public Boolean mLoading;
    public String mProductId;
    public CreateReviewData mReviewData;
    /**
     * Public and mutable; each variable is null until its setter or other code assigns it.
     */
    public ReviewFragmentHolder mHandler;

    public ReviewFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText reviewText
        , TextInputLayout reviewLayout
        , RelativeLayout container
        , View divider
        , TextInputLayout nicknameLayout
        , RecyclerView ratingsList
        , MaterialCardView card
        , TextInputLayout summaryLayout) {
        // The superclass constructor must run before the eight view fields are assigned; it takes
        // the root and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewText = reviewText;
        this.reviewLayout = reviewLayout;
        this.container = container;
        this.divider = divider;
        this.nicknameLayout = nicknameLayout;
        this.ratingsList = ratingsList;
        this.card = card;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setLoading(Boolean Loading);

    public abstract void setProductId(String ProductId);

    public abstract void setHandler(ReviewFragmentHolder Handler);

    public abstract void setReviewData(CreateReviewData ReviewData);
}
