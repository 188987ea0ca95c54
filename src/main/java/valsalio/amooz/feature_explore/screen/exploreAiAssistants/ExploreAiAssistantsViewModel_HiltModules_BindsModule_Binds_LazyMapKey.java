/*
 * Holds the lazy class key for the BindsModule binding as the view model's fully qualified class
 * name string, along with a field typed to that class.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

/**
 * A {@link dagger.multibindings.LazyClassKey} annotation value for {@link ExploreAiAssistantsViewModel}.
 */
public final class ExploreAiAssistantsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExploreAiAssistantsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.exploreAiAssistants.ExploreAiAssistantsViewModel";
}
