/*
 * Binds the privacy prompt: accept, deny and policy-link buttons plus an image and a text, all
 * under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res2.Ids;

public final class PrivacyBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnAccept;
    public final MaterialButton btnDeny;
    public final MaterialButton btnPrivacyLink;
    public final ImageView privacyImg;
    public final TextView privacyText;

    public PrivacyBinding(ConstraintLayout rootView, MaterialButton btnAccept, MaterialButton btnDeny,
            MaterialButton btnPrivacyLink, ImageView privacyImg, TextView privacyText) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDeny = btnDeny;
        this.btnPrivacyLink = btnPrivacyLink;
        this.privacyImg = privacyImg;
        this.privacyText = privacyText;
    }

    public static PrivacyBinding bind(View root) {
        // No lookup is null-checked, so a missing id leaves its field null instead of failing;
        // each result's type is inferred from its parameter, so an unexpected view class throws
        // ClassCastException.
        return new PrivacyBinding((ConstraintLayout) root, root.findViewById(Ids.btnAccept), root.findViewById(Ids.btnDeny),
                root.findViewById(Ids.btnPrivacyLink), root.findViewById(Ids.privacyImg), root.findViewById(Ids.privacyText));
    }
}
