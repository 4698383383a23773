/*
 * Abstract holder for a title text, a container and a spinner. The titleText1 argument is accepted
 * but not stored. setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final LinearLayoutCompat container;

  public final AppCompatSpinner spinner;

  public SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayoutCompat container, AppCompatSpinner spinner,
      AppCompatTextView titleText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.spinner = spinner;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
