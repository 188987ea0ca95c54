/*
 * Supplies the key-set boolean for ReviewsViewModel by delegating to KeyModule.provide. The
 * factory has no state, so create() returns one shared instance, built lazily and thread-safely
 * when InstanceHolder is first loaded.
 */
package valsalio.amooz.feature_explore.screen.reviews;

import dagger.internal.Factory;

public final class ReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
