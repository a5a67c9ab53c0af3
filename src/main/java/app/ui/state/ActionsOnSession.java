/*
 * Immutable value holding fifteen int counters for one session: swipes, ad shows and clicks, image
 * actions and timeSpent. Every instance is built through the full constructor. The shorter
 * constructors give an all-zero instance. copy$default derives a new instance from an old one,
 * using a bit mask to choose which fields to keep. equals, hashCode and toString all cover the
 * same fifteen fields in the constructor's parameter order, so instances that are equal by value
 * also hash alike.
 */
package app.ui.state;

public final class ActionsOnSession {
    /**
     * All fields are final, so an instance never changes after construction; the constructor
     * stores each value unchecked, negatives included.
     */
    private final int adInlineClick;
    private final int adInlineShow;
    private final int adInterClick;
    private final int adInterShow;
    private final int adNativeClick;
    private final int adNativeShow;
    private final int adSwipes;
    private final int imgDownload;
    private final int imgFav;
    private final int imgSetAsLock;
    private final int imgSetAsWall;
    private final int imgSetIntention;
    private final int imgShares;
    private final int imgSwipes;
    private final int timeSpent;

    public ActionsOnSession() {
        // Chains through the one-int constructor, so the result has all fifteen fields at zero.
        this(0);
    }

