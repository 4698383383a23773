/*
 * Abstract binding base with final references to a label text view, a linear container and an edit
 * text, each set once in the constructor. It declares no bound variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBindingBase extends ViewDataBinding {

    // views
    public final AppCompatTextView label;
    public final LinearLayoutCompat container;
    public final AppCompatEditText input;

    public EditFieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView label
        , LinearLayoutCompat container
        , AppCompatTextView tvError
        , AppCompatEditText input) {
        // Runs first so the base records the root and the number of observed local fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.input = input;
    }
}
