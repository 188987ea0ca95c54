/*
 * Supplies the Boolean true that KeyModule contributes for LeitnerListViewModel by calling
 * KeyModule.provide, and shares one factory instance held in a nested holder class.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeitnerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeitnerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeitnerListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Java creates this instance when InstanceHolder is first accessed, which happens on the first
     * create() call.
     */
    static final LeitnerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeitnerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
