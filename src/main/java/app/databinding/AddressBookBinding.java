/*
 * Abstract data-binding base for an address list screen. It carries three variables (a loading
 * flag, the address book data and an AddressBookNavigator handler) and references to the address
 * RecyclerView and a Lottie loading animation. A concrete subclass supplies all three setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.models.user.AddressBookResponseModel;

import app.ui.handlers.AddressBookNavigator;

public abstract class AddressBookBinding extends ViewDataBinding {
    // variables
    public Boolean loading;
    public AddressBookResponseModel addressBook;
    public AddressBookNavigator addressActions;
    // views
    @NonNull
    public final RecyclerView addressRecycler;
    @NonNull
    public final LottieAnimationView loadingAnimation;

    public AddressBookBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView addressRecycler,
            LottieAnimationView loadingAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.addressRecycler = addressRecycler;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setAddressBook(@Nullable AddressBookResponseModel addressBook);

    public abstract void setAddressActions(@Nullable AddressBookNavigator addressActions);
}
