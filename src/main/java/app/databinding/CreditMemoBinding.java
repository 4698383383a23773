/*
 * Base binding with no exposed views that carries a credit memo list model and a credit memo
 * actions handler, both set through setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.CreditMemoList;

import app.ui.handlers.CreditMemoActions;

public abstract class CreditMemoBinding extends ViewDataBinding {
    public CreditMemoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public CreditMemoList creditMemo;
    public CreditMemoActions viewModel;

    public abstract void setCreditMemo(CreditMemoList model);
    public abstract void setViewModel(CreditMemoActions viewModel);
}
