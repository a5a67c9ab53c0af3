package logging;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Holds only a flag and a tag, both fixed at construction. When the flag is set, each call goes to
 * Timber under the tag; the lambda forms build their message only then.
 */
public final class Logger {
    private final boolean enabled;
    private final String logTag;

    public Logger(boolean enabled, String logTag) {
        this.enabled = enabled;
        this.logTag = logTag;
    }

    public String getTag() {
        return logTag;
    }

    private Timber.Tree tree() {
        return Timber.tag(logTag);
    }

    public void v(String message, Object... args) { if (enabled) tree().v(message, args); }

    public void d(String message, Object... args) { if (enabled) tree().d(message, args); }

    public void i(String message, Object... args) { if (enabled) tree().i(message, args); }

    public void w(String message, Object... args) { if (enabled) tree().w(message, args); }

    public void e(String message, Object... args) { if (enabled) tree().e(message, args); }

    public void e(String message, Throwable error) { if (enabled) tree().e(error, message); }

    /** The bare forms carry no message, so there is nothing to log. */
    public void i() { }

    public void d() { }

    public void i(String detail, Function0<String> message) { if (enabled) tree().i("%s: %s", message.invoke(), detail); }

    public void v(Function0<String> message) { if (enabled) tree().v(message.invoke()); }

    public void d(Function0<String> message) { if (enabled) tree().d(message.invoke()); }

    public void i(Function0<String> message) { if (enabled) tree().i(message.invoke()); }

    public void w(Function0<String> message) { if (enabled) tree().w(message.invoke()); }

    public void e(Function0<String> message) { if (enabled) tree().e(message.invoke()); }

    public void e(Throwable error, Function0<String> message) { if (enabled) tree().e(error, message.invoke()); }

    public void logD(String message) { d(message); }

    public void logI(String message) { i(message); }

    public void debug(String message) { d(message); }

    public void info(String message) { i(message); }

    public void error(String message) { e(message); }
}
