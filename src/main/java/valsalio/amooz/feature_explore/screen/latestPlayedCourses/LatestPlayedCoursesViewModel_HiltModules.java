/*
 * Registers LatestPlayedCoursesViewModel with Hilt through two Dagger modules, both keyed by the
 * class via LazyClassKey. KeyModule puts a key-set marker for the class into a map, and
 * BindsModule maps that same key to the instance typed as a ViewModel.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LatestPlayedCoursesViewModel_HiltModules {
  private LatestPlayedCoursesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LatestPlayedCoursesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker; the key's presence in the map is what registers the
      // class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method reuses the existing LatestPlayedCoursesViewModel binding under the ViewModel
     * type, so Dagger needs no body here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LatestPlayedCoursesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LatestPlayedCoursesViewModel viewModel);
  }
}
