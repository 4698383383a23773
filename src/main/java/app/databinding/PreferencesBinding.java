/*
 * Abstract view binding with no view fields for a preferences screen. It holds the preferences
 * model and a fragment handler as variables, each with an abstract setter for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.PreferencesRvModel;

public abstract class PreferencesBinding extends ViewDataBinding {
    public PreferencesRvModel mPreferencesData;
    public app.ui.handlers.FragmentHolder mPreferencesHandler;

    public PreferencesBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPreferencesData(PreferencesRvModel PreferencesData);

    public abstract void setPreferencesHandler(app.ui.handlers.FragmentHolder PreferencesHandler);


}
