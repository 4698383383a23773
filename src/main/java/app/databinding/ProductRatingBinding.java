/*
 * Abstract data-binding base holding one ProductRatingData variable, which subclasses store
 * through setRating and callers read with getRating.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.ProductRatingData;

public abstract class ProductRatingBinding extends ViewDataBinding {
    // variables
    protected ProductRatingData rating;

    public ProductRatingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRating(@Nullable ProductRatingData rating);

    @Nullable
    public ProductRatingData getRating() {
        // Returns the protected field as last stored, which is null until a subclass setter writes
        // it.
        return rating;
    }
}
