/*
 * Gives each dimension name a fixed int held in a public static field, so other code can pass the
 * name where the number is needed. Values rise strictly in the character-code order of the field
 * names, not in order of size, and leave gaps, so no field can be derived from another. The fields
 * are static but not final, so they are not constant expressions: each use reads the field at run
 * time and none may serve as a switch case label.
 */
package app.res2;

/**
 * Being final with only static fields, the class cannot be extended and an instance would hold no
 * state.
 */
public final class Dimens {
  public static int bottom_nav_min_height=2131165266;

  public static int bottom_nav_min_height_with_margin=2131165267;

  public static int bottom_padding_for_frags=2131165268;

  /**
   * Values skip numbers here: bottom_padding_for_frags is 2131165268 and this field is 2131165271,
   * so adding one to the previous field does not give the next.
   */
  public static int button_corner_radius_large=2131165271;

  public static int button_corner_radius_medium=2131165272;

  public static int button_corner_radius_small=2131165273;

  public static int button_height_large=2131165274;

  public static int button_height_medium=2131165275;

  public static int button_height_small=2131165276;

  public static int button_min_width_large=2131165277;

  public static int button_min_width_medium=2131165278;

  public static int button_min_width_small=2131165279;

  /**
   * The six corner_ fields take consecutive values 2131165291 to 2131165296 in name order, which
   * puts corner_larger (2131165294) between corner_large and corner_medium.
   */
  public static int corner_extra_large=2131165291;

  public static int corner_extra_small=2131165292;

  public static int corner_large=2131165293;

  public static int corner_larger=2131165294;

  public static int corner_medium=2131165295;

  public static int corner_small=2131165296;

  /**
   * The icon_size_ fields run without gaps from 2131165358 to 2131165367, in name order rather
   * than size order.
   */
  public static int icon_size_large=2131165358;

  public static int icon_size_larger=2131165359;

  public static int icon_size_medium=2131165360;

  public static int icon_size_micro=2131165361;

  public static int icon_size_normal=2131165362;

  public static int icon_size_small=2131165363;

  public static int icon_size_xlarge=2131165364;

  public static int icon_size_xxlarge=2131165365;

  public static int icon_size_xxxlarge=2131165366;

  public static int icon_size_xxxxlarge=2131165367;

  /**
   * Jumps 429 past icon_size_xxxxlarge (2131165367), the widest gap in the class.
   */
  public static int min_touch_target_size=2131165796;

  public static int negative_spacing_large=2131165995;

  public static int negative_spacing_larger=2131165996;

  public static int negative_spacing_minimum=2131165997;

  public static int negative_spacing_normal=2131165998;

  public static int negative_spacing_normal_large=2131165999;

  public static int negative_spacing_small=2131166000;

  public static int negative_spacing_smaller=2131166001;

  public static int negative_spacing_xlarge=2131166002;

  public static int negative_spacing_xxlarge=2131166003;

  public static int negative_spacing_xxxlarge=2131166004;

  public static int original_card_height=2131166020;

  /**
   * The spacing_ fields hold 2131166029 to 2131166041 and lead straight into text_size_body_large
   * at 2131166042.
   */
  public static int spacing_large=2131166029;

  public static int spacing_larger=2131166030;

  public static int spacing_minimum=2131166031;

  public static int spacing_normal=2131166032;

  public static int spacing_normal_large=2131166033;

  public static int spacing_normal_larger=2131166034;

  public static int spacing_normal_small=2131166035;

  public static int spacing_small=2131166036;

  public static int spacing_smaller=2131166037;

  public static int spacing_xlarge=2131166038;

  public static int spacing_xxlarge=2131166039;

  public static int spacing_xxxlarge=2131166040;

  public static int spacing_xxxxlarge=2131166041;

  /**
   * The text_size_ fields fill 2131166042 to 2131166056 without gaps, grouped body, display,
   * headline, label, title and, within each group, large, medium, small.
   */
  public static int text_size_body_large=2131166042;

  public static int text_size_body_medium=2131166043;

  public static int text_size_body_small=2131166044;

  public static int text_size_display_large=2131166045;

  public static int text_size_display_medium=2131166046;

  public static int text_size_display_small=2131166047;

  public static int text_size_headline_large=2131166048;

  public static int text_size_headline_medium=2131166049;

  public static int text_size_headline_small=2131166050;

  public static int text_size_label_large=2131166051;

  public static int text_size_label_medium=2131166052;

  public static int text_size_label_small=2131166053;

  public static int text_size_title_large=2131166054;

  public static int text_size_title_medium=2131166055;

  public static int text_size_title_small=2131166056;
}