    public ActionsOnSession(int mask) {
        // Passes zero for all fifteen fields to the full constructor.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * This parameter order is the order that the copy$default mask bits, equals, hashCode and
     * toString follow; swapping two int arguments still compiles, so callers must keep it.
     */
    public ActionsOnSession(int imgSwipes, int adSwipes, int adInterShow, int adInterClick, int adNativeShow, int adNativeClick, int adInlineShow, int adInlineClick, int imgDownload, int imgShares, int imgFav, int imgSetIntention, int imgSetAsWall, int imgSetAsLock, int timeSpent) {
        this.imgSwipes = imgSwipes;
        this.adSwipes = adSwipes;
        this.adInterShow = adInterShow;
        this.adInterClick = adInterClick;
        this.adNativeShow = adNativeShow;
        this.adNativeClick = adNativeClick;
        this.adInlineShow = adInlineShow;
        this.adInlineClick = adInlineClick;
        this.imgDownload = imgDownload;
        this.imgShares = imgShares;
        this.imgFav = imgFav;
        this.imgSetIntention = imgSetIntention;
        this.imgSetAsWall = imgSetAsWall;
        this.imgSetAsLock = imgSetAsLock;
        this.timeSpent = timeSpent;
    }

    // Copies actionsOnSession; each bit set in mask keeps that field's old value. imgSetIntention is always kept.
    public static ActionsOnSession copy$default(ActionsOnSession actionsOnSession, int imgSwipes, int adSwipes, int adInterShow, int adInterClick, int adNativeShow, int adNativeClick, int adInlineShow, int adInlineClick, int imgDownload, int imgShares, int imgFav, int imgSetAsWall, int imgSetAsLock, int timeSpent, int mask) {
        // Bit k stands for the k-th constructor parameter counting from zero. With mask 16385
        // (bits 1 and 16384), imgSwipes and timeSpent come from actionsOnSession and the other
        // twelve fields from the arguments. With mask 0, only imgSetIntention comes from the old
        // instance. A null actionsOnSession throws NullPointerException whatever the mask, since
        // imgSetIntention is always read from it.
        return new ActionsOnSession((mask & 1) != 0 ? actionsOnSession.imgSwipes : imgSwipes, (mask & 2) != 0 ? actionsOnSession.adSwipes : adSwipes, (mask & 4) != 0 ? actionsOnSession.adInterShow : adInterShow, (mask & 8) != 0 ? actionsOnSession.adInterClick : adInterClick, (mask & 16) != 0 ? actionsOnSession.adNativeShow : adNativeShow, (mask & 32) != 0 ? actionsOnSession.adNativeClick : adNativeClick, (mask & 64) != 0 ? actionsOnSession.adInlineShow : adInlineShow, (mask & 128) != 0 ? actionsOnSession.adInlineClick : adInlineClick, (mask & 256) != 0 ? actionsOnSession.imgDownload : imgDownload, (mask & 512) != 0 ? actionsOnSession.imgShares : imgShares, (mask & 1024) != 0 ? actionsOnSession.imgFav : imgFav, actionsOnSession.imgSetIntention, (mask & 4096) != 0 ? actionsOnSession.imgSetAsWall : imgSetAsWall, (mask & 8192) != 0 ? actionsOnSession.imgSetAsLock : imgSetAsLock, (mask & 16384) != 0 ? actionsOnSession.timeSpent : timeSpent);
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make equality
        // one-sided.
        if (!(obj instanceof ActionsOnSession)) {
            return false;
        }
        ActionsOnSession actionsOnSession = (ActionsOnSession)obj;
        // Fields are compared one by one in constructor order, returning false at the first
        // difference.
        if (this.imgSwipes != actionsOnSession.imgSwipes) {
            return false;
        }
        if (this.adSwipes != actionsOnSession.adSwipes) {
            return false;
        }
        if (this.adInterShow != actionsOnSession.adInterShow) {
            return false;
        }
        if (this.adInterClick != actionsOnSession.adInterClick) {
            return false;
        }
        if (this.adNativeShow != actionsOnSession.adNativeShow) {
            return false;
        }
        if (this.adNativeClick != actionsOnSession.adNativeClick) {
            return false;
        }
        if (this.adInlineShow != actionsOnSession.adInlineShow) {
            return false;
        }
        if (this.adInlineClick != actionsOnSession.adInlineClick) {
            return false;
        }
        if (this.imgDownload != actionsOnSession.imgDownload) {
            return false;
        }
        if (this.imgShares != actionsOnSession.imgShares) {
            return false;
        }
        if (this.imgFav != actionsOnSession.imgFav) {
            return false;
        }

        if (this.imgSetIntention != actionsOnSession.imgSetIntention) {
            return false;
        }

        if (this.imgSetAsWall != actionsOnSession.imgSetAsWall) {
            return false;
        }
        if (this.imgSetAsLock != actionsOnSession.imgSetAsLock) {
            return false;
        }
        return this.timeSpent == actionsOnSession.timeSpent;
    }

    public final int getAdInlineClick() {
        return this.adInlineClick;
    }

    public final int getAdInlineShow() {
        return this.adInlineShow;
    }

    public final int getAdInterClick() {
        return this.adInterClick;
    }

    public final int getAdInterShow() {
        return this.adInterShow;
    }

    public final int getAdNativeClick() {
        return this.adNativeClick;
    }

    public final int getAdNativeShow() {
        return this.adNativeShow;
    }

    public final int getAdSwipes() {
        return this.adSwipes;
    }

    public final int getImgDownload() {
        return this.imgDownload;
    }

    public final int getImgFav() {
        return this.imgFav;
    }

    public final int getImgSetAsLock() {
        return this.imgSetAsLock;
    }

    public final int getImgSetAsWall() {
        return this.imgSetAsWall;
    }

    public final int getImgSetIntention() {
        return this.imgSetIntention;
    }

    public final int getImgShares() {
        return this.imgShares;
    }

    public final int getImgSwipes() {
        return this.imgSwipes;
    }

    public final int getTimeSpent() {
        return this.timeSpent;
    }


    public final int hashCode() {
        // Integer.hashCode returns its argument, so this computes a base-31 polynomial over the
        // fields in constructor order, with imgSwipes weighted by 31 to the 14th power and
        // timeSpent by 1; int overflow wraps silently. Example: with only imgSetAsLock = 2, the
        // loop ends at (0 + 2) * 31 = 62, and adding timeSpent 0 gives 62.
        int result = Integer.hashCode(this.imgSwipes) * 31;
        for (int field : new int[] {this.adSwipes, this.adInterShow, this.adInterClick, this.adNativeShow, this.adNativeClick, this.adInlineShow, this.adInlineClick, this.imgDownload, this.imgShares, this.imgFav, this.imgSetIntention, this.imgSetAsWall, this.imgSetAsLock}) {
            result = (result + Integer.hashCode(field)) * 31;
        }
        return Integer.hashCode(this.timeSpent) + result;
    }

    public final String toString() {
        // Each field is read into a local before building, so the text depends only on these
        // fifteen values.
        int imgSwipes = this.imgSwipes;
        int adSwipes = this.adSwipes;
        int adInterShow = this.adInterShow;
        int adInterClick = this.adInterClick;
        int adNativeShow = this.adNativeShow;
        int adNativeClick = this.adNativeClick;
        int adInlineShow = this.adInlineShow;
        int adInlineClick = this.adInlineClick;
        int imgDownload = this.imgDownload;
        int imgShares = this.imgShares;
        int imgFav = this.imgFav;
        int imgSetIntention = this.imgSetIntention;
        int imgSetAsWall = this.imgSetAsWall;
        int imgSetAsLock = this.imgSetAsLock;
        int timeSpent = this.timeSpent;
        // Lists every field as name=value in constructor order, for example
        // ActionsOnSession(imgSwipes=0, adSwipes=0, ..., timeSpent=0) for the no-argument
        // instance.
        StringBuilder builder = new StringBuilder("ActionsOnSession(imgSwipes=").append(imgSwipes).append(", adSwipes=").append(adSwipes).append(", adInterShow=");
        builder.append(adInterShow).append(", adInterClick=").append(adInterClick).append(", adNativeShow=");
        builder.append(adNativeShow).append(", adNativeClick=").append(adNativeClick).append(", adInlineShow=");
        builder.append(adInlineShow).append(", adInlineClick=").append(adInlineClick).append(", imgDownload=");
        builder.append(imgDownload).append(", imgShares=").append(imgShares).append(", imgFav=");
        builder.append(imgFav).append(", imgSetIntention=").append(imgSetIntention).append(", imgSetAsWall=");
        builder.append(imgSetAsWall).append(", imgSetAsLock=").append(imgSetAsLock).append(", timeSpent=");
        return builder.append(timeSpent).append(")").toString();
    }
}
