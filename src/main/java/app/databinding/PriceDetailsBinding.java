/*
 * Abstract base with no views of its own that keeps the PriceDetailsItem field, which subclasses
 * set through setPriceDetails.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.catalog.PriceDetailsItem;

public abstract class PriceDetailsBinding extends ViewDataBinding {
  public PriceDetailsItem priceDetails;

  public PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPriceDetails(PriceDetailsItem priceDetails);
}
