/*
 * Supplies dependency-free ValidatorImpl objects; one shared factory serves every caller, yet each
 * get builds a new validator.
 */
package valsalio.amooz.common;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidatorImpl_Factory implements Factory<ValidatorImpl> {
  @Override
  public ValidatorImpl get() {
    return newInstance();
  }

  public static ValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatorImpl newInstance() {
    return new ValidatorImpl();
  }

  // Holder idiom: the JVM creates INSTANCE lazily, on the first call to create.
  private static final class InstanceHolder {
    static final ValidatorImpl_Factory INSTANCE = new ValidatorImpl_Factory();
  }
}
