/*
 * Registers CalendarChainViewModel for Hilt's view-model lookup with two modules keyed by the same
 * lazy class key. One binds the instance into the ViewModel map, and the other adds a key-set
 * marker.
 */
package valsalio.amooz.feature_student.screen.calendarChain;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarChainViewModel_HiltModules {
  private CalendarChainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarChainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarChainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is a marker only, and the map key identifies the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalendarChainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
