/*
 * Abstract binding base that keeps final references to a FrameLayout container and an ImageView
 * passed in by a subclass, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameOverlayBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout container;
    public final ImageView imageView;

    public FrameOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }
}
