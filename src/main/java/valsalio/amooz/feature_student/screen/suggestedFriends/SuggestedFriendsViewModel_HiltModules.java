/*
 * Registers SuggestedFriendsViewModel with Hilt's view model map: BindsModule maps the class key
 * to the instance as a ViewModel, and KeyModule adds the same class key to the key set with the
 * value true. The outer class and both modules have private constructors and are used only through
 * their annotations.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuggestedFriendsViewModel_HiltModules {
  private SuggestedFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the view model available in the map under its class key when ViewModel is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SuggestedFriendsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SuggestedFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks membership in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuggestedFriendsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
