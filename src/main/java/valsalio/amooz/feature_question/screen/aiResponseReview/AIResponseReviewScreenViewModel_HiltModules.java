/*
 * Registers AIResponseReviewScreenViewModel with Hilt's view model maps. BindsModule places the
 * instance binding into the map keyed by the view model's class. KeyModule adds that same class
 * key to the key set with the value true, marking the class as a known Hilt view model.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AIResponseReviewScreenViewModel_HiltModules {
  private AIResponseReviewScreenViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AIResponseReviewScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AIResponseReviewScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AIResponseReviewScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry's class key is what registers the view model in the key
      // set.
      return true;
    }
  }
}
