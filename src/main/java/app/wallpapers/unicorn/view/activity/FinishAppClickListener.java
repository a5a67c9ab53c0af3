/*
 * Dialog button handler that dismisses the dialog, then finishes the activity together with the
 * activities below it in the task that share its affinity.
 */
package app.wallpapers.unicorn.view.activity;

import android.content.DialogInterface;

public final class FinishAppClickListener implements DialogInterface.OnClickListener {
    public final BaseMainActivity activity;

    public FinishAppClickListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.finishAffinity();
    }
}
