/*
 * Abstract base that holds a container view, the current WebsiteData and the WebsiteSelector
 * actions. setVariable sends property id 11 to setWebsiteData and id 17 to setActions, which
 * subclasses implement, and returns false for any other id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.WebsiteSelector;
import com.lorvilia.mobikul.models.homepage.WebsiteData;

public abstract class WebsiteBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public WebsiteData websiteData;

  public WebsiteSelector actions;

  public WebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setWebsiteData(WebsiteData websiteData);

  public abstract void setActions(WebsiteSelector actions);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // A variable of the wrong type throws ClassCastException before its setter runs. Only ids 11
    // and 17 reach the final return true.
    if (variableId == 11) setWebsiteData((WebsiteData) variable);
    else if (variableId == 17) setActions((WebsiteSelector) variable);
    else return false;
    return true;
  }
}
