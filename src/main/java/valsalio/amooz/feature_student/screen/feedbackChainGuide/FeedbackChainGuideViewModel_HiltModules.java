/*
 * Registers FeedbackChainGuideViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule binds the view model to the ViewModel type under its class key, and KeyModule
 * contributes true under that same key to the key set. Both use a lazy class key, so entries are
 * keyed by class name.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackChainGuideViewModel_HiltModules {
  private FeedbackChainGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackChainGuideViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackChainGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedbackChainGuideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
