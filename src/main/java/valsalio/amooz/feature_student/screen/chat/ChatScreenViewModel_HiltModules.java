/*
 * Registers ChatScreenViewModel in Hilt's view model maps. BindsModule binds the instance as a
 * ViewModel under its lazily named class key. KeyModule adds that key to the key set with a
 * constant boolean value.
 */
package valsalio.amooz.feature_student.screen.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatScreenViewModel_HiltModules {
  private ChatScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatScreenViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map only needs the key, so the value is fixed at true.
      return true;
    }
  }
}
