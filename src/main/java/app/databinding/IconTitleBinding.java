/*
 * Abstract data-binding base with no variables; it holds an icon image view and a title text view
 * passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both views are stored as given, and localFieldCount passes through to ViewDataBinding
     * unchanged.
     */
    public IconTitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon,
            AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }
}
