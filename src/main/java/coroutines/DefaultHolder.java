package coroutines;

/**
 * Has only a single shared instance and no fields or behaviour.
 */
public final class DefaultHolder {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
