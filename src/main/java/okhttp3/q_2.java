/*
 * Abstract class with no members of its own beyond NONE, an empty Companion and an empty nested
 * interface c_2.
 */
package okhttp3;

public abstract class q_2 {

	public static final Companion Companion = new Companion();

	/** Instance that overrides nothing. */
	public static final q_2 NONE = new q_2() {

	};

	public static final class Companion {
	}

	public interface c_2 {

	}
}
