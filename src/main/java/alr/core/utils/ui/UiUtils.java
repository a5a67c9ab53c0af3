package alr.core.utils.ui;

public final class UiUtils {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final UiUtils INSTANCE = new UiUtils();
}
