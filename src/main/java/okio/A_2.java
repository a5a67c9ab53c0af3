/*
 * Creates the java.util.logging logger named okio.Okio once, at class load, and returns it from
 * a().
 */
package okio;

import java.util.logging.Logger;

/** Internal logging for Okio. */
public final class A_2 {

	public static final int a = 0;

	private static final Logger logger = Logger.getLogger("okio.Okio");

	public static final Logger a() {
		return logger;
	}
}
