/*
 * List item handler on the sign-up sheet that stores the picked position as the gender on the form
 * model bound to the SignUpBottomSheetFragment.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.models.user.SignUpFormModel;

public final class GenderItemClickListener implements AdapterView.OnItemClickListener {
    public final SignUpBottomSheetFragment fragment;

    public GenderItemClickListener(SignUpBottomSheetFragment signUpBottomSheet) {
        this.fragment = signUpBottomSheet;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SignUpFormModel signUpFormModel = fragment.getBinding().getFormModel();
        // checkNotNull throws NullPointerException if the binding has no form model yet, so the
        // model must be bound before a pick arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNull(signUpFormModel);
        // The raw position index is stored, so picking the third entry sets gender to 2.
        signUpFormModel.setGender(i);
    }
}
