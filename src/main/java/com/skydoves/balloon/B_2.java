/*
 * Two public static int fields mapping names to fixed numbers, neither final.
 */
package com.skydoves.balloon;

public final class B_2 {
    public static int balloon_layout_body = 2131558431;
    public static int balloon_layout_overlay = 2131558432;
}
