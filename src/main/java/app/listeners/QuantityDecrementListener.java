/*
 * Lowers by one the quantity shown in a product option row, never going below 1.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityDecrementListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public QuantityDecrementListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int quantity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The row is found in the options layout by the clicked view's tag, so each minus button
        // must carry the same tag as its row.
        AppCompatTextView qtyEt = ((LinearLayoutCompat) activity.getBinding().optionsLayout.findViewWithTag(view.getTag()))
                .findViewById(R.id.qty_et);
        try {
            quantity = Integer.parseInt(qtyEt.getText().toString()) - 1;
        } catch (NumberFormatException notInteger) {
            // Decimal text is reduced by one and then truncated, so 2.5 gives 1; text that is not
            // a number throws from this parse.
            quantity = (int) (Double.parseDouble(qtyEt.getText().toString()) - 1);
        }
        // A result of 0 or less, such as from 1, is shown as 1.
        if (quantity < 1) {
            qtyEt.setText("1");
        } else {
            qtyEt.setText(String.valueOf(quantity));
        }
    }

}
