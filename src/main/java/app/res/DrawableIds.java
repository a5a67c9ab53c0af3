/*
 * Gives each name listed here a fixed int that other code reads through the field. The 188 values
 * rise strictly in declaration order from 2131230772 to 2131231090, but they don't fill that span
 * of 319 numbers. They form eight runs that step by 1, with jumps between the runs, so never
 * derive one id by adding an offset to another; read each from its own field. The fields are
 * static but not final: javac doesn't inline them, any code may reassign them, and none can be a
 * switch case label.
 */
package app.res;

/**
 * Drawable resource ids.
 *
 */
public final class DrawableIds {

    /**
     * This is the smallest value in the class. It starts the longest run: 79 fields that climb by
     * exactly 1 through abc_vector_test, and 2131230850 − 2131230772 + 1 = 79.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230772;

    public static int abc_action_bar_item_background_material = 2131230773;

    public static int abc_btn_borderless_material = 2131230774;

    public static int abc_btn_check_material = 2131230775;

    public static int abc_btn_check_material_anim = 2131230776;

    /**
     * The number in the name is not an offset. The _000 and _015 fields hold neighbouring values,
     * 2131230777 and 2131230778.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230777;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230778;

    public static int abc_btn_colored_material = 2131230779;

    public static int abc_btn_default_mtrl_shape = 2131230780;

    public static int abc_btn_radio_material = 2131230781;

    public static int abc_btn_radio_material_anim = 2131230782;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230783;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230784;

    /**
     * The _00001 and _00012 fields are also just one apart, 2131230785 and 2131230786, whatever
     * their suffixes.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230785;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230786;

    public static int abc_cab_background_internal_bg = 2131230787;

    public static int abc_cab_background_top_material = 2131230788;

    public static int abc_cab_background_top_mtrl_alpha = 2131230789;

    public static int abc_control_background_material = 2131230790;

    public static int abc_dialog_material_background = 2131230791;

    public static int abc_edit_text_material = 2131230792;

    public static int abc_ic_ab_back_material = 2131230793;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230794;

    public static int abc_ic_clear_material = 2131230795;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230796;

    public static int abc_ic_go_search_api_material = 2131230797;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230798;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230799;

    public static int abc_ic_menu_overflow_material = 2131230800;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230801;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230802;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230803;

    public static int abc_ic_search_api_material = 2131230804;

    public static int abc_ic_voice_search_api_material = 2131230805;

    public static int abc_item_background_holo_dark = 2131230806;

    public static int abc_item_background_holo_light = 2131230807;

    public static int abc_list_divider_material = 2131230808;

    public static int abc_list_divider_mtrl_alpha = 2131230809;

    public static int abc_list_focused_holo = 2131230810;

    public static int abc_list_longpressed_holo = 2131230811;

    public static int abc_list_pressed_holo_dark = 2131230812;

    public static int abc_list_pressed_holo_light = 2131230813;

    public static int abc_list_selector_background_transition_holo_dark = 2131230814;

    public static int abc_list_selector_background_transition_holo_light = 2131230815;

    public static int abc_list_selector_disabled_holo_dark = 2131230816;

    public static int abc_list_selector_disabled_holo_light = 2131230817;

    public static int abc_list_selector_holo_dark = 2131230818;

    public static int abc_list_selector_holo_light = 2131230819;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230820;

    public static int abc_popup_background_mtrl_mult = 2131230821;

    public static int abc_ratingbar_indicator_material = 2131230822;

    public static int abc_ratingbar_material = 2131230823;

    public static int abc_ratingbar_small_material = 2131230824;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230825;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230826;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230827;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230828;

    public static int abc_scrubber_track_mtrl_alpha = 2131230829;

    public static int abc_seekbar_thumb_material = 2131230830;

    public static int abc_seekbar_tick_mark_material = 2131230831;

    public static int abc_seekbar_track_material = 2131230832;

    public static int abc_spinner_mtrl_am_alpha = 2131230833;

    public static int abc_spinner_textfield_background_material = 2131230834;

    public static int abc_star_black_48dp = 2131230835;

    public static int abc_star_half_black_48dp = 2131230836;

    public static int abc_switch_thumb_material = 2131230837;

    public static int abc_switch_track_mtrl_alpha = 2131230838;

    public static int abc_tab_indicator_material = 2131230839;

    public static int abc_tab_indicator_mtrl_alpha = 2131230840;

    public static int abc_text_cursor_material = 2131230841;

    public static int abc_text_select_handle_left_mtrl = 2131230842;

    public static int abc_text_select_handle_middle_mtrl = 2131230843;

    public static int abc_text_select_handle_right_mtrl = 2131230844;

    public static int abc_textfield_activated_mtrl_alpha = 2131230845;

    public static int abc_textfield_default_mtrl_alpha = 2131230846;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230847;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230848;

    public static int abc_textfield_search_material = 2131230849;

    /**
     * This field ends the first run, at 2131230850.
     */
    public static int abc_vector_test = 2131230850;

