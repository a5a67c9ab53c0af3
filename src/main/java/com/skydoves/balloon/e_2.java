package com.skydoves.balloon;

public final class e_2 implements Runnable {
    public final int a;
    public final h_2 b;

    /**
     * Holds the owner and the action index; neither changes after construction.
     */
    public e_2(h_2 owner, int action) {
        a = action;
        b = owner;
    }

    // Runs one of two callbacks on the owner, chosen by the action index.
    @Override
    public final void run() {
        switch (a) {
            case 0:
                h_2.e(b);
                return;
            // Every index other than 0 lands in this branch.
            default:
                h_2.h(b);
                return;
        }
    }
}
