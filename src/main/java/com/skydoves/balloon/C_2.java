/*
 * Six public static int fields whose numbers run consecutively in the alphabetical order of their
 * names. None are final.
 */
package com.skydoves.balloon;

public final class C_2 {
    public static int Balloon_Elastic_Anim = 2132082700;
    public static int Balloon_Fade_Anim = 2132082701;
    public static int Balloon_None_Anim = 2132082702;
    public static int Balloon_Normal_Anim = 2132082703;
    public static int Balloon_Normal_Dispose_Anim = 2132082704;
    public static int Balloon_Overshoot_Anim = 2132082705;
}
