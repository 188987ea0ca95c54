/*
 * Registers LessonViewModel with Hilt through two Dagger modules. One binds the instance as a
 * ViewModel into a class-keyed map. The other adds a true entry under the same class key to the
 * key-set map.
 */
package valsalio.amooz.feature_home.screen.lesson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonViewModel_HiltModules {
  private LessonViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LessonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LessonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns a constant, so this map entry never varies.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LessonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
