/*
 * Binds the address book screen: two tappable rows show the saved billing and shipping address
 * values, and the screen also has an add-address button and a progress bar. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind; the bits are 0x1 addressBook, 0x2
 * loading, 0x4 handler and 0x8 full refresh. executeBindings later copies and clears those bits
 * and updates only the views whose masks match. The addressBook model is also observed in slot 0,
 * so onFieldChange can mark it dirty without a setter call. Taps go through onItemClick, which
 * reads the current handler and addressBook at that moment.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.support.BindingViewHelper;
import app.ui.handlers.AddressBookHandler;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AddressBookActivity;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.AddressBookResponseModel;
import com.lorvilia.mobikul.models.user.AddressData;

/**
 * Implements ItemClickCallback so this binding can be handed to ItemClickListener together with an
 * id that onItemClick switches on.
 */
public class AddressBookBinding3 extends AddressBookBaseBinding implements ItemClickListener.ItemClickCallback {

  // views
  @NonNull
  public final RelativeLayout container;

  /**
   * Hidden together with addressCard whenever addressBook is null.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Shows the billing address value; a tap passes that address id to the handler's selectAddress.
   */
  @NonNull
  public final AppCompatTextView billingButton;

  /**
   * Shows the shipping address value; a tap passes that address id to the handler's selectAddress.
   */
  @NonNull
  public final AppCompatTextView shippingButton;

  /**
   * Shares its visibility with scrollView: GONE for a null addressBook, VISIBLE otherwise.
   */
  @NonNull
  public final CardView addressCard;

  /**
   * A tap opens AddressBookActivity for a result through the handler's fragment.
   */
  @NonNull

  public final AppCompatButton addAddressButton;

  /**
   * VISIBLE only while loading is true; false or null hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  // listeners
  public final View.OnClickListener billingListener;
  /**
   * Each listener is created in the constructor and attached in executeBindings during a full
   * refresh.
   */
  public final View.OnClickListener shippingListener;
  public final View.OnClickListener addAddressListener;

