/*
 * Raises by one the quantity shown in a product option row. The clicked button's tag selects the
 * row, and the result is always written back as a whole number.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsQuantityIncrementListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The row is the view under optionsLayout whose tag equals the clicked view's tag; qty_et
        // inside that row holds the quantity text that is read and replaced.
        AppCompatTextView appCompatTextView = ((LinearLayoutCompat) this.activity.getBinding().optionsLayout.findViewWithTag(view.getTag())).findViewById(R.id.qty_et);
        int i;
        try {
            // Whole-number text such as "4" takes this path and becomes 5.
            i = Integer.parseInt(appCompatTextView.getText().toString()) + 1;
        } catch (NumberFormatException e) {
            // The quantity may hold a decimal value
            double parseDouble = Double.parseDouble(appCompatTextView.getText().toString());
            double d = 1;
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            // The cast truncates toward zero, so "2.5" becomes 3 and "-0.5" becomes 0.
            i = (int) (parseDouble + d);
        }
        appCompatTextView.setText(String.valueOf(i));
    }

    public ProductDetailsQuantityIncrementListener(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }
}
