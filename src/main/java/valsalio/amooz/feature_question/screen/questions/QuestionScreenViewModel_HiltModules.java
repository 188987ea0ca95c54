/*
 * Registers QuestionScreenViewModel in Hilt's view model map. BindsModule binds the class, typed
 * as ViewModel, into the map under a lazy class key, and KeyModule puts the same key into the key
 * set.
 */
package valsalio.amooz.feature_question.screen.questions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionScreenViewModel_HiltModules {
  private QuestionScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuestionScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestionScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key entry matters here; the value returned is always true.
      return true;
    }
  }
}
