/*
 * Declares the views and bound variables of a comparison screen binding: two recycler views plus
 * header and footer layouts, with a flag and the compare data that a concrete subclass binds. The
 * views arrive already resolved through the constructor and stay final, while subclasses implement
 * the two setters to store the variables and schedule their binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.catalog.CompareListData;

public abstract class CompareListBinding extends ViewDataBinding  {

    // variables
    public Boolean compareFlag;
    public CompareListData compareData;
    // views
    public final RecyclerView compareRecycler;
    public final LinearLayout compareHeader;
    public final LinearLayout compareFooter;
    public final RecyclerView compareSecondRecycler;

    public CompareListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView compareRecycler,
            LinearLayout compareHeader, LinearLayout compareFooter, RecyclerView compareSecondRecycler) {
        // localFieldCount tells the base binding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.compareRecycler = compareRecycler;
        this.compareHeader = compareHeader;
        this.compareFooter = compareFooter;
        this.compareSecondRecycler = compareSecondRecycler;
    }

    public abstract void setCompareData(CompareListData CompareData);

    public abstract void setCompareFlag(Boolean CompareFlag);

}
