/*
 * Registers SessionResultViewModel with Hilt's view model maps through two contributions keyed by
 * the view model class. BindsModule maps the class to the instance as a ViewModel, and KeyModule
 * adds a true entry to the key set map. Private constructors block instantiation.
 */
package valsalio.amooz.feature_shared.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SessionResultViewModel_HiltModules {
  private SessionResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SessionResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SessionResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
