package valsalio.amooz.feature_mediacast.screen.mediacast;

public final class MediacastScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the fully qualified view model name and to the BindsModule key string.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_mediacast.screen.mediacast.MediacastScreenViewModel";

  /**
   * This class is used to preserve the reference to the class {@link MediacastScreenViewModel} whose name
   * is used in generated code.
   */
  static MediacastScreenViewModel keepFieldType;
}