  /**
   * mapBindings fills a 7-slot array, one slot for each view cast in the private constructor. The
   * null arguments mean there are no included layouts and no id-only views.
   */
  public AddressBookBinding3(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }
  private AddressBookBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // The 1 is the count of observed local fields; setAddressBook uses that single slot 0
      // through updateRegistration.
      super(bindingComponent, root, 1
            );
      // Each setTag(null) clears the tag that mapBindings used to find the view, so the view keeps
      // no binding tag afterwards.
      this.container = (RelativeLayout) bindings[0];
      this.container.setTag(null);
      this.scrollView = (NestedScrollView) bindings[1];
      this.scrollView.setTag(null);
      this.billingButton = (AppCompatTextView) bindings[2];
      this.billingButton.setTag(null);
      this.shippingButton = (AppCompatTextView) bindings[3];
      this.shippingButton.setTag(null);
      this.addressCard = (CardView) bindings[4];
      this.addressCard.setTag(null);
      this.addAddressButton = (AppCompatButton) bindings[5];
      this.addAddressButton.setTag(null);
      this.progressBar = (ProgressBar) bindings[6];
      this.progressBar.setTag(null);
      // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
      // that view.
      root.setTag(R.id.dataBinding, this);
      // listeners
      this.billingListener = new ItemClickListener(this, 1);
      // The second argument is the callback id that onItemClick switches on: 1 is billing, 2 is
      // shipping and 3 is add address. Changing an id here requires changing the matching case
      // there.
      this.shippingListener = new ItemClickListener(this, 2);
      this.addAddressListener = new ItemClickListener(this, 3);
      // Runs last, after every listener exists, because the full pass it schedules attaches those
      // listeners. It also makes the views bind even if no setter is ever called.
      invalidateAll();
  }

  /**
   * Replaces the flags with 0x8 instead of ORing it in; every mask in executeBindings includes
   * 0x8, so the next pass rebinds all views.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * True from any setter or invalidateAll call until the next executeBindings clears the bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Bit 0x2 falls under mask 0xa in executeBindings, which touches only the progress bar; 31 is
   * the property id sent to observers.
   */
  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.loading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }
  /**
   * updateRegistration(0, …) observes the new model in slot 0 in place of the previous one, so
   * later changes reach onFieldChange. Bit 0x1 drives the address texts and the card and scroll
   * view visibility.
   */
  @Override
  public void setAddressBook(@Nullable AddressBookResponseModel addressBook) {
    updateRegistration(0, addressBook);
    this.addressBook = addressBook;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }
  /**
   * Bit 0x4 is set, but no mask in executeBindings tests it, so no view changes. The handler is
   * read only in onItemClick at tap time, so a replacement takes effect on the next tap.
   */
  @Override
  public void setHandler(@Nullable AddressBookHandler handler) {
    this.handler = handler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Slot 0 is the one registered in setAddressBook; returning true asks the base class for a
   * rebind, and any other slot returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddressBook((AddressBookResponseModel) object, fieldId);
    }
    return false;
  }
  /**
   * Notifications for a single property (fieldId other than 0) return false, so only whole-object
   * changes refresh the addresses.
   */
  private boolean onChangeAddressBook(AddressBookResponseModel AddressBook, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads this.handler and this.addressBook when the tap happens, not from the last bind, and does
   * nothing if any link in the chain is null.
   */
  @Override
  public final void onItemClick(int callbackId, View callbackArg_0) {
    switch(callbackId) {
      case 1: {

        AddressBookHandler handler = this.handler;
        AddressBookResponseModel addressBook = this.addressBook;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // addressBook != null
        boolean addressBookJavaLangObjectNull = false;
        // addressBook.billingAddress
        AddressData addressBookBillingAddress = null;
        // handler != null && addressBook != null
        boolean handlerJavaLangObjectNullAddressBookJavaLangObjectNull = false;
        // addressBook.billingAddress != null
        boolean addressBookBillingAddressJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            addressBookJavaLangObjectNull = (addressBook) != (null);
        }
        handlerJavaLangObjectNullAddressBookJavaLangObjectNull = (handlerJavaLangObjectNull) && (addressBookJavaLangObjectNull);
        if (handlerJavaLangObjectNullAddressBookJavaLangObjectNull) {

            addressBookBillingAddress = addressBook.getBillingAddress();
            addressBookBillingAddressJavaLangObjectNull = (addressBookBillingAddress) != (null);
        }
        // Example: with a handler set but addressBook null, the chain stops early, the billing
        // address stays null and the tap is ignored. With both set and a non-null billing address,
        // that address id goes to handler.selectAddress.
        if (addressBookBillingAddressJavaLangObjectNull) {

            handler.selectAddress(addressBookBillingAddress.getId());
        }
        break;
      }
      // Same null chain as the billing case, but the shipping address id is selected.
      case 2: {

        AddressBookHandler handler = this.handler;
        AddressBookResponseModel addressBook = this.addressBook;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // addressBook != null
        boolean addressBookJavaLangObjectNull = false;
        // addressBook.shippingAddress
        AddressData addressBookShippingAddress = null;
        // handler != null && addressBook != null
        boolean handlerJavaLangObjectNullAddressBookJavaLangObjectNull = false;
        // addressBook.shippingAddress != null
        boolean addressBookShippingAddressJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            addressBookJavaLangObjectNull = (addressBook) != (null);
        }
        handlerJavaLangObjectNullAddressBookJavaLangObjectNull = (handlerJavaLangObjectNull) && (addressBookJavaLangObjectNull);
        if (handlerJavaLangObjectNullAddressBookJavaLangObjectNull) {

            addressBookShippingAddress = addressBook.getShippingAddress();
            addressBookShippingAddressJavaLangObjectNull = (addressBookShippingAddress) != (null);
        }
        if (addressBookShippingAddressJavaLangObjectNull) {

            handler.selectAddress(addressBookShippingAddress.getId());
        }
        break;
      }
      // Needs only a non-null handler; addressBook is not consulted.
      case 3: {

        AddressBookHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Starting the activity through the fragment sends the result back to that fragment
            // under AddressBookActivity.requestCode.
            handler.fragment.startActivityForResult(new Intent(handler.fragment.getContext(), AddressBookActivity.class), AddressBookActivity.requestCode);
        }
        break;
      }
    }
  }
  /**
   * Copies and clears mDirtyFlags inside the lock, then works on the copy. A setter that runs
   * during this pass sets fresh bits and schedules another pass, so its change is not lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.loading;
    java.lang.String addressBookBillingAddressValue = null;
    java.lang.String addressBookShippingAddressValue = null;
    int addressBookViewVISIBLEGONE = 0;
    int loadingViewVISIBLEGONE = 0;
    boolean loadingLoadingViewVISIBLEGONE = false;
    AddressBookResponseModel addressBook = this.addressBook;

    // Mask 0xa is loading (0x2) or full refresh (0x8). Example: setLoading(null) sets 0x2,
    // safeUnbox gives false and the bar becomes GONE, while the 0x9 and 0x8 blocks are skipped.
    if ((dirtyFlags & 0xaL) != 0) {

        // read loading, null counts as false
        loadingLoadingViewVISIBLEGONE = ViewDataBinding.safeUnbox(loading);
        // read loading ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0xaL) != 0) {
            if(loadingLoadingViewVISIBLEGONE) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        loadingViewVISIBLEGONE = (loadingLoadingViewVISIBLEGONE) ? (View.VISIBLE) : (View.GONE);
    }
    // Mask 0x9 is addressBook (0x1) or full refresh. A null addressBook leaves both values null
    // and hides the card and scroll view. A model with a null billing address still shows the
    // card, and that row gets null text.
    if ((dirtyFlags & 0x9L) != 0) {

        AddressData addressBookShippingAddress = null;
        AddressData addressBookBillingAddress = null;
        if (addressBook != null) {
            // read addressBook.getShippingAddress()
            addressBookShippingAddress = addressBook.getShippingAddress();
            // read addressBook.getBillingAddress()
            addressBookBillingAddress = addressBook.getBillingAddress();
        }
        // read addressBook == null
        boolean addressBookJavaLangObjectNull = (addressBook) == (null);
        // read addressBook == null ? View.GONE : View.VISIBLE
        if ((dirtyFlags & 0x9L) != 0) {
            if(addressBookJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if (addressBookShippingAddress != null) {
            // read addressBook.getShippingAddress().value
            addressBookShippingAddressValue = addressBookShippingAddress.getValue();
        }
        if (addressBookBillingAddress != null) {
            // read addressBook.getBillingAddress().value
            addressBookBillingAddressValue = addressBookBillingAddress.getValue();
        }
        addressBookViewVISIBLEGONE = (addressBookJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // right-to-left arrows for Arabic
        if (BindingViewHelper.isLanguage(getRoot(), "ar")) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
        }
    }
    // Views are written only after every value is computed, so each pass applies one consistent
    // state.
    if ((dirtyFlags & 0x9L) != 0) {

        this.scrollView.setVisibility(addressBookViewVISIBLEGONE);
        BindingAdapterUtils.setLoadHtmlText(this.billingButton, addressBookBillingAddressValue);
        BindingAdapterUtils.setLoadHtmlText(this.shippingButton, addressBookShippingAddressValue);
        this.addressCard.setVisibility(addressBookViewVISIBLEGONE);
    }
    // Runs only on a full refresh, so arrows, styling and listeners are set once per invalidateAll
    // rather than on each data change. The end arrow points left when the root reports Arabic and
    // right otherwise.
    if ((dirtyFlags & 0x8L) != 0) {

        TextViewBindingAdapter.setDrawableEnd(this.billingButton,
                BindingViewHelper.isLanguage(getRoot(), "ar") ? AppCompatResources.getDrawable(this.billingButton.getContext(), R.drawable.ic_left_arrow_grey_wrapper)
                : AppCompatResources.getDrawable(this.billingButton.getContext(), R.drawable.ic_right_arrow_grey_wrapper));
        this.billingButton.setOnClickListener(this.billingListener);
        TextViewBindingAdapter.setDrawableEnd(this.shippingButton,
                BindingViewHelper.isLanguage(getRoot(), "ar") ? AppCompatResources.getDrawable(this.shippingButton.getContext(), R.drawable.ic_left_arrow_grey_wrapper)
                : AppCompatResources.getDrawable(this.shippingButton.getContext(), R.drawable.ic_right_arrow_grey_wrapper));
        this.shippingButton.setOnClickListener(this.shippingListener);

        BindingAdapterUtils.setAppThem(this.addAddressButton, 0);
        this.addAddressButton.setOnClickListener(this.addAddressListener);
    }
    // Applies the visibility computed in the 0xa block.
    if ((dirtyFlags & 0xaL) != 0) {

        this.progressBar.setVisibility(loadingViewVISIBLEGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}
