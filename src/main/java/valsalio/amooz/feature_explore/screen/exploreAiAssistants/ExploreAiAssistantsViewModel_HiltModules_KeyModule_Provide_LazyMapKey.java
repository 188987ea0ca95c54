/*
 * Holds the lazy class key for the KeyModule entry as the view model's fully qualified name, the
 * same string that BindsModule's key uses.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

/**
 * A {@link dagger.multibindings.LazyClassKey} annotation value for {@link ExploreAiAssistantsViewModel}.
 */
public final class ExploreAiAssistantsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExploreAiAssistantsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.exploreAiAssistants.ExploreAiAssistantsViewModel";
}
