/*
 * Declares a CMS block binding with one text view for the content and two layout variables: the
 * block data and a constants holder. It implements setVariable itself and routes ids to the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.AppConstants;
import com.lorvilia.mobikul.models.homepage.CmsData;

public abstract class CmsBlockBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contentText;


    @Nullable
    public CmsData mCmsData;

    @Nullable
    public AppConstants mCmsViewModel;

    public CmsBlockBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatTextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setCmsData(@Nullable CmsData cmsData);

    public abstract void setCmsViewModel(@Nullable AppConstants cmsViewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 goes to the block data and 17 to the constants holder. A null passes each cast,
        // while an object of another type throws ClassCastException.
        if (variableId == 11) setCmsData((CmsData) variable);
        else if (variableId == 17) setCmsViewModel((AppConstants) variable);
        else return false;
        // Reached for both known ids, telling the caller the variable was taken.
        return true;
    }
}
