/*
 * Declares the base binding for a titled list layout and keeps its title, container and recycler
 * view in final fields. setVariable returns false for every id, so this layout accepts no binding
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, LinearLayoutCompat container, RecyclerView recyclerView,
      AppCompatTextView titleBreadcrumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public final AppCompatTextView title;

  public final LinearLayoutCompat container;

  public final RecyclerView recyclerView;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
