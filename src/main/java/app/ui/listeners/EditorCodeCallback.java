package app.ui.listeners;

import jp.wasabeef.richeditor.RichEditor;

import l.n.c.i_2;

/**
 * Stores the editor's content under the captured field code on every text change, so the stored
 * value always follows the latest edit.
 */
public final class EditorCodeCallback implements RichEditor.OnTextChangeListener {
    public final String $code;
    public final CheckoutFragment this$0;

    @Override
    public final void onTextChange(String text) {
        CheckoutFragment checkoutFragment = this.this$0;
        String code = this.$code;
        int defaultIndex = CheckoutFragment.DEFAULT_INDEX;
        i_2.e(checkoutFragment, "this$0");
        i_2.e(code, "$code");
        checkoutFragment.storeFieldValue(code, text.toString());
    }

    public EditorCodeCallback(CheckoutFragment checkoutFragment, String code) {
        this.this$0 = checkoutFragment;
        this.$code = code;
    }
}
