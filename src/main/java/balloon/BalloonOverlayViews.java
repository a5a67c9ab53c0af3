/*
 * Pairs a root overlay view, read through getRootView, with the balloon overlay view exposed as a
 * public final field; both are stored as passed, null included.
 */
package balloon;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

/**
 * Holder for combined overlay views: root view and balloon overlay.
 */
public final class BalloonOverlayViews {

    private final BalloonAnchorOverlayView rootView;

    public final BalloonAnchorOverlayView balloonOverlayView;

    public BalloonOverlayViews(BalloonAnchorOverlayView rootView, BalloonAnchorOverlayView balloonOverlayView) {
        this.rootView = rootView;
        this.balloonOverlayView = balloonOverlayView;
    }

    public final BalloonAnchorOverlayView getRootView() {
        return this.rootView;
    }
}
