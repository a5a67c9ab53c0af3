/*
 * Gives each id name a fixed int in a public static field, so other code can use a name in place
 * of a raw number. Values rise strictly with the names in character-code order, so no two fields
 * share a value, and gaps between neighbours are common. The fields are static but not final, so
 * each use reads the field at run time and none can be a switch case label.
 */
package app.res2;

public final class Ids {
  /**
   * adContainer (2131361862) precedes ad_advertiser_view (2131361863) because an uppercase letter
   * has a lower character code than an underscore; the same rule places cardView before
   * card_media.
   */
  public static int adContainer=2131361862;

  public static int ad_advertiser_view=2131361863;

  public static int ad_badge=2131361864;

  public static int ad_body_view=2131361865;

  public static int ad_call_to_action_view=2131361866;

  public static int ad_container=2131361867;

  public static int ad_headline_view=2131361868;

  public static int ad_icon_view=2131361869;

  public static int ad_media_view=2131361870;

  /**
   * Another uppercase-before-underscore pair: appBarLayout is 2131361884 and app_navigation is
   * 2131361885.
   */
  public static int appBarLayout=2131361884;

  public static int app_navigation=2131361885;

  public static int blockOverlay=2131361906;

  public static int bottomActionContainer=2131361909;

  public static int bottomActions=2131361910;

  public static int bottomGradientBg=2131361911;

  public static int bottomNavigationView=2131361912;

  /**
   * The btn fields hold consecutive values 2131361923 to 2131361937, and a name that extends
   * another, such as btnBackToHome after btnBack, follows it directly.
   */
  public static int btnAccept=2131361923;

  public static int btnBack=2131361924;

  public static int btnBackToHome=2131361925;

  public static int btnClose=2131361926;

  public static int btnCloseOfflineWarning=2131361927;

  public static int btnCloseTips=2131361928;

  public static int btnDeny=2131361929;

  public static int btnFavorite=2131361930;

  public static int btnPrivacyLink=2131361931;

  public static int btnRestartGame=2131361932;

  public static int btnSet=2131361933;

  public static int btnSetAsHomeScreen=2131361934;

  public static int btnSetAsLockScreen=2131361935;

  public static int btnSetWallpaper=2131361936;

  public static int btnShare=2131361937;

  public static int cardBackImg=2131361942;

  public static int cardButtons=2131361943;

  public static int cardFrontImg=2131361944;

  public static int cardOfflineWarning=2131361945;

  public static int cardSetWallpaper=2131361946;

  public static int cardTips=2131361947;

  public static int cardView=2131361948;

  public static int card_media=2131361949;

  public static int centerHorizontal=2131361953;

  public static int chipAddFavorite=2131361962;

  public static int chipDownload=2131361963;

  public static int chipGroup=2131361964;

  public static int chipShare=2131361965;

  public static int choicesContainer=2131361966;

  public static int collapsingToolbarLayout=2131361976;

  public static int content_footer=2131361983;

  public static int content_footer_headline=2131361984;

  public static int darkModeBtn=2131361996;

  /**
   * divider is 2131362018, 22 above darkModeBtn (2131361996).
   */
  public static int divider=2131362018;

  public static int downloadingAnim=2131362019;

  public static int downloadingCardView=2131362020;

  public static int downloadingContainer=2131362021;

  public static int downloadingIndicator=2131362022;

  public static int downloadingTitle=2131362023;

  public static int emptyCard=2131362042;

  public static int emptyCardImg=2131362043;

  public static int emptyFavoritesCard=2131362044;

  public static int endGameCard=2131362047;

  public static int engGameCountTxt=2131362049;

  public static int engGameImg=2131362050;

  public static int engGameTitleTxt=2131362051;

  public static int fabHideElements=2131362058;

  /**
   * Names such as favoritesToHome share one numbering with every other field here, so
   * favoritesToHome (2131362061) and homeToFavorites (2131362103) get unrelated values.
   */
  public static int favoritesFragment=2131362060;

