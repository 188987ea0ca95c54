/*
 * Registers StoryScreenViewModel with Hilt's view model maps under a lazy class key. KeyModule
 * adds that key with a true value to the key set, and BindsModule binds the view model itself as a
 * ViewModel entry under the same key.
 */
package valsalio.amooz.feature_story.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryScreenViewModel_HiltModules {
  private StoryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoryScreenViewModel.class)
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
    @LazyClassKey(StoryScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryScreenViewModel vm);
  }
}
