/*
 * Binds each drawable name to a fixed int in a public static field, so other code can refer to a
 * drawable by field name. Values climb strictly in the character-code order of the names, with
 * gaps between some neighbours. Being static but not final, every field is read at run time
 * instead of being inlined, and none can be a switch case label.
 */
package app.res2;

public final class Drawables {
  /**
   * The bg_ fields take consecutive values 2131230857 to 2131230867, and
   * bottom_app_bar_title_foreground follows at 2131230868.
   */
  public static int bg_card_questions=2131230857;

  public static int bg_circle=2131230858;

  public static int bg_corner_large=2131230859;

  public static int bg_corner_large_bottom=2131230860;

  public static int bg_corner_large_top=2131230861;

  public static int bg_corner_small=2131230862;

  public static int bg_gradient_alpha=2131230863;

  public static int bg_gradient_alpha_horizontal=2131230864;

  public static int bg_round_pop_up_menu=2131230865;

  public static int bg_shimmer=2131230866;

  public static int bg_solid=2131230867;

  public static int bottom_app_bar_title_foreground=2131230868;

  /**
   * card_00 through card_25 are consecutive, so card_n equals card_00 plus n; for example card_07
   * is 2131230877 + 7 = 2131230884.
   */
  public static int card_00=2131230877;

  public static int card_01=2131230878;

  public static int card_02=2131230879;

  public static int card_03=2131230880;

  public static int card_04=2131230881;

  public static int card_05=2131230882;

  public static int card_06=2131230883;

  public static int card_07=2131230884;

  public static int card_08=2131230885;

  public static int card_09=2131230886;

  public static int card_10=2131230887;

  public static int card_11=2131230888;

  public static int card_12=2131230889;

  public static int card_13=2131230890;

  public static int card_14=2131230891;

  public static int card_15=2131230892;

  public static int card_16=2131230893;

  public static int card_17=2131230894;

  public static int card_18=2131230895;

  public static int card_19=2131230896;

  public static int card_20=2131230897;

  public static int card_21=2131230898;

  public static int card_22=2131230899;

  public static int card_23=2131230900;

  public static int card_24=2131230901;

  public static int card_25=2131230902;

  /**
   * card_back sits right after card_25, at 2131230903, so card_00 plus 26 lands on card_back
   * rather than on a numbered card.
   */
  public static int card_back=2131230903;

  /**
   * Jumps 25 past card_back (2131230903), leaving a gap before the next value.
   */
  public static int end_game=2131230928;

  public static int gradient_background=2131230931;

  /**
   * Within the ic_ names a digit sorts before any letter, which is why ic_2k takes the lowest ic_
   * value, 2131230932.
   */
  public static int ic_2k=2131230932;

  public static int ic_arrow_back=2131230933;

  /**
   * Three above ic_arrow_back (2131230933), so ic_ values are not consecutive either.
   */
  public static int ic_arrow_forward=2131230936;

  public static int ic_bookmark_heart=2131230937;

  public static int ic_check=2131230944;

  public static int ic_chevron_backward=2131230945;

  public static int ic_chevron_forward=2131230946;

  public static int ic_close=2131230949;

  public static int ic_cookie=2131230950;

  public static int ic_crop=2131230951;

  public static int ic_crop_rotate=2131230952;

  public static int ic_dark_mode=2131230953;

  public static int ic_download=2131230954;

  public static int ic_download_balloon=2131230955;

  public static int ic_favorite=2131230956;

  public static int ic_fhd=2131230957;

  public static int ic_fullscreen=2131230958;

  public static int ic_fullscreen_exit=2131230959;

  public static int ic_gallery=2131230960;

  public static int ic_game=2131230961;

  public static int ic_gdpr=2131230962;

  public static int ic_hd=2131230963;

  public static int ic_heart_check=2131230964;

  public static int ic_hide_elements=2131230965;

  public static int ic_home=2131230966;

  public static int ic_launcher_background=2131230968;

  public static int ic_launcher_foreground=2131230969;

  public static int ic_menu=2131230973;

  public static int ic_mock_camera=2131230974;

  public static int ic_mock_email=2131230975;

  public static int ic_mock_music=2131230976;

  public static int ic_notification_color=2131230981;

  public static int ic_notification_share=2131230982;

  public static int ic_notification_white=2131230983;

  public static int ic_options=2131230984;

  public static int ic_policy=2131230985;

  public static int ic_quote=2131230986;

  public static int ic_reset=2131230987;

  public static int ic_screenshot=2131230988;

  public static int ic_screenshot_tablet=2131230989;

  public static int ic_sd=2131230990;

  public static int ic_send=2131230992;

  public static int ic_settings=2131230993;

  public static int ic_tag=2131230994;

  public static int ic_tutorial_prefs=2131230995;

  public static int ic_uhd=2131230996;

  public static int ic_wallpaper=2131230997;

  public static int ic_wifi_off=2131230998;

  /**
   * img_card_back (2131230999) and card_back (2131230903) are separate fields with separate
   * values.
   */
  public static int img_card_back=2131230999;

  public static int img_unicorn_heart=2131231000;

  public static int img_unicorn_offline=2131231001;

  public static int img_unicorn_privacy=2131231002;

  public static int img_unicorn_sad=2131231003;

  public static int img_unicorn_skate=2131231004;

  public static int img_unicorn_sleep=2131231005;

  public static int img_unicorn_sleep_alpha=2131231006;

  public static int img_unicorn_star=2131231007;

  /**
   * The mock_ic_ values 2131231030 to 2131231032 share no number with the ic_mock_ values
   * 2131230974 to 2131230976, despite the similar names.
   */
  public static int mock_ic_camera=2131231030;

  public static int mock_ic_email=2131231031;

  public static int mock_ic_phone=2131231032;

  public static int placeholder_header=2131231086;

  /**
   * Sits 93 above placeholder_header (2131231086); the three tuto_ fields end the class at
   * 2131231179 to 2131231181.
   */
  public static int tuto_pinch=2131231179;

  public static int tuto_swipe=2131231180;

  public static int tuto_tap=2131231181;
}
