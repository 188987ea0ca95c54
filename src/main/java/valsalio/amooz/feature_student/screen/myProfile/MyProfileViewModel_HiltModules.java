/*
 * Registers MyProfileViewModel with Hilt's view model maps under a lazy class key, which is
 * resolved through the view model's fully qualified class name.
 */
package valsalio.amooz.feature_student.screen.myProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProfileViewModel_HiltModules {
  private MyProfileViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the ViewModel map, so a lookup by its class key yields
   * MyProfileViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key-set map; the value true only marks that the key is
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
