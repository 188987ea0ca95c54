/*
 * Registers LeitnerReviewViewModel in Hilt's view model map. BindsModule binds the instance into a
 * map keyed by the view model's class. KeyModule adds the same class key to the matching key set.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeitnerReviewViewModel_HiltModules {
  private LeitnerReviewViewModel_HiltModules() {
    // no instances
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeitnerReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeitnerReviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeitnerReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the class key as present in the key set.
      return true;
    }
  }
}
