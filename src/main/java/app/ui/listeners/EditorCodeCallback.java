/*
 * Rich editor text-change callback that stores the editor's current text in the checkout fragment
 * under a fixed attribute code.
 */
package app.ui.listeners;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorCodeCallback implements RichEditor.OnTextChangeListener {
    public final String $code;
    public final CheckoutFragment this$0;

    @Override
    public final void onTextChange(String text) {
        CheckoutFragment checkoutFragment = this.this$0;
        String code = this.$code;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        Intrinsics.checkNotNullParameter(code, "$code");
        // Runs on every change, so each new text overwrites the value stored earlier for the same
        // code.
        checkoutFragment.putAttributeValue(code, text.toString());
    }

    public EditorCodeCallback(CheckoutFragment checkoutFragment, String code) {
        this.this$0 = checkoutFragment;
        this.$code = code;
    }
}
