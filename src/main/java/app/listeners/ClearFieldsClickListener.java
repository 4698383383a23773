/*
 * Click handler that empties two text fields on the product details screen, removes any error
 * shown on them, and then has ProductDetailsActivity recompute its custom options.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    public final AppCompatTextView firstField;
    public final AppCompatTextView secondField;
    
    public ClearFieldsClickListener(final AppCompatTextView firstField, final AppCompatTextView secondField, final ProductDetailsActivity activity) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final TextView firstField = this.firstField;
        final TextView secondField = this.secondField;
        final ProductDetailsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        firstField.setText("");
        // Each field's error is removed along with its text. updateCustomOptions runs last, so it
        // reads both fields already empty.
        firstField.setError(null);
        secondField.setText("");
        secondField.setError(null);
        activity.updateCustomOptions();
    }
}
