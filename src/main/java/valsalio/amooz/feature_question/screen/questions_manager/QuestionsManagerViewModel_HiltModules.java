/*
 * Registers QuestionsManagerViewModel with Hilt's view model maps. BindsModule places the view
 * model into the map of ViewModel bindings, keyed by its class. KeyModule adds the same key to the
 * key set with the value true. Both use LazyClassKey, so the key is the class name rather than the
 * Class object.
 */
package valsalio.amooz.feature_question.screen.questions_manager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionsManagerViewModel_HiltModules {
  private QuestionsManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuestionsManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionsManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestionsManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
