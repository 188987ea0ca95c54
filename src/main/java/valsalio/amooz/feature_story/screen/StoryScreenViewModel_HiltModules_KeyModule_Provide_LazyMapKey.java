package valsalio.amooz.feature_story.screen;

public final class StoryScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the key name on the binds side so both map entries line up.
   */
  public static String lazyClassKeyName =  "valsalio.amooz.feature_story.screen.StoryScreenViewModel";

  // Keep field type for retaining class
  static StoryScreenViewModel keepFieldType;
}
