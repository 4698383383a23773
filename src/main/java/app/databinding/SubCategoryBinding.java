/*
 * Abstract view binding for a subcategory screen that keeps a radio group and a recycler view from
 * the layout. A loader flag and the subcategory response model are its variables, both with
 * abstract setters; the loader flag is a boxed Boolean, so it is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;

public abstract class SubCategoryBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public Boolean mShowLoader;
    public SubCategoryResponseModel mSubCategoryData;

    public SubCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                 RadioGroup radioGroup, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
    }



    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setSubCategoryData(SubCategoryResponseModel SubCategoryData);


}
