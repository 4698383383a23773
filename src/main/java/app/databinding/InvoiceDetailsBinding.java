/*
 * Declares the invoice details binding: two lists under a root layout, one for the invoice items
 * and one for the totals. Its variables are the increment id, the invoice data, a refreshing flag
 * and a view model. Each variable is nullable and set through an abstract setter that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.InvoiceViewModel;
import com.lorvilia.mobikul.models.user.InvoiceDetailsData;

public abstract class InvoiceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView totalsList;


    @Nullable
    public String mIncrementId;

    @Nullable
    public InvoiceDetailsData mInvoiceDetails;

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    @Nullable
    public Boolean mIsRefreshing;

    @Nullable
    public InvoiceViewModel mInvoiceViewModel;

    /**
     * Both lists share the RecyclerView type, so swapping itemsList and totalsList still compiles
     * but puts each list in the other's field.
     */
    public InvoiceDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayoutCompat rootLayout, RecyclerView itemsList, RecyclerView totalsList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemsList = itemsList;
        this.totalsList = totalsList;
    }

    public abstract void setIncrementId(@Nullable String incrementId);

    public abstract void setInvoiceDetails(@Nullable InvoiceDetailsData invoiceDetails);

    public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);

    public abstract void setInvoiceViewModel(@Nullable InvoiceViewModel invoiceViewModel);
}
