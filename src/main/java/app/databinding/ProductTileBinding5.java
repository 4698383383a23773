/*
 * Declares the base binding for a product tile. Its constructor receives the sixteen views from a
 * subclass and keeps them in public fields, and setVariable turns a variable id into a call to one
 * of the typed setters. The setters are left to subclasses, alongside public m-prefixed fields for
 * the same variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ProductTileHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;
import com.lorvilia.mobikul.models.product.ProductTileData;

/**
 * Abstract binding for a product tile (item_product_grid_view). Every view reference is final and
 * assigned once in the constructor. The four bound variables change only through the abstract
 * setters.
 */
public abstract class ProductTileBinding5 extends ViewDataBinding {
  /**
   * Arguments are stored exactly in the order given, so a subclass must pass each view in its
   * matching position; nothing here checks for null.
   */
  public ProductTileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameLabel, AppCompatTextView finalPriceLabel, RelativeLayout container,
      AppCompatTextView discountLabel, LinearLayoutCompat priceLayout,
      AppCompatTextView priceLabel, TextView hidePriceButton, ZoomImageView image, AppCompatTextView newLabel,
      TextView availabilityLabel, TextView groupedPriceLabel, TextView maxPriceLabel, TextView minPriceLabel,
      TextView priceSeparator, Button addToCart, LottieAnimationView wishlistIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.finalPriceLabel = finalPriceLabel;
    this.container = container;
    this.discountLabel = discountLabel;
    this.priceLayout = priceLayout;
    this.priceLabel = priceLabel;
    this.hidePriceButton = hidePriceButton;
    this.image = image;
    this.newLabel = newLabel;
    this.availabilityLabel = availabilityLabel;
    this.groupedPriceLabel = groupedPriceLabel;
    this.maxPriceLabel = maxPriceLabel;
    this.minPriceLabel = minPriceLabel;
    this.priceSeparator = priceSeparator;
    this.addToCart = addToCart;
    this.wishlistIcon = wishlistIcon;
  }

  public abstract void setHandler(ProductTileHandler handler);

  /**
   * state is a boxed Integer (the tile's position), so null is a legal value and readers must
   * handle it before unboxing.
   */
  public abstract void setState(Integer state);

  public abstract void setProductTile(ProductTileData productTile);

  public abstract void setHidePriceConfig(HidePriceConfig hidePriceConfig);

  /** The variables by their ids: 11 productTile, 12 hidePriceConfig, 17 handler, 36 state. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each branch casts before calling its setter, so a value of the wrong type throws
    // ClassCastException and null reaches the setter unchanged. Example: id 36 with value 5 calls
    // setState(5) and returns true, while id 99 returns false and changes nothing.
    if (variableId == 11) {
      setProductTile((ProductTileData) variable);
    } else if (variableId == 12) {
      setHidePriceConfig((HidePriceConfig) variable);
    } else if (variableId == 17) {
      setHandler((ProductTileHandler) variable);
    } else if (variableId == 36) {
      setState((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * These four fields are public and not final, so code outside the setters can overwrite them as
   * well.
   */
  public Integer mState;

  public HidePriceConfig mHidePriceConfig;

  public ProductTileData mProductTile;

  public ProductTileHandler mHandler;

  public final AppCompatTextView nameLabel;

  public final AppCompatTextView finalPriceLabel;

  public final RelativeLayout container;

  public final AppCompatTextView discountLabel;

  public final LinearLayoutCompat priceLayout;

  public final AppCompatTextView priceLabel;

  public final TextView hidePriceButton;

  public final ZoomImageView image;

  public final AppCompatTextView newLabel;

  public final TextView availabilityLabel;

  public final TextView groupedPriceLabel;

  public final TextView maxPriceLabel;

  public final TextView minPriceLabel;

  public final TextView priceSeparator;

  public final Button addToCart;

  /**
   * A LottieAnimationView, so the wishlist mark is an animation view rather than a static image.
   */
  public final LottieAnimationView wishlistIcon;

}
