/*
 * Click handler that raises the integer shown in a text view by one, with no upper limit.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class QuantityIncrementListener2 implements View.OnClickListener {
    public final AppCompatTextView view;

    @Override
    public final void onClick(View view) {
        AppCompatTextView appCompatTextView = this.view;
        // Text "4" becomes "5"; non-integer text makes parseInt throw NumberFormatException.
        appCompatTextView.setText(String.valueOf(Integer.parseInt(appCompatTextView.getText().toString()) + 1));
    }

    public QuantityIncrementListener2(AppCompatTextView appCompatTextView) {
        this.view = appCompatTextView;
    }
}
