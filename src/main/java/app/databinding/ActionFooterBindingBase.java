/*
 * Abstract data-binding base that keeps final references to a button, three text views and a
 * linear container, all set once in the constructor. It declares no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActionFooterBindingBase extends ViewDataBinding {

    // views
    public final AppCompatButton button;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;

    public ActionFooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , AppCompatTextView titleText
        , LinearLayoutCompat container
        , AppCompatTextView subtitleTextExtra
        , AppCompatTextView subtitleText
        , AppCompatTextView priceText) {
        // ViewDataBinding must be constructed first; it receives the root view and the number of
        // local fields the concrete binding will observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
