/*
 * Dialog click listener that ignores which button was pressed and always passes the dialog to
 * PrivacyHandler.exitApp for its owner.
 */
package app.wallpapers.unicorn.welcome;

import android.content.DialogInterface;

public final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {
    public final PrivacyHandler owner;

    public WelcomeDialogClickListener(PrivacyHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrivacyHandler.exitApp(owner, dialogInterface);
    }
}
