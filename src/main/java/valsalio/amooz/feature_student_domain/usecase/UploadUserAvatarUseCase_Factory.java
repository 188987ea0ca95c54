/*
 * Builds UploadUserAvatarUseCase for Dagger. Each get() call pulls one UserRepository from the
 * stored provider and passes it to the constructor through newInstance, so each call returns a new
 * use case.
 */
package valsalio.amooz.feature_student_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_student_domain.repositpry.UserRepository;

public final class UploadUserAvatarUseCase_Factory implements Factory<UploadUserAvatarUseCase> {
  private final Provider<UserRepository> repoProvider;

  public UploadUserAvatarUseCase_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UploadUserAvatarUseCase get() {
    // The repository is fetched only when get() runs, not when the factory is built, so the
    // provider's own scoping decides whether use cases share a repository.
    return newInstance(repoProvider.get());
  }

  public static UploadUserAvatarUseCase_Factory create(Provider<UserRepository> repoProvider) {
    return new UploadUserAvatarUseCase_Factory(repoProvider);
  }

  public static UploadUserAvatarUseCase_Factory create(
      javax.inject.Provider<UserRepository> repoProvider) {
    return new UploadUserAvatarUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static UploadUserAvatarUseCase newInstance(UserRepository repo) {
    return new UploadUserAvatarUseCase(repo);
  }
}
