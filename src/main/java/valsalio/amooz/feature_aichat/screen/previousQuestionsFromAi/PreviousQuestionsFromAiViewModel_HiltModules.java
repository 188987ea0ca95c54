/*
 * Registers the view model with Hilt's view-model maps under a lazy class key. KeyModule adds a
 * true marker to the key set. BindsModule binds the view model as a ViewModel into the map that
 * Hilt reads to create it.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviousQuestionsFromAiViewModel_HiltModules {
  /**
   * Private so that the outer class only serves as a holder for the two nested modules.
   */
  private PreviousQuestionsFromAiViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreviousQuestionsFromAiViewModel.class)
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
    @LazyClassKey(PreviousQuestionsFromAiViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreviousQuestionsFromAiViewModel vm);
  }
}
