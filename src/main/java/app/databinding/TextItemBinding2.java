/*
 * Abstract view binding for a text row with no view fields. It holds a string value and a search
 * view handler as variables, each updated through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
    public String mTextValue;
    public app.ui.handlers.SearchViewHolder mTextHandler;

    public TextItemBinding2(Object bindingComponent, View root, int localFieldCount

    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTextValue(String TextValue);

    public abstract void setTextHandler(app.ui.handlers.SearchViewHolder TextHandler);



}
