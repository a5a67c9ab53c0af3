package logging;

/**
 * Holds only a flag and a tag, both fixed at construction.
 */
public final class Logger {
    private final boolean enabled;
    private final String logTag;

    public Logger(boolean enabled, String logTag) {
        this.enabled = enabled;
        this.logTag = logTag;
    }
}
