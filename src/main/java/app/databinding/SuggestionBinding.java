package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ContextHolder2;
import com.lorvilia.mobikul.models.extra.SuggestionProductData;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;

/**
 * Has no views of its own. It holds the suggested product, the price-hiding config and the
 * ContextHolder2 actions, each given through its abstract setter.
 */
public abstract class SuggestionBinding extends ViewDataBinding {
  public ContextHolder2 actions;

  public SuggestionProductData suggestionProduct;

  public HidePriceConfig hidePriceConfig;

  public SuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActions(ContextHolder2 actions);

  public abstract void setSuggestionProduct(SuggestionProductData suggestionProduct);

  public abstract void setHidePriceConfig(HidePriceConfig hidePriceConfig);
}
