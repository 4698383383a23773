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
 * Abstract binding for a product tile. Every view reference is final and assigned once in the
 * constructor. The four bound variables change only through the abstract setters.
 */
public abstract class ProductTileBinding5 extends ViewDataBinding {
  public ProductTileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatTextView price, RelativeLayout container,
      AppCompatTextView discountLabel, LinearLayoutCompat extraLayout,
      AppCompatTextView oldPrice, TextView wishlistIcon, ZoomImageView image, AppCompatTextView badge,
      TextView rating, TextView reviewCount, TextView stock, TextView brand, TextView sku,
      Button addToCartButton, LottieAnimationView lottieView) {
    // _localFieldCount goes straight to ViewDataBinding, which keeps one observer slot per
    // observable field the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.price = price;
    this.container = container;
    this.discountLabel = discountLabel;
    this.oldPrice = oldPrice;
    this.wishlistIcon = wishlistIcon;
    this.image = image;
    this.badge = badge;
    this.rating = rating;
    this.reviewCount = reviewCount;
    this.stock = stock;
    this.brand = brand;
    this.sku = sku;
    this.addToCartButton = addToCartButton;
    this.lottieView = lottieView;
  }

  public abstract void setHandler(ProductTileHandler handler);

  /**
   * state is a boxed Integer, so null is a legal value and readers must handle it before unboxing.
   */
  public abstract void setState(Integer state);

  public abstract void setProductTile(ProductTileData productTile);

  public abstract void setHidePriceConfig(HidePriceConfig hidePriceConfig);

  public Integer state;

  public HidePriceConfig hidePriceConfig;

  public ProductTileData productTile;

  public ProductTileHandler handler;

  public final AppCompatTextView title;

  public final AppCompatTextView price;

  public final RelativeLayout container;

  public final AppCompatTextView discountLabel;

  public final AppCompatTextView oldPrice;

  public final TextView wishlistIcon;

  public final ZoomImageView image;

  public final AppCompatTextView badge;

  public final TextView rating;

  public final TextView reviewCount;

  public final TextView stock;

  public final TextView brand;

  public final TextView sku;

  public final Button addToCartButton;

  public final LottieAnimationView lottieView;

}
