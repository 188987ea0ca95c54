/*
 * Registers SearchFriendsViewModel in Hilt's view model maps under one lazy class key. BindsModule
 * exposes the injected object as a ViewModel, and KeyModule adds the same key to the key set with
 * the value true.
 */
package valsalio.amooz.feature_student.screen.searchFriends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFriendsViewModel_HiltModules {
  private SearchFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SearchFriendsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(SearchFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SearchFriendsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
