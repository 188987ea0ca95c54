package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers ExploreAiAssistantsViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule adds the view model itself under its class key, and KeyModule adds an entry with the
 * value true under the same key to Hilt's key set.
 */
public final class ExploreAiAssistantsViewModel_HiltModules {
  private ExploreAiAssistantsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExploreAiAssistantsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreAiAssistantsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExploreAiAssistantsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
