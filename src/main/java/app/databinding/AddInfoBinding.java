/*
 * Abstract data-binding base for a label/value row. It holds one AddInfoAttributesList variable
 * and three view references taken in the constructor, and a concrete subclass implements
 * setAttributes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

public abstract class AddInfoBinding extends ViewDataBinding {
    // variables
    public AddInfoAttributesList attributes;
    // views
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView valueText;

    /**
     * The views arrive already found by the caller. localFieldCount goes straight to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    public AddInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView labelText,
            LinearLayoutCompat container, AppCompatTextView captionText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.container = container;
        this.valueText = valueText;
    }

    public abstract void setAttributes(@Nullable AddInfoAttributesList attributes);
}
