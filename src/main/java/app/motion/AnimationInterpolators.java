/*
 * Collects shared animation timing values. These are a ladder of duration constants from 50 to
 * 1600, a few durations and delays for specific uses, and interpolators built once when the class
 * loads. The two bottom-navigation interpolators are exposed through static getters that return
 * the same object on every call. The five cubic-curve interpolators are set in a static block and
 * kept private.
 */
package app.motion;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public final class AnimationInterpolators {

    public static final AnimationInterpolators INSTANCE = new AnimationInterpolators();
    /**
     * The values rise in steps of 50 up to 600, then in steps of 100 up to 1100, and end at 1600.
     */
    public static final long SHORT1 = 50;
    public static final long SHORT2 = 100;
    public static final long SHORT3 = 150;
    public static final long SHORT4 = 200;
    public static final long MEDIUM1 = 250;
    public static final long MEDIUM2 = 300;
    public static final long MEDIUM3 = 350;
    public static final long MEDIUM4 = 400;
    public static final long LONG1 = 450;
    public static final long LONG2 = 500;
    public static final long LONG3 = 550;
    public static final long LONG4 = 600;
    public static final long EXTRA_LONG1 = 700;
    public static final long EXTRA_LONG2 = 800;
    public static final long EXTRA_LONG3 = 900;
    public static final long EXTRA_LONG4 = 1000;
    public static final long EXTRA_LONG5 = 1100;
    public static final long EXTRA_LONG6 = 1600;
    public static final long BOTTOM_NAV_EXIT = 175;
    public static final long BOTTOM_NAV_ENTER = 225;
    public static final long CAROUSEL_DAILY_DURATION = 20000;
    public static final long CAROUSEL_DAILY_DELAY = 1000;

    public static final long BALLOON_AUTO_DISMISS = 8000;
    public static final long DOWNLOAD_CONFIRMATION_DELAY = 8625;
    /**
     * Built once at class load. A linear curve maps each input fraction to itself, so 0.4 of the
     * elapsed time gives 0.4 of the progress.
     */
    private static final TimeInterpolator BOTTOM_NAV_ENTER_INTERPOLATOR = new LinearInterpolator();
    public static TimeInterpolator getBottomNavEnterInterpolator() {
        return BOTTOM_NAV_ENTER_INTERPOLATOR;
    }

    private static final TimeInterpolator BOTTOM_NAV_EXIT_INTERPOLATOR = new LinearInterpolator();
    public static TimeInterpolator getBottomNavExitInterpolator() {
        return BOTTOM_NAV_EXIT_INTERPOLATOR;
    }

    private static final PathInterpolator easingEmphasizedDecelerate;

    static {
        // Assigning to fields declared further down is legal because each use is the left side of
        // an assignment. Those declarations carry no initializer, so the values set here stand.
        // Each curve runs from (0,0) to (1,1) through the two given control points.
        easingEmphasizedDecelerate = new PathInterpolator(0.05f, 0.7f, 0.1f, 1f);
        easingEmphasizedAccelerate = new PathInterpolator(0.3f, 0f, 0.8f, 0.15f);
        easingStandard = new PathInterpolator(0.2f, 0f, 0f, 1f);
        // Control points (0,0) and (0,1) make progress rise fastest at the start and level off
        // toward the end.
        easingStandardDecelerate = new PathInterpolator(0f, 0f, 0f, 1f);
        easingStandardAccelerate = new PathInterpolator(0.3f, 0f, 1f, 1f);
    }

    private static final PathInterpolator easingEmphasizedAccelerate;

    private static final PathInterpolator easingStandard;

    private static final PathInterpolator easingStandardDecelerate;




    private static final PathInterpolator easingStandardAccelerate;

}
