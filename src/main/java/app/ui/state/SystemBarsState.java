/*
 * Holds an immutable snapshot of system bar settings: whether the status and navigation bars show,
 * a status-bar color identifier and an int trigger. Equality covers all four values.
 */
package app.ui.state;

import app.res2.ColorResources;

public final class SystemBarsState {
    private final boolean showStatus;
    private final boolean showNav;
    private final int statusBarColor;
    private final int trigger;

    /**
     * Chains through SystemBarsState(int) to the four-argument constructor.
     */
    public SystemBarsState() {
        this(0);
    }

    /**
     * The parameters come in a different order from the fields: color and trigger first, then the
     * two visibility flags.
     */
    public SystemBarsState(int statusBarColor, int trigger, boolean showStatus, boolean showNav) {
        this.showStatus = showStatus;
        this.showNav = showNav;
        this.statusBarColor = statusBarColor;
        this.trigger = trigger;
    }

    // The argument is not used; always builds the default state.
    public SystemBarsState(int mask) {
        // The default state hides the status bar, shows the navigation bar, uses
        // ColorResources.transparent as the color and sets trigger to 0.
        this(ColorResources.transparent, 0, false, true);
    }

    public final boolean getShowNav() {
        return showNav;
    }

    public final boolean getShowStatus() {
        return showStatus;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final int getTrigger() {
        return trigger;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemBarsState)) {
            return false;
        }
        SystemBarsState other = (SystemBarsState) o;
        if (showStatus != other.showStatus) {
            return false;
        }
        if (showNav != other.showNav) {
            return false;
        }
        if (statusBarColor != other.statusBarColor) {
            return false;
        }
        // trigger takes part in equality, so two states with the same bars and color but different
        // triggers, such as 0 and 1, compare unequal.
        return trigger == other.trigger;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(showStatus);
        result = result * 31 + Boolean.hashCode(showNav);
        result = result * 31 + Integer.hashCode(statusBarColor);
        return result * 31 + Integer.hashCode(trigger);
    }

    @Override
    public final String toString() {
        return "SystemBarsState(showStatus=" + showStatus + ", showNav=" + showNav + ", statusBarColor="
                + statusBarColor + ", trigger=" + trigger + ")";
    }
}
