package valsalio.amooz.feature_story.screen;

public final class StoryScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class name is kept as a string, so the map key does not have to load the class.
   */
  public static String lazyClassKeyName =  "valsalio.amooz.feature_story.screen.StoryScreenViewModel";

  // Keep field type for retaining class
  static StoryScreenViewModel keepFieldType;
}
