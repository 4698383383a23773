/*
 * Click handler that raises the quantity shown in the text view by one. It parses the current text
 * and writes the incremented value back.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @see com.lorvilia.mobikul.activities.ProductDetailsActivity
 */
public final class QuantityIncrementListener implements View.OnClickListener {

    public final AppCompatTextView textView;

    public QuantityIncrementListener(AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // For example, "4" becomes "5". There is no upper limit here, and text that is not a
        // number makes parseInt throw NumberFormatException.
        textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString()) + 1));
    }
}
