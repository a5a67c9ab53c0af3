package app.wallpapers.unicorn.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action for the privacy screen that runs one handler call chosen by caseIndex.
 */
public final class PrivacyButtonAction implements Function0<Object> {
    public final int caseIndex;
    public final PrivacyHandler owner;

    public PrivacyButtonAction(PrivacyHandler owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 accepts the privacy terms and returns Unit.INSTANCE, and 1 shows the exit dialog. Any
        // other index opens the privacy policy.
        switch (caseIndex) {
            case 0:
                owner.onPrivacyAccepted();
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and default return whatever the handler returns. Only case 0 always
                // returns Unit.
                return PrivacyHandler.showExitDialog(owner);
            default:
                return PrivacyHandler.openPrivacyPolicy(owner);
        }
    }
}
