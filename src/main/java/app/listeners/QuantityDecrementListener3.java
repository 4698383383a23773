/*
 * Click handler that lowers the integer shown in a text view by one, never below zero.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class QuantityDecrementListener3 implements View.OnClickListener {
    public final AppCompatTextView view;

    @Override
    public final void onClick(View view) {
        AppCompatTextView appCompatTextView = this.view;
        // parseInt throws NumberFormatException if the text is not a plain integer; a shown "0"
        // gives -1 here, which the check below turns back into "0".
        int parseInt = Integer.parseInt(appCompatTextView.getText().toString()) - 1;
        if (parseInt < 0) {
            appCompatTextView.setText("0");
        } else {
            appCompatTextView.setText(String.valueOf(parseInt));
        }
    }

    public QuantityDecrementListener3(AppCompatTextView appCompatTextView) {
        this.view = appCompatTextView;
    }
}
