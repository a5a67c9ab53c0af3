package app.prefs

import android.content.Context
import android.content.SharedPreferences
import logging.Logger

/**
 * Хранилище настроек приложения на SharedPreferences.
 */
class SharedPrefsHandler(context: Context) {
  
  /// Логгер
  private val log = Logger(false, this::class.java.simpleName)
  
  companion object {
    /// Флаг ограниченной обработки данных для рекламы
    const val PREFS_GAD_STRING = "gad_rdp"
    const val PREFS_GAD_INT_VALUE = 1
    
    /// Строка приватности IAB US Privacy
    const val PREFS_IAB_STRING = "IABUSPrivacy_String"
    const val PREFS_IAB_STRING_VALUE = "1YNY"
    
    /// Статус принятия пользовательского соглашения
    const val PRIVACY_POLICY_STRING = "privacy_policy_status"
    
    /// Согласие на cookies для рекламы в приложении
    const val PREFS_GAD_CONSENT_COOKIES_STRING = "gad_has_consent_for_cookies"
    const val PREFS_GAD_CONSENT_COOKIES_INT_VALUE = 1
    
    /// Режим темной темы
    const val PREFS_DARK_MODE = "_813_dark_mode"
    
    /// Пройдено ли обучение
    const val PREFS_TUTORIAL = "_813_tutorial"
    
    /// Количество запусков приложения
    const val PREFS_APP_RUN_COUNT = "_813_app_run_count"
    // With nothing stored, the first increment saves 1.
    const val DEFAULT_RUN_COUNT = 0
    
    /// Ежедневное напоминание часы
    const val PREFS_ALERT_HOUR = "_813_daily_alert_hour"
    const val PREFS_ALERT_DEFAULT_HOUR = 10
    
    /// Ежедневное напоминание минуты
    const val PREFS_ALERT_MINUTE = "_813_daily_alert_minute"
    const val PREFS_ALERT_DEFAULT_MINUTE = 0
    
    /// Разрешение на показ Ежедневного напоминания
    const val PREFS_ALERT_PERMISSION = "_813_daily_alert_permission"
    /// Включено ли Ежедневное напоминание
    const val PREFS_ALERT_ENABLED = "_813_daily_alert_enabled"
    
    /// Имя файла префов
    private const val PREFS_NAME = "_813_wall_unicorn_prefs"
  }
  
  /// Префы
  private val preferences: SharedPreferences
  
  /**
   * Установка флага использования темной темы.
   */
  fun setDarkMode(isDarkMode: Boolean) {
    // apply() updates the in-memory value at once, so readers see it immediately, and writes to
    // disk in the background.
    val editor = preferences.edit()
    editor.putBoolean(PREFS_DARK_MODE, isDarkMode)
    editor.apply()
  }
  
  /**
   * Сохранение статуса принятия пользовательского соглашения.
   */
  fun setPrivacyPolicyStatus(isAccepted: Boolean) {
    // Declining only stores false. Ad privacy flags written by an earlier acceptance are not
    // removed.
    val editor = preferences.edit()
    editor.putBoolean(PRIVACY_POLICY_STRING, isAccepted)
    editor.apply()
    
    /// При принятии записываем флаги приватности для рекламы
    if (isAccepted) {
      // A second, separate edit: the policy flag and the ad privacy flags are applied as two
      // writes, the policy flag first.
      val editor = preferences.edit()
      editor.putInt(PREFS_GAD_STRING, PREFS_GAD_INT_VALUE)
      editor.putString(PREFS_IAB_STRING, PREFS_IAB_STRING_VALUE)
      editor.putInt(PREFS_GAD_CONSENT_COOKIES_STRING, PREFS_GAD_CONSENT_COOKIES_INT_VALUE)
      editor.apply()
    }
  }
  
  /**
   * Засчитываем обучение.
   */
  fun setTutorialDone() {
    val editor = preferences.edit()
    editor.putBoolean(PREFS_TUTORIAL, true)
    editor.apply()
  }
  
