/*
 * Gives each string name a fixed int in a public static field; the field holds that number only,
 * not any text. Values rise strictly in the character-code order of the names, with gaps, so
 * neighbours can differ by more than one. The fields are static but not final, so each use reads
 * the field at run time and none can be a switch case label.
 */
package app.res2;

public final class Strings {
  /**
   * accept holds the number 2132017179; whatever text goes with it is not stored in this class.
   */
  public static int accept=2132017179;

  public static int ad=2132017180;

  public static int admob_app_id=2132017181;

  public static int admob_app_id_debug=2132017182;

  public static int alertContentText=2132017183;

  public static int alertContentTitle=2132017184;

  /**
   * Two above alertContentTitle (2132017184), showing a skipped number.
   */
  public static int app_name=2132017186;

  public static int back=2132017188;

  public static int chipFavoriteAdd=2132017205;

  public static int chipFavoriteRemove=2132017206;

  public static int close=2132017208;

  public static int com_google_firebase_crashlytics_mapping_file_id=2132017209;

  public static int congratulations=2132017228;

  public static int descAddFavorites=2132017231;

  public static int descCardBack=2132017232;

  public static int descCardFront=2132017233;

  public static int descFabHideElements=2132017234;

  public static int descImageViewSetWallpaper=2132017235;

  public static int descRecyclerViewFavorites=2132017236;

  public static int descRecyclerViewFullScreen=2132017237;

  public static int descRecyclerViewHome=2132017238;

  public static int dialogCloseTheAppMessage=2132017240;

  public static int dialogCloseTheAppTitle=2132017241;

  public static int dialogOfflineInfo=2132017242;

  public static int dialogOfflineInfoSmall=2132017243;

  public static int download=2132017244;

  public static int downloadingImage=2132017245;

  public static int emptyAndOfflineMessage=2132017246;

  public static int emptyFavoritesHint=2132017247;

  public static int emptyFavoritesMessage=2132017248;

  public static int emptyGalleryHint=2132017249;

  public static int failedToDownloadImage=2132017256;

  public static int favorites=2132017260;

  public static int favoritesAppBarQuote=2132017261;

  public static int fun=2132017262;

  public static int gcm_defaultSenderId=2132017263;

  public static int gettingImageReady=2132017264;

  public static int goToGalleryButtonHint=2132017265;

  public static int goToMemoryGame=2132017266;

  public static int google_api_key=2132017267;

  public static int google_app_id=2132017268;

  public static int google_crash_reporting_api_key=2132017269;

  public static int google_storage_bucket=2132017270;

  public static int home=2132017272;

  public static int homeAllWallpapersTitle=2132017273;

  public static int homeAppBarQuote=2132017274;

  public static int homeDailyWallpapersTitle=2132017275;

  public static int homeScreen=2132017276;

  public static int imageDownloaded=2132017278;

  public static int loading=2132017280;

  public static int loadingAds=2132017281;

  public static int lockScreen=2132017282;

  /**
   * memoryGameAppBarQuote jumps 39 past lockScreen (2132017282).
   */
  public static int memoryGameAppBarQuote=2132017321;

  public static int memoryGameMoveCount=2132017322;

  public static int memoryGameRestart=2132017323;

  /**
   * myGallery jumps 63 past memoryGameRestart (2132017323).
   */
  public static int myGallery=2132017386;

  public static int myGalleryAppBarQuote=2132017387;

  public static int native_ph_body_view=2132017391;

  public static int native_ph_call_to_action=2132017392;

  public static int native_ph_headline=2132017393;

  public static int no=2132017396;

  public static int placeholderClock=2132017414;

  public static int placeholderDate=2132017415;

  /**
   * The prefs_ fields run without gaps from 2132017417 to 2132017429, ordered gdpr, header,
   * policy, privacy, tutorial, and feed straight into privacyButtonText at 2132017430.
   */
  public static int prefs_gdpr=2132017417;

  public static int prefs_gdpr_summary=2132017418;

  public static int prefs_gdpr_title=2132017419;

  public static int prefs_header_app_settings=2132017420;

  public static int prefs_header_privacy_gdpr=2132017421;

  public static int prefs_policy=2132017422;

  public static int prefs_policy_summary=2132017423;

  public static int prefs_policy_title=2132017424;

  public static int prefs_privacy=2132017425;

  public static int prefs_privacy_summary=2132017426;

  public static int prefs_privacy_title=2132017427;

  public static int prefs_tutorial_summary=2132017428;

  public static int prefs_tutorial_title=2132017429;

  public static int privacyButtonText=2132017430;

  public static int privacyMessage=2132017431;

  public static int privacyUrl=2132017432;

  public static int project_id=2132017433;

  public static int reject=2132017434;

  /**
   * setWallpaper (2132017446) precedes settingWallpaper (2132017447) because uppercase W sorts
   * before lowercase t.
   */
  public static int setWallpaper=2132017446;

  public static int settingWallpaper=2132017447;

  public static int settingWallpaperConfirmation=2132017448;

  public static int settingWallpaperError=2132017449;

  public static int share=2132017450;

  public static int tipBackButton=2132017455;

  public static int tipChipDownload=2132017456;

  public static int tipChipFavorite=2132017457;

  public static int tipChipShare=2132017458;

  /**
   * tutorialMoveAround jumps 114 past tipChipShare (2132017458), the widest gap in the class.
   */
  public static int tutorialMoveAround=2132017572;

  public static int tutorialPinchToZoom=2132017573;

  public static int tutorialSingleTap=2132017574;

  public static int tutorialSwipe=2132017575;

  /**
   * yes, at 2132017579, holds the highest value in the class, matching its name sorting last.
   */
  public static int yes=2132017579;
}
