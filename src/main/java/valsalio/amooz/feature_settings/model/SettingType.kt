/*
 * Lists the settings a SettingItemModel row can stand for, with its type field telling rows apart.
 */
package valsalio.amooz.feature_settings.model

/**
 * Entry order sets each ordinal, so inserting or reordering constants shifts the ordinals of those
 * after them.
 */
enum class SettingType {
    DailyGoal,
    Store,
    General,
    Appearance,
    NotificationAndReminders,
    Comment,
    Communication,
    Introduce,
    AboutUs,
    SendLog,
    Report,
    ClearCache,
    SignOut,
    Leitner,
    LessonPlayer,
    AutomaticPronunciation,
    DefaultAccent,
    DefaultLanguage,
    TtsEngineSettings,
    InstallableTtsEngines,
    PersianTextSizeAndFont,
    EnglishTextSizeAndFont,
    LineSpacing,
    AutoScrollDialogs,
    LineTrack,
    ContentDisplayStyle,
    ContentPlayPriority,
    PlaybackSpeed,
    TextDisplayMode,
    AutoPlayNextContent,
    MediaLoadMode,
}