    /**
     * 2131230854 − 2131230850 = 4, the first gap in the list. This field and the next form a run
     * of two, ending at 2131230855.
     */
    public static int avd_hide_password = 2131230854;

    public static int avd_show_password = 2131230855;

    /**
     * This field is 14 above avd_show_password (2131230869 − 2131230855). It starts a run of eight
     * that ends at btn_radio_on_to_off_mtrl_animation, 2131230876.
     */
    public static int btn_checkbox_checked_mtrl = 2131230869;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230870;

    public static int btn_checkbox_unchecked_mtrl = 2131230871;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230872;

    public static int btn_radio_off_mtrl = 2131230873;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230874;

    public static int btn_radio_on_mtrl = 2131230875;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230876;

    /**
     * This is the largest jump in the class: 2131230923 − 2131230876 = 47. It starts a run of five
     * that ends at design_snackbar_background, 2131230927.
     */
    public static int design_fab_background = 2131230923;

    public static int design_ic_visibility = 2131230924;

    public static int design_ic_visibility_off = 2131230925;

    public static int design_password_eye = 2131230926;

    public static int design_snackbar_background = 2131230927;

    /**
     * This field is 7 above design_snackbar_background, and from here neighbouring values often
     * differ by more than 1.
     */
    public static int ic_arrow_back_black_24 = 2131230934;

    /**
     * This field is 4 above ic_arrow_back_black_24. It starts six values in a row, 2131230938 to
     * 2131230943, ending at ic_call_decline_low.
     */
    public static int ic_call_answer = 2131230938;

    public static int ic_call_answer_low = 2131230939;

    public static int ic_call_answer_video = 2131230940;

    public static int ic_call_answer_video_low = 2131230941;

    public static int ic_call_decline = 2131230942;

    public static int ic_call_decline_low = 2131230943;

    /**
     * This field is 4 above ic_call_decline_low and is followed directly by ic_clock_black_24dp at
     * 2131230948.
     */
    public static int ic_clear_black_24 = 2131230947;

    public static int ic_clock_black_24dp = 2131230948;

    /**
     * 2131230967 − 2131230948 = 19.
     */
    public static int ic_keyboard_black_24dp = 2131230967;

    /**
     * This field is 3 above ic_keyboard_black_24dp. It starts three values in a row, 2131230970 to
     * 2131230972.
     */
    public static int ic_m3_chip_check = 2131230970;

    public static int ic_m3_chip_checked_circle = 2131230971;

    public static int ic_m3_chip_close = 2131230972;

    /**
     * This field is 5 above ic_m3_chip_close. It starts four values in a row, 2131230977 to
     * 2131230980.
     */
    public static int ic_mtrl_checked_circle = 2131230977;

    public static int ic_mtrl_chip_checked_black = 2131230978;

    public static int ic_mtrl_chip_checked_circle = 2131230979;

    public static int ic_mtrl_chip_close_circle = 2131230980;

    /**
     * 2131230991 − 2131230980 = 11.
     */
    public static int ic_search_black_24 = 2131230991;

    /**
     * This field is 17 above ic_search_black_24. It starts a run of 22 that ends at
     * material_ic_menu_arrow_up_black_24dp, and 2131231029 − 2131231008 + 1 = 22.
     */
    public static int indeterminate_static = 2131231008;