  public static int favoritesToHome=2131362061;

  public static int favoritesToSetWallpaper=2131362062;

  public static int favoritesToWallpaper=2131362063;

  public static int feedbackCardView=2131362064;

  public static int feedbackTxt=2131362065;

  public static int fragmentContainerView=2131362079;

  public static int frameLayout=2131362081;

  public static int headerImageView=2131362094;

  public static int headerTitle=2131362095;

  public static int homeFragment=2131362101;

  public static int homeTitle=2131362102;

  public static int homeToFavorites=2131362103;

  public static int homeToMemoryGame=2131362104;

  public static int homeToSettings=2131362105;

  public static int homeToWallpaper=2131362106;

  public static int imageHeader=2131362117;

  public static int imageView=2131362118;

  public static int loadingAnim=2131362142;

  public static int loadingCardView=2131362143;

  public static int loadingContainer=2131362144;

  public static int loadingTxt=2131362145;

  public static int loadingUnicorn=2131362146;

  public static int main=2131362151;

  public static int memoryGameFragment=2131362177;

  public static int mockClock=2131362181;

  public static int mockDay=2131362182;

  public static int mockElements=2131362183;

  public static int mockIcon1=2131362184;

  public static int mockIcon2=2131362185;

  public static int mockIcon3=2131362186;

  public static int myGalleryFragment=2131362218;

  public static int myGalleryToSetWallpaper=2131362219;

  public static int native_ad_view=2131362220;

  public static int newImagesContainer=2131362233;

  public static int newsTitle=2131362234;

  public static int offlineBtnPlayGame=2131362244;

  public static int offlineCard=2131362245;

  public static int offlineContent=2131362246;

  public static int offlineHintToPlayTxt=2131362247;

  /**
   * offlineImage (2131362248) precedes offlineImg (2131362249) because after the shared prefix
   * offlineIm, a sorts before g.
   */
  public static int offlineImage=2131362248;

  public static int offlineImg=2131362249;

  public static int offlineInfo=2131362250;

  public static int offlineMessage=2131362251;

  public static int offlineMessageLayout=2131362252;

  public static int offlineQuote=2131362253;

  public static int offlineTxt=2131362254;

  public static int offlineWarningImg=2131362255;

  public static int offlineWarningTxt=2131362256;

  public static int onlineContent=2131362262;

  public static int overlayTutorial=2131362279;

  public static int placeholder_image=2131362293;

  public static int privacyBinding=2131362301;

  public static int privacyContainer=2131362302;

  public static int privacyImg=2131362303;

  public static int privacyText=2131362304;

  public static int progressIndicator=2131362305;

  public static int recyclerView=2131362312;

  public static int runAnim=2131362326;

  public static int scrollView=2131362335;

  public static int setWallpaperFragment=2131362352;

  public static int setWallpaperIcon=2131362353;

  public static int setWallpaperText=2131362354;

  /**
   * settingsBtn (2131362355) follows setWallpaperText (2131362354) because uppercase W sorts
   * before lowercase t.
   */
  public static int settingsBtn=2131362355;

  public static int settingsFragment=2131362356;

  public static int shimmerFrameLayout=2131362359;

  public static int toolbar=2131362436;

  public static int tutoImage=2131362452;

  public static int tutoImage1=2131362453;

  public static int tutoText=2131362454;

  public static int tutoText1=2131362455;

  /**
   * tutorialGestureBg (2131362456) comes after tutoText1 because lowercase r sorts after uppercase
   * T.
   */
  public static int tutorialGestureBg=2131362456;

  public static int tutorialGestureBox=2131362457;

  public static int tutorialGestureBox2=2131362458;

  public static int txtSetWallpaper=2131362459;

  public static int txtTitle=2131362460;

  /**
   * The last two values, 2131362475 and 2131362476, follow a gap of 15 after txtTitle
   * (2131362460).
   */
  public static int wallpaperFragment=2131362475;

  public static int wallpaperToSetWallpaper=2131362476;
}
