/*
 * Registers OtherProfileViewModel with Hilt's view model lookup. BindsModule places the view model
 * into the view model binding map, and KeyModule adds a marker entry under the same lazy class key
 * so the class appears in Hilt's key set.
 */
package valsalio.amooz.feature_student.screen.otherProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherProfileViewModel_HiltModules {
  private OtherProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtherProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtherProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtherProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a placeholder; only the key is read.
      return true;
    }
  }
}
