/*
 * Abstract binding for a titled container with a RecyclerView. The constructor accepts the title,
 * container, list and an error text view in that order, and keeps the first three as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {
    public TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, LinearLayoutCompat container, RecyclerView recyclerView, AppCompatTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    // views
    public final AppCompatTextView titleText;

    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

}
