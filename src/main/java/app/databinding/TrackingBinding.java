/*
 * Declares the base binding for a tracking view, with one abstract setter for its TrackingData and
 * a public field holding the same value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.TrackingData;

public abstract class TrackingBinding extends ViewDataBinding {
  public TrackingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTracking(TrackingData tracking);

  public TrackingData tracking;

}
