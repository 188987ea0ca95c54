/*
 * Registers ReportSettingsViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * puts the class into the key set, and BindsModule maps the same key to the view model typed as
 * ViewModel.
 */
package valsalio.amooz.feature_settings.screen.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportSettingsViewModel_HiltModules {
  private ReportSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no information; only the key's presence in the set matters, which is why
     * it is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same lazy class key as KeyModule so a lookup by this class finds the view model
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportSettingsViewModel vm);
  }
}
