/*
 * Registers LessonPlayerLineSpacingViewModel with Hilt under a lazy class key, through two
 * modules. KeyModule contributes a true marker into the @HiltViewModelMap.KeySet map. BindsModule
 * binds the view model as a ViewModel into the @HiltViewModelMap map under the same key.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonPlayerLineSpacingViewModel_HiltModules {
  /**
   * Not instantiable, because the class only groups the two nested modules.
   */
  private LessonPlayerLineSpacingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LessonPlayerLineSpacingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LessonPlayerLineSpacingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LessonPlayerLineSpacingViewModel viewModel);
  }
}
