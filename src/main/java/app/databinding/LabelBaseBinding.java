package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the one-label row (camera_simple_spinner_item): only the label text view.
 */
public abstract class LabelBaseBinding extends ViewDataBinding {

    // views
    public final TextView labelTv;

    public LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTv = labelTv;
    }
}
