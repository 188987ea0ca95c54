/*
 * Registers InvitedFriendsViewModel with Hilt's view model maps under a lazy class key. KeyModule
 * adds the class to the key set, and BindsModule maps the same key to the view model binding as a
 * ViewModel. The private constructors stop both holder classes from being instantiated.
 */
package valsalio.amooz.feature_student.screen.invitedFriends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvitedFriendsViewModel_HiltModules {
  private InvitedFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvitedFriendsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the entry matters; the value true carries nothing else.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvitedFriendsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvitedFriendsViewModel vm);
  }
}
