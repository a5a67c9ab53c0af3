package com.skydoves.balloon;

import android.view.View;

public final class f_2 implements View.OnClickListener {
    public final int a;
    public final h_2 b;

    public f_2(h_2 owner, int action) {
        a = action;
        b = owner;
    }

    // Forwards the click to one of two handlers on the owner, chosen by the action index.
    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                h_2.g(b);
                return;
            // Every index other than 0 lands here, and only this branch passes the clicked view
            // on.
            default:
                h_2.f(b, view);
                return;
        }
    }
}
