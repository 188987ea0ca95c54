/*
 * Declares two Dagger modules that register LeitnerListViewModel under a lazy class key.
 * BindsModule maps the key to the view model itself in Hilt's view-model map. KeyModule adds the
 * same key to the key set with the value true.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeitnerListViewModel_HiltModules {
  private LeitnerListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeitnerListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeitnerListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeitnerListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value only marks that the key is present.
      return true;
    }
  }
}
