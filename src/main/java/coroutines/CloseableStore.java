/*
 * Holds closeables, some under string keys and some unkeyed, and closes every held one when
 * clear() runs. Both adders read the volatile cleared flag first, and once it is set they close
 * the new closeable at once instead of storing it. One lock guards both collections. clear()
 * closes keyed entries before unkeyed ones, each in insertion order.
 */
package coroutines;

import common.UnitValue;

import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableStore {
    private final Set<AutoCloseable> closeables = new LinkedHashSet();
    private volatile boolean isCleared;
    private final Map<String, AutoCloseable> keyToCloseables = new LinkedHashMap();
    private final LockObject lock = new LockObject();

    /**
     * A null argument is ignored, and any exception thrown by close() is rethrown wrapped in a
     * RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void addCloseable(Closeable closeable) {
        if (this.isCleared) {
            closeQuietly(closeable);
            return;
        }
        synchronized (this.lock) {
            this.closeables.add(closeable);
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    // Stores the closeable under the key and closes whatever was stored there before.
    public final void putCloseable(String str, AutoCloseable closeable) {
        if (this.isCleared) {
            closeQuietly(closeable);
            return;
        }
        AutoCloseable put;
        synchronized (this.lock) {
            // If the same instance is put twice under one key, put returns that instance, so it is
            // closed while still stored.
            put = this.keyToCloseables.put(str, closeable);
        }
        closeQuietly(put);
    }

    public final void clear() {
        if (!this.isCleared) {
            // The flag is set before the lock is taken, so adds that check it afterwards close
            // their argument rather than store it.
            this.isCleared = true;
            synchronized (this.lock) {
                for (AutoCloseable closeable : this.keyToCloseables.values()) {
                    closeQuietly(closeable);
                }
                for (AutoCloseable closeable : this.closeables) {
                    closeQuietly(closeable);
                }
                this.closeables.clear();
                UnitValue unit = UnitValue.INSTANCE;
            }
        }
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        T t;
        synchronized (this.lock) {
            t = (T) this.keyToCloseables.get(key);
        }
        return t;
    }
}
