/*
 * Produces ResourceProviderImpl objects for Dagger from the Application that applicationProvider
 * supplies. get reads the provider on every call and passes the result through newInstance, which
 * calls the constructor directly; no instance is kept.
 */
package valsalio.amooz.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceProviderImpl_Factory implements Factory<ResourceProviderImpl> {
  private final Provider<Application> applicationProvider;

  public ResourceProviderImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProviderImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static ResourceProviderImpl_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new ResourceProviderImpl_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static ResourceProviderImpl_Factory create(Provider<Application> applicationProvider) {
    return new ResourceProviderImpl_Factory(applicationProvider);
  }

  // Public and static so code already holding an Application can build the object without a
  // factory or provider.
  public static ResourceProviderImpl newInstance(Application application) {
    return new ResourceProviderImpl(application);
  }
}
