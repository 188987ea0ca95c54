/*
 * Builds OtherUserRepositoryImpl objects from a single StudentDataProvider provider. The get
 * method resolves the provider and passes the result to newInstance, which calls the constructor,
 * so each get call returns a new repository. The create overloads accept either provider type.
 */
package valsalio.amooz.feature_student_data.repositpry;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;

public final class OtherUserRepositoryImpl_Factory implements Factory<OtherUserRepositoryImpl> {
  private final Provider<StudentDataProvider> apiProvider;

  public OtherUserRepositoryImpl_Factory(Provider<StudentDataProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OtherUserRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static OtherUserRepositoryImpl_Factory create(
      javax.inject.Provider<StudentDataProvider> apiProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider before being stored.
    return new OtherUserRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static OtherUserRepositoryImpl_Factory create(Provider<StudentDataProvider> apiProvider) {
    return new OtherUserRepositoryImpl_Factory(apiProvider);
  }

  public static OtherUserRepositoryImpl newInstance(StudentDataProvider api) {
    return new OtherUserRepositoryImpl(api);
  }
}
