package valsalio.amooz.feature_mediacast.screen.mediacast;

public final class MediacastScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of MediacastScreenViewModel; a rename or package move must
   * update this string.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_mediacast.screen.mediacast.MediacastScreenViewModel";

  /**
   * This class is used to preserve the reference to the class {@link MediacastScreenViewModel} whose name
   * is used in generated code.
   */
  static MediacastScreenViewModel keepFieldType;
}
