/*
 * Clear button handler for a product option field. It empties the given text view and then calls
 * updateCustomOptions, so the activity recomputes the options from the now-empty field.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsClearTextListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public final AppCompatTextView textView;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Must come first; calling updateCustomOptions earlier would still see the old text.
        this.textView.setText("");
        this.activity.updateCustomOptions();
    }

    public ProductDetailsClearTextListener(AppCompatTextView appCompatTextView,
            ProductDetailsActivity productDetailsActivity) {
        this.textView = appCompatTextView;
        this.activity = productDetailsActivity;
    }
}
