/*
 * Abstract holder for a label text, a container and a RichLayoutEditor child. The titleText
 * argument is accepted but not stored. setVariable rejects every id, so no variable can be set
 * through the generic path.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledItemBinding extends ViewDataBinding {
  public final AppCompatTextView labelText;

  public final LinearLayoutCompat container;

  public final RichLayoutEditor child;

  public LabeledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, LinearLayoutCompat container, RichLayoutEditor child,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.container = container;
    this.child = child;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
