/*
 * Forwards each text change in a rich text editor to the account info activity, which saves the
 * editor's current content as the value of the attribute identified by code.
 */
package app.listeners;

import com.lorvilia.mobikul.activities.AccountInfoActivity;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoHtmlListener implements RichEditor.OnTextChangeListener {

    public final AccountInfoActivity activity;
    public final String code;

    public AccountInfoHtmlListener(AccountInfoActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onTextChange(String text) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(code, "$code");
        // A null text throws here before any update.
        activity.updateAttribute(code, text.toString());
    }

}
