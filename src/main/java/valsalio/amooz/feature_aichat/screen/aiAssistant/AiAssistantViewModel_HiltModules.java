/*
 * Registers AiAssistantViewModel with Hilt's view model map under its class key. BindsModule binds
 * the concrete instance as a ViewModel, and KeyModule adds the same class key to the key set.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AiAssistantViewModel_HiltModules {
  private AiAssistantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AiAssistantViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AiAssistantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AiAssistantViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; it is the class key that places this view model in the key
      // set.
      return true;
    }
  }
}
