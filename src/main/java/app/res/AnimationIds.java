/*
 * Gives each name listed here a fixed int that other code reads through the field. The 34 values
 * rise by exactly 1 from one field to the next, 2130837504 to 2130837537, in the order they are
 * declared. None of them falls in DrawableIds' range of 2131230772 to 2131231090, so an int taken
 * from one class never equals one taken from the other.
 */
package app.res;

/**
 * Animator resource ids.
 *
 */
public final class AnimationIds {

    /**
     * These fields are static but not final. Javac doesn't inline them, so each read fetches the
     * field's current value, any code can reassign it, and none can serve as a switch case label.
     */
    public static int design_appbar_state_list_animator = 2130837504;

    /**
     * 2130837505 − 2130837504 = 1, the step that holds between every neighbouring pair in this
     * class.
     */
    public static int design_fab_hide_motion_spec = 2130837505;

    public static int design_fab_show_motion_spec = 2130837506;

    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;

    public static int m3_appbar_state_list_animator = 2130837513;

    public static int m3_btn_elevated_btn_state_list_anim = 2130837514;

    public static int m3_btn_state_list_anim = 2130837515;

    public static int m3_card_elevated_state_list_anim = 2130837516;

    public static int m3_card_state_list_anim = 2130837517;

    public static int m3_chip_state_list_anim = 2130837518;

    public static int m3_elevated_chip_state_list_anim = 2130837519;

    public static int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;

    public static int m3_extended_fab_change_size_expand_motion_spec = 2130837521;

    public static int m3_extended_fab_hide_motion_spec = 2130837522;

    public static int m3_extended_fab_show_motion_spec = 2130837523;

    public static int m3_extended_fab_state_list_animator = 2130837524;

    public static int mtrl_btn_state_list_anim = 2130837525;

    public static int mtrl_btn_unelevated_state_list_anim = 2130837526;

    public static int mtrl_card_state_list_anim = 2130837527;

    public static int mtrl_chip_state_list_anim = 2130837528;

    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;

    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;

    public static int mtrl_extended_fab_hide_motion_spec = 2130837531;

    public static int mtrl_extended_fab_show_motion_spec = 2130837532;

    public static int mtrl_extended_fab_state_list_animator = 2130837533;

    public static int mtrl_fab_hide_motion_spec = 2130837534;

    public static int mtrl_fab_show_motion_spec = 2130837535;

    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;

    /**
     * This is the last and largest value. 2130837537 − 2130837504 = 33, which with 34 fields
     * confirms the run has no gaps.
     */
    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
}
