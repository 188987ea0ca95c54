/*
 * Registers LessonPlayerSettingViewModel with Hilt's view model maps under a lazy class key,
 * through two Dagger modules. KeyModule adds the key with a true value to the
 * @HiltViewModelMap.KeySet map. BindsModule maps the same key to the view model instance, typed as
 * ViewModel.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonPlayerSettingViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation, so the class only groups the nested modules.
   */
  private LessonPlayerSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LessonPlayerSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so the entry carries its information in the key alone.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LessonPlayerSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LessonPlayerSettingViewModel viewModel);
  }
}
