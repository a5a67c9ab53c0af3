/*
 * Click listener whose kind picks the action: kind 0 invokes owner as a Function0, kind 1 passes
 * owner to r_2.e, and any other kind calls h on owner as a SearchView.
 */
package app.core.custom.extensions;

import android.view.View;

import com.google.android.material.datepicker.r_2;
import com.google.android.material.search.SearchView;

import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Owner comes before kind here.
     */
    public ClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((Function0<?>) owner).invoke();
                return;
            case 1:
                r_2.e((r_2) owner);
                return;
            default:
                ((SearchView) owner).h();
                return;
        }
    }
}
