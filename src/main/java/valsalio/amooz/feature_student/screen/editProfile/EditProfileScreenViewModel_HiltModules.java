/*
 * Registers EditProfileScreenViewModel with Hilt's view model lookup through two nested Dagger
 * modules keyed by the view model's class. BindsModule maps that class key to the instance as a
 * ViewModel, and KeyModule adds the same class key with the value true to the key set.
 */
package valsalio.amooz.feature_student.screen.editProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileScreenViewModel_HiltModules {
  private EditProfileScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditProfileScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditProfileScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditProfileScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
