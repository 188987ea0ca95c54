/*
 * Registers AiChatScreenViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * view model into the ViewModel map under its class key. KeyModule adds a true entry under the
 * same key to the key set marking which view models exist. Both use LazyClassKey with the same
 * class, so the entries line up.
 */
package valsalio.amooz.feature_aichat.screen.aichat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AiChatScreenViewModel_HiltModules {
  private AiChatScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AiChatScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AiChatScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AiChatScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
