/*
 * Click handler that lowers the quantity shown in the text view by one. It reads the current text,
 * subtracts one, and writes the result back, never going below 1.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Lowers the quantity by one, never below 1
 * @see com.lorvilia.mobikul.activities.ProductDetailsActivity
 */
public final class QuantityDecrementListener2 implements View.OnClickListener {

    public final AppCompatTextView textView;

    public QuantityDecrementListener2(AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // For example, "3" becomes 2 and "1" becomes 0, which is then clamped to 1. Text that is
        // not a number makes parseInt throw NumberFormatException.
        int quantity = Integer.parseInt(textView.getText().toString()) - 1;
        if (quantity < 1) {
            textView.setText("1");
        } else {
            textView.setText(String.valueOf(quantity));
        }
    }
}
