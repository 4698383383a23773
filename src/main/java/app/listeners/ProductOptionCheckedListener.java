/*
 * Radio group listener for product options. Every change of the checked item, whatever the
 * checkedId, makes the activity recompute its custom options.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

/**
 * @see ProductDetailsActivity
 */
public final class ProductOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ProductDetailsActivity activity;

    public ProductOptionCheckedListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.updateCustomOptions();
    }
}