    public static int m3_avd_hide_password = 2131231009;

    public static int m3_avd_show_password = 2131231010;

    public static int m3_bottom_sheet_drag_handle = 2131231011;

    public static int m3_password_eye = 2131231012;

    public static int m3_popupmenu_background_overlay = 2131231013;

    public static int m3_radiobutton_ripple = 2131231014;

    public static int m3_selection_control_ripple = 2131231015;

    public static int m3_tabs_background = 2131231016;

    public static int m3_tabs_line_indicator = 2131231017;

    public static int m3_tabs_rounded_line_indicator = 2131231018;

    public static int m3_tabs_transparent_background = 2131231019;

    public static int material_cursor_drawable = 2131231020;

    public static int material_ic_calendar_black_24dp = 2131231021;

    public static int material_ic_clear_black_24dp = 2131231022;

    public static int material_ic_edit_black_24dp = 2131231023;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231024;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231025;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231026;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231027;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231028;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231029;

    /**
     * This field is 4 above material_ic_menu_arrow_up_black_24dp. It starts a run of 51 that ends
     * at notify_panel_notification_icon_bg, and 2131231083 − 2131231033 + 1 = 51.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231033;

    public static int mtrl_checkbox_button = 2131231034;

    public static int mtrl_checkbox_button_checked_unchecked = 2131231035;

    public static int mtrl_checkbox_button_icon = 2131231036;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231037;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231038;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231039;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231040;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231041;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231042;

    public static int mtrl_checkbox_button_unchecked_checked = 2131231043;

    public static int mtrl_dialog_background = 2131231044;

    public static int mtrl_dropdown_arrow = 2131231045;

    public static int mtrl_ic_arrow_drop_down = 2131231046;

    public static int mtrl_ic_arrow_drop_up = 2131231047;

    public static int mtrl_ic_cancel = 2131231048;

    public static int mtrl_ic_check_mark = 2131231049;

    public static int mtrl_ic_checkbox_checked = 2131231050;

    public static int mtrl_ic_checkbox_unchecked = 2131231051;

    public static int mtrl_ic_error = 2131231052;

    public static int mtrl_ic_indeterminate = 2131231053;

    public static int mtrl_navigation_bar_item_background = 2131231054;

    public static int mtrl_popupmenu_background = 2131231055;

    public static int mtrl_popupmenu_background_overlay = 2131231056;

    public static int mtrl_switch_thumb = 2131231057;

    public static int mtrl_switch_thumb_checked = 2131231058;

    public static int mtrl_switch_thumb_checked_pressed = 2131231059;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231060;

    public static int mtrl_switch_thumb_pressed = 2131231061;

    public static int mtrl_switch_thumb_pressed_checked = 2131231062;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231063;

    public static int mtrl_switch_thumb_unchecked = 2131231064;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231065;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231066;

    public static int mtrl_switch_track = 2131231067;

    public static int mtrl_switch_track_decoration = 2131231068;

    public static int mtrl_tabs_default_indicator = 2131231069;

    public static int navigation_empty_icon = 2131231070;

    public static int notification_action_background = 2131231071;

    public static int notification_bg = 2131231072;

    public static int notification_bg_low = 2131231073;

    public static int notification_bg_low_normal = 2131231074;

    public static int notification_bg_low_pressed = 2131231075;

    public static int notification_bg_normal = 2131231076;

    public static int notification_bg_normal_pressed = 2131231077;

    public static int notification_icon_background = 2131231078;

    public static int notification_oversize_large_icon_bg = 2131231079;

    public static int notification_template_icon_bg = 2131231080;

    public static int notification_template_icon_low_bg = 2131231081;

    public static int notification_tile_bg = 2131231082;

    public static int notify_panel_notification_icon_bg = 2131231083;

    /**
     * This field is 5 above notify_panel_notification_icon_bg. It starts the last run of three,
     * which ends at tooltip_frame_light.
     */
    public static int test_level_drawable = 2131231088;

    public static int tooltip_frame_dark = 2131231089;

    /**
     * This is the largest value in the class. It lies 318 above the smallest, 2131231090 −
     * 2131230772.
     */
    public static int tooltip_frame_light = 2131231090;
}
