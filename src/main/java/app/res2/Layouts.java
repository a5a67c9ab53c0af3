/*
 * Assigns each layout name a fixed int through a public static field, with values ascending in the
 * character-code order of the names. The fields are static and not final, so they are read at run
 * time rather than inlined.
 */
package app.res2;

public final class Layouts {
  public static int activity_main=2131558428;

  public static int activity_welcome=2131558429;

  public static int card_choices_layout=2131558435;

  public static int dialog_offline=2131558452;

  public static int fragment_favorites=2131558454;

  public static int fragment_home=2131558455;

  public static int fragment_my_gallery=2131558456;

  public static int fragment_set_as_wallpaper=2131558457;

  public static int fragment_wallpaper=2131558458;

  public static int item_ads=2131558462;

  public static int item_ads_full_screen=2131558463;

  public static int item_ads_full_screen_inline=2131558464;

  public static int item_card=2131558465;

  public static int item_chip=2131558466;

  public static int item_header=2131558467;

  public static int item_image_full_screen=2131558468;

  public static int item_image_full_width=2131558469;

  public static int item_image_thumbnail=2131558470;

  /**
   * Jumps 59 past item_image_thumbnail (2131558470), so layout values are not consecutive.
   */
  public static int offline_message_layout=2131558529;

  public static int page_memory_game=2131558530;

  public static int privacy_container_layout=2131558547;

  public static int shimmer_row=2131558551;
}
