/*
 * A singleton that holds a private default key string, plus a nested singleton implementing
 * Extras.Key for String values.
 */
package coroutines;

import extras.Extras;

public final class ViewModelProviderKeys {

    public static final ViewModelProviderKeys INSTANCE = new ViewModelProviderKeys();

    private static final String VIEW_MODEL_PROVIDER_DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public static final class DefaultKeyProvider implements Extras.Key<String> {
        public static final DefaultKeyProvider INSTANCE = new DefaultKeyProvider();
    }
}
