/*
 * Registers TipsScreenViewModel with Hilt. BindsModule adds it to a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule puts that same name into a set of strings.
 */
package valsalio.amooz.feature_tips.tips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TipsScreenViewModel_HiltModules {
  private TipsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string in KeyModule.provide exactly, so renaming or moving the
     * class requires updating both.
     */
    @Binds
    @IntoMap
    @StringKey("valsalio.amooz.feature_tips.tips.TipsScreenViewModel")
    public abstract ViewModel binds(TipsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "valsalio.amooz.feature_tips.tips.TipsScreenViewModel";
    }
  }
}
