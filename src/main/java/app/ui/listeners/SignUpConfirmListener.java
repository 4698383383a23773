/*
 * Confirm handler for the sign-up sheet that closes the dialog, sets showOptional to true on the
 * fragment's binding, and then reloads the form through loadSignUpForm.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SignUpConfirmListener implements DialogInterface.OnClickListener {
    public final SignUpBottomSheetFragment fragment;

    public SignUpConfirmListener(SignUpBottomSheetFragment signUpBottomSheet) {
        this.fragment = signUpBottomSheet;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The flag is set before loadSignUpForm is called, so the binding already holds true when
        // the reload starts.
        fragment.getBinding().setShowOptional(Boolean.TRUE);
        fragment.loadSignUpForm();
    }
}
