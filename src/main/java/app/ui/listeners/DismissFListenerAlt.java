/*
 * Dialog button handler that dismisses the dialog and only then calls onAlertClosed on the
 * checkout fragment; the clicked button index is ignored, so every button wired here behaves
 * alike.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissFListenerAlt implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final CheckoutFragment host;

    public DismissFListenerAlt(final CheckoutFragment host)
    {
       this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        final CheckoutFragment host = this.host;
        // dismiss the dialog
        dialogInterface.dismiss();
        // Take the appropriate action
        host.onAlertClosed();
    }
}
