/*
 * Inflates the dialog_offline layout with no parent and exposes its FrameLayout root and a close
 * button, the one view bind looks up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.res2.Ids;
import app.res2.Layouts;

public final class OfflineDialogBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    public OfflineDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout parameters; whatever shows it must
        // attach it.
        return bind(inflater.inflate(Layouts.dialog_offline, null, false));
    }

    @NonNull
    public static OfflineDialogBinding bind(@NonNull View root) {
        // The root must be a FrameLayout or the cast throws ClassCastException; a layout without
        // the btnClose id leaves btnClose null.
        return new OfflineDialogBinding((FrameLayout) root, root.findViewById(Ids.btnClose));
    }
}
