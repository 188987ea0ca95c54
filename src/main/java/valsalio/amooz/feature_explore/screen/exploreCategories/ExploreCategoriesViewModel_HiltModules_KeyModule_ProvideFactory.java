/*
 * Supplies KeyModule's constant true as a boxed Boolean. create() hands out one shared instance
 * held in a nested class, which the JVM initializes only when it is first used.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories;

import dagger.internal.Factory;

public final class ExploreCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExploreCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
