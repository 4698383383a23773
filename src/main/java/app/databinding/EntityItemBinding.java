/*
 * Abstract view binding with no view fields; it holds one handler variable, which its abstract
 * setter is declared to update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EntityItemBinding extends ViewDataBinding {
    public app.ui.handlers.EmptyHolder mEntityData;

    public EntityItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEntityData(app.ui.handlers.EmptyHolder EntityData);

}
