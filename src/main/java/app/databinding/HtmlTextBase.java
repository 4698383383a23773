package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Base of a binding that shows one HTML text: the variable htmlText (11), kept in htmlSource. */
public abstract class HtmlTextBase extends ViewDataBinding {

    @Nullable
    public String htmlSource;

    protected HtmlTextBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHtmlText(@Nullable String htmlText);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            setHtmlText((String) variable);
            return true;
        }
        return false;
    }
}
