package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no exposed views. Its only variable is html.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public TextItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public String html;
    public abstract void setHtml(String html);
}
