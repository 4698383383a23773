/*
 * Declares the base binding for an invoice item row. Subclasses implement setInvoice and
 * setHandler for the invoice model and its InvoiceDetailsFragment, which are kept in the two
 * public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.handlers.InvoiceDetailsFragment;
import com.lorvilia.mobikul.models.user.InvoiceItem;

public abstract class InvoiceItemBinding2 extends ViewDataBinding {
  public InvoiceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInvoice(InvoiceItem invoice);

  public abstract void setHandler(InvoiceDetailsFragment handler);

  public InvoiceItem invoice;

  public InvoiceDetailsFragment handler;

}
