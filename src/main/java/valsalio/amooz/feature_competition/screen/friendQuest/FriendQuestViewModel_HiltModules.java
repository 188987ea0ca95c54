/*
 * Registers FriendQuestViewModel in the Hilt view-model maps. One module binds the class, keyed by
 * class, into the view-model map. The other puts a true marker under the same key into the key
 * set.
 */
package valsalio.amooz.feature_competition.screen.friendQuest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FriendQuestViewModel_HiltModules {
  private FriendQuestViewModel_HiltModules() {
  }

  /**
   * Binds the injected FriendQuestViewModel as a ViewModel entry under its class key, so the map
   * lookup resolves to FriendQuestViewModel_Factory.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FriendQuestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FriendQuestViewModel vm);
  }

  /**
   * The boolean value carries no data. Only the presence of the key in the key-set map matters.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FriendQuestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