  /**
   * Сохраняем разрешение на показ напоминания раз в день.
   */
  fun setDailyAlertPermission(isAllowed: Boolean) {
    val editor = preferences.edit()
    editor.putBoolean(PREFS_ALERT_PERMISSION, isAllowed)
    editor.apply()
  
    log.i("Daily alert permission has been changed to %s", isAllowed)
  }
  
  /**
   * Добавляем еще одну сессию.
   */
  fun incrementRunCount() {
    /// Добавляем наш запуск
    val count = getRunCount() + 1
    // Adding one is a separate read and write. At Int.MAX_VALUE the sum wraps to Int.MIN_VALUE.
    val editor = preferences.edit()
    editor.putInt(PREFS_APP_RUN_COUNT, count)
    editor.apply()
  
    log.i("Run count has been incremented. Want to know how much? Call getRunCount()!")
  }
  
  /**
   * Сколько раз пользователь запускал приложение.
   */
  fun getRunCount(): Int {
    /// Достаем кол-во запусков из префов
    val count = preferences.getInt(PREFS_APP_RUN_COUNT, DEFAULT_RUN_COUNT)
    
    log.i("Run count has been called. Returning %d", count)
    return count
  }
  
  /**
   * Получить часы ежедневного напоминания.
   */
  fun getAlertHour(): Int {
    // Returns 10 until an hour is stored. Together with the minute default, the time reads as
    // 10:00.
    return preferences.getInt(PREFS_ALERT_HOUR, PREFS_ALERT_DEFAULT_HOUR)
      .also {
        log.i("Daily alert hour have been called. Returning %d", it)
      }
  }
  
  /**
   * Получить минуты ежедневного напоминания.
   */
  fun getAlertMinute(): Int {
    return preferences.getInt(PREFS_ALERT_MINUTE, PREFS_ALERT_DEFAULT_MINUTE)
      .also {
        log.i("Daily alert minute have been called. Returning %d", it)
      }
  }
  
  /**
   * Находятся ли мы в режиме темной темы?
   */
  fun isDarkMode(): Boolean {
    // Returns false until a value is stored.
    return preferences.getBoolean(PREFS_DARK_MODE, false)
  }
  
  /**
   * Принял ли пользователь пользовательское соглашение?
   */
  fun isPrivacyPolicyAccepted(): Boolean {
    return preferences.getBoolean(PRIVACY_POLICY_STRING, false)
  }
  
  /**
   * Пройдено ли обучение
   */
  fun isTutorialDone(): Boolean {
    return preferences.getBoolean(PREFS_TUTORIAL, false)
  }
  
  /**
   * Включено ли Ежедневное напоминание?
   */
  fun isDailyAlertEnabled(): Boolean {
    // Reads a key distinct from the one setDailyAlertPermission writes, and returns false until
    // that key is stored.
    return preferences.getBoolean(PREFS_ALERT_ENABLED, false)
      .also {
        log.i("Daily alert enabled status requested. It is %s", it)
      }
  }
  
  /**
   * Forgets the daily alert's time and whether it is on.
   */
  fun resetAlertPrefs() {
    preferences.edit().remove(PREFS_ALERT_HOUR).remove(PREFS_ALERT_MINUTE).remove(PREFS_ALERT_ENABLED).apply()
  }

  /**
   * Stores the daily alert at its default time, 10:00, and marks it on.
   */
  fun saveAlertPrefs() {
    preferences.edit()
      .putInt(PREFS_ALERT_HOUR, PREFS_ALERT_DEFAULT_HOUR)
      .putInt(PREFS_ALERT_MINUTE, PREFS_ALERT_DEFAULT_MINUTE)
      .putBoolean(PREFS_ALERT_ENABLED, true)
      .apply()
  }

  /**
   * Removes every stored setting.
   */
  fun clear() {
    preferences.edit().clear().apply()
  }

  /**
   * Runs after the property initializers above, so log already exists here. No method may be
   * called before this assigns preferences. The run count read here only logs it; its value is
   * discarded.
   */
  init {
    /// Подключаем префы
    preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    /// Читаем счет запусков
    getRunCount()
  }
}
