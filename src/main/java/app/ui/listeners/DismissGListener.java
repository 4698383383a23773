/*
 * Dialog button handler that dismisses the dialog and then calls onPromptClosed on the checkout
 * fragment; the clicked button index is ignored, so each wired button acts alike.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissGListener implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CheckoutFragment host;

    public DismissGListener(final CheckoutFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface,
                              final int i)
    {
        final CheckoutFragment host = this.host;
        dialogInterface.dismiss();

        // Take the appropriate action
        host.onPromptClosed();
    }
}
