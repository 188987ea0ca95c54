package valsalio.amooz.feature_shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import valsalio.amooz.feature_shared_domain.Grader;

/**
 * Supplies the Grader from SharedModule to Dagger; with no dependencies, every create call hands
 * back one shared factory object.
 */
public final class SharedModule_ProvideGraderFactory implements Factory<Grader> {
  @Override
  public Grader get() {
    return provideGrader();
  }

  public static SharedModule_ProvideGraderFactory create() {
    // The holder class is initialized only on first access, so the single factory is built lazily
    // and safely across threads by class loading.
    return InstanceHolder.INSTANCE;
  }

  public static Grader provideGrader() {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideGrader());
  }

  private static final class InstanceHolder {
    static final SharedModule_ProvideGraderFactory INSTANCE = new SharedModule_ProvideGraderFactory();
  }
}
