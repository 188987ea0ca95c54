/*
 * Declares two Dagger modules that register CourseViewModel under its class key: BindsModule puts
 * the instance into the Hilt view model map, and KeyModule puts true into the matching key set.
 */
package valsalio.amooz.feature_home.screen.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseViewModel_HiltModules {
  private CourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, registered under the CourseViewModel class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
