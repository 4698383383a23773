/*
 * Abstract binding for a comment layout with one text input inside a container, exposing two
 * layout variables: an item handler and a comment string. setVariable routes a variable id to the
 * matching abstract setter and reports whether this layout takes that id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.handlers.FragmentHolderC;

public abstract class CommentBinding extends ViewDataBinding {

    public final TextInputEditText commentInput;
    public final LinearLayoutCompat container;
    public FragmentHolderC mItem;
    public String mComment;

    public CommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText commentInput, TextInputLayout commentInputLayout, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.container = container;
    }

    public FragmentHolderC getItem() {
        return mItem;
    }

    public String getComment() {
        return mComment;
    }

    public abstract void setItem(FragmentHolderC Item);

    public abstract void setComment(String Comment);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 17 takes the item and id 8 the comment. A value of the wrong type fails the cast
            // with ClassCastException, and any other id returns false so the caller knows the
            // variable is not used here.
            case 17: setItem((FragmentHolderC) variable); return true;
            case 8: setComment((String) variable); return true;
            default: return false;
        }
    }
}
