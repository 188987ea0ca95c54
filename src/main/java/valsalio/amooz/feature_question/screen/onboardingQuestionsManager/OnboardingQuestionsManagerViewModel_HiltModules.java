/*
 * Registers OnboardingQuestionsManagerViewModel with Hilt's view-model maps. BindsModule binds the
 * instance into the map keyed lazily by its class, and KeyModule adds a true entry under the same
 * key to the key set. The private constructors keep these holders from being instantiated.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingQuestionsManagerViewModel_HiltModules {
  private OnboardingQuestionsManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingQuestionsManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingQuestionsManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingQuestionsManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no data; only the presence of the key matters.
      return true;
    }
  }
}
