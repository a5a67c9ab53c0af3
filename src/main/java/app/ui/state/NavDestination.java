/*
 * Models the navigation targets as value objects and maps each one to a fragment id from Ids. Four
 * targets are singletons whose equals accepts any instance of their class; three carry one boolean
 * and compare by it. getFragmentId checks the subclasses in a fixed order and returns null for the
 * two wallpaper targets, so callers must handle null before using the id.
 */
package app.ui.state;

import app.res2.Ids;

public abstract class NavDestination {
    /**
     * toString returns a fragment name rather than this class's own name. hashCode is a constant,
     * which matches equals treating all MyGalleryDestination instances as equal.
     */
    public static final class MyGalleryDestination extends NavDestination {
        public static final MyGalleryDestination INSTANCE = new MyGalleryDestination();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MyGalleryDestination)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2031960123;
        }

        @Override
        public final String toString() {
            return "MyGalleryFragment";
        }
    }

    /**
     * Same singleton pattern as MyGalleryDestination. getFragmentId returns null for it, just as
     * for WallpaperDestination.
     */
    public static final class SetWallpaperDestination extends NavDestination {
        public static final SetWallpaperDestination INSTANCE = new SetWallpaperDestination();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetWallpaperDestination)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -230885247;
        }

        @Override
        public final String toString() {
            return "SetWallpaperFragment";
        }
    }

    public static final class SettingsDestination extends NavDestination {
        public static final SettingsDestination INSTANCE = new SettingsDestination();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SettingsDestination)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1604530788;
        }

        @Override
        public final String toString() {
            return "SettingsFragment";
        }
    }

    /**
     * Same singleton pattern as MyGalleryDestination. It is the last case getFragmentId checks
     * before throwing.
     */
    public static final class MemoryGameDestination extends NavDestination {
        public static final MemoryGameDestination INSTANCE = new MemoryGameDestination();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MemoryGameDestination)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 714058388;
        }

        @Override
        public final String toString() {
            return "MemoryGameFragment";
        }
    }

    /**
     * isAds is the only state. Two values are equal exactly when their isAds flags match, and
     * getFragmentId returns null for either flag.
     */
    public static final class WallpaperDestination extends NavDestination {
        private final boolean isAds;

        public WallpaperDestination(boolean isAds) {
            this.isAds = isAds;
        }

        public final boolean isAds() {
            return isAds;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WallpaperDestination)) {
                return false;
            }
            WallpaperDestination other = (WallpaperDestination) o;
            return isAds == other.isAds;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isAds);
        }

        @Override
        public final String toString() {
            return "WallpaperFragment(isAds=" + isAds + ")";
        }
    }

    /**
     * isLoading takes part in equals and hashCode but has no getter, and getFragmentId ignores it.
     * HomeDestination(true) and HomeDestination(false) are unequal, yet both map to
     * Ids.homeFragment.
     */
    public static final class HomeDestination extends NavDestination {
        private final boolean isLoading;

        public HomeDestination(boolean isLoading) {
            this.isLoading = isLoading;
        }

        /**
         * Defaults isLoading to true, so new HomeDestination() equals new HomeDestination(true).
         */
        public HomeDestination() {
            this(true);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HomeDestination)) {
                return false;
            }
            HomeDestination other = (HomeDestination) o;
            return isLoading == other.isLoading;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isLoading);
        }

        @Override
        public final String toString() {
            return "HomeFragment(isLoading=" + isLoading + ")";
        }
    }

    public static final class FavoritesDestination extends NavDestination {
        private final boolean isLoading;

        public FavoritesDestination(boolean isLoading) {
            this.isLoading = isLoading;
        }

        /**
         * Same default as HomeDestination: new FavoritesDestination() equals new
         * FavoritesDestination(true).
         */
        public FavoritesDestination() {
            this(true);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoritesDestination)) {
                return false;
            }
            FavoritesDestination other = (FavoritesDestination) o;
            return isLoading == other.isLoading;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isLoading);
        }

        @Override
        public final String toString() {
            return "FavoritesFragment(isLoading=" + isLoading + ")";
        }
    }

    // Fragment id for this destination; wallpaper screens have none.
    public final Integer getFragmentId() {
        // Home and Favorites carry a field, so they are matched with instanceof, which covers both
        // isLoading values. Singletons are matched with equals against INSTANCE, which succeeds
        // for any instance of that class.
        if (this instanceof HomeDestination) {
            return Integer.valueOf(Ids.homeFragment);
        } else if (equals(MyGalleryDestination.INSTANCE)) {
            return Integer.valueOf(Ids.myGalleryFragment);
        } else if (this instanceof FavoritesDestination) {
            return Integer.valueOf(Ids.favoritesFragment);
        } else if (!(this instanceof WallpaperDestination) && !equals(SetWallpaperDestination.INSTANCE)) {
            if (equals(SettingsDestination.INSTANCE)) {
                return Integer.valueOf(Ids.settingsFragment);
            } else if (equals(MemoryGameDestination.INSTANCE)) {
                return Integer.valueOf(Ids.memoryGameFragment);
            }
            // Reached only by a NavDestination subclass that none of the checks above recognise.
            // The call then throws kotlin.NoWhenBranchMatchedException instead of returning a
            // value.
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            return null;
        }
    }
}
