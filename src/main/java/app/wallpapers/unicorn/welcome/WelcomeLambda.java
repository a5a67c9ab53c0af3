package app.wallpapers.unicorn.welcome;

import B1.w_2;

public final class WelcomeLambda implements L1.a_2 {
    public final int caseIndex;
    public final PrivacyHandler owner;

    public WelcomeLambda(PrivacyHandler owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 accepts the privacy terms and returns w_2.INSTANCE, and 1 shows the exit dialog. Any
        // other index opens the privacy policy.
        switch (caseIndex) {
            case 0:
                owner.onPrivacyAccepted();
                return w_2.INSTANCE;
            case 1:
                return PrivacyHandler.showExitDialog(owner);
            default:
                return PrivacyHandler.openPrivacyPolicy(owner);
        }
    }
}
