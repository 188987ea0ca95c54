/*
 * Registers TipsScreenViewModel with Hilt's view model map in two parts: BindsModule maps the
 * class key to the view model itself, and KeyModule adds the same class key to the key set.
 */
package valsalio.amooz.feature_tips.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TipsScreenViewModel_HiltModules {
  private TipsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TipsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TipsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TipsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the key it is stored under carries meaning.
      return true;
    }
  }
}
