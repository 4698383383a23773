/*
 * Base for the onboarding page binding: it holds the picture view and the current item, and routes
 * variable id 11 to the subclass's setOnBoardItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.OnBoardListData;

public abstract class FragmentOnBoardBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public OnBoardListData mOnBoardItem;

    protected FragmentOnBoardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setOnBoardItem(OnBoardListData onBoardItem);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            setOnBoardItem((OnBoardListData) variable);
            return true;
        }
        // Any other id returns false, meaning the variable is not bound here.
        return false;
    }
}
