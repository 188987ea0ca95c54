/*
 * Registers OpenerExamStarterViewModel with Hilt through two Dagger modules. One binds the
 * instance as a ViewModel into a class-keyed map. The other adds a true entry under the same class
 * key to the key-set map.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OpenerExamStarterViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its modules from being instantiated.
   */
  private OpenerExamStarterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OpenerExamStarterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OpenerExamStarterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OpenerExamStarterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
