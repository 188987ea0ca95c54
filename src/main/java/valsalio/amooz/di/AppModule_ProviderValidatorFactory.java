/*
 * Supplies a Validator by calling AppModule.INSTANCE with no inputs and null-checking the result.
 * The factory has no state, so one shared instance serves all callers.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import valsalio.amooz.common_domain.Validator;

public final class AppModule_ProviderValidatorFactory implements Factory<Validator> {
  @Override
  public Validator get() {
    return providerValidator();
  }

  public static AppModule_ProviderValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Validator providerValidator() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerValidator());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder; JVM class initialization makes this thread-safe.
     */
    static final AppModule_ProviderValidatorFactory INSTANCE = new AppModule_ProviderValidatorFactory();
  }
}
