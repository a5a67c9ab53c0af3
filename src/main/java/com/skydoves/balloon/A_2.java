/*
 * Seven public static int fields, each mapping a name to a fixed number. None are final, so any
 * code can reassign them.
 */
package com.skydoves.balloon;

public final class A_2 {
    public static int balloon = 2131361894;
    public static int balloon_arrow = 2131361896;
    public static int balloon_card = 2131361897;
    public static int balloon_content = 2131361898;
    public static int balloon_text = 2131361899;
    public static int balloon_wrapper = 2131361900;
    public static int balloonOverlayView = 2131361895;
}
