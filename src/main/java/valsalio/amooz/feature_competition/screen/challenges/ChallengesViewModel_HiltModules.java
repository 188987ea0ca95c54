/*
 * Registers ChallengesViewModel with Hilt's view-model maps. BindsModule binds the injected
 * instance as a ViewModel under its lazy class key, and KeyModule adds the same key to the key
 * set.
 */
package valsalio.amooz.feature_competition.screen.challenges;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Module methods for the {@link valsalio.amooz.feature_competition.screen.challenges.ChallengesViewModel}.
 */
public final class ChallengesViewModel_HiltModules {
  private ChallengesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for the key-set entry; the boolean supplied for it is always true.
      return true;
    }
  }
}
