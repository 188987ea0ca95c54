/*
 * Registers AchievementsViewModel with Hilt's view model map in two parts. BindsModule binds the
 * view model into the map under its class key. KeyModule adds the same class key to the key set
 * with the value true, marking the class as an injectable view model.
 */
package valsalio.amooz.feature_student.screen.achivements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AchievementsViewModel_HiltModules {
  private AchievementsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger satisfies it with whatever binding exists for AchievementsViewModel and
     * exposes the result as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AchievementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AchievementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AchievementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
