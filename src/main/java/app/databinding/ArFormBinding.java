package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * The base class keeps neither of the two views passed to it.
 */
public abstract class ArFormBinding extends ViewDataBinding {
    public ArFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton arButton, AppCompatEditText arField) {
        super(bindingComponent, root, localFieldCount);
    }
}
