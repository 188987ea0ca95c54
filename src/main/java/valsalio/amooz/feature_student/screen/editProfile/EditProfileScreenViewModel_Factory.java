/*
 * Builds EditProfileScreenViewModel instances for Dagger by taking one object from each of ten
 * stored providers on every get() call. Nine of those objects go, in a fixed order, through
 * newInstance into the view model's constructor. The tenth, a NetworkConnectivityObserver, is
 * handed to BaseViewModel_MembersInjector only after the constructor has returned. The two static
 * create overloads differ only in the provider type they accept: javax.inject providers are first
 * wrapped with Providers.asDaggerProvider, while dagger.internal providers are stored as given.
 * The factory's only state is its final provider fields, and it caches no view model it returns.
 */
package valsalio.amooz.feature_student.screen.editProfile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.util.imageCompressor.ImageCompressor;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.Validator;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetUserCustomMessagesUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserPendingVerificationsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserProfileFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.RemoveUserAvatarUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateUserProfileUseCase;
import valsalio.amooz.feature_student_domain.usecase.UploadUserAvatarUseCase;

public final class EditProfileScreenViewModel_Factory implements Factory<EditProfileScreenViewModel> {
  private final Provider<Validator> validatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private final Provider<UploadUserAvatarUseCase> uploadUserAvatarUseCaseProvider;

  private final Provider<RemoveUserAvatarUseCase> removeUserAvatarUseCaseProvider;

  private final Provider<GetUserProfileFlowUseCase> getUserProfileFlowUseCaseProvider;

  private final Provider<GetUserCustomMessagesUseCase> getUserCustomMessagesUseCaseProvider;

  private final Provider<GetUserPendingVerificationsUseCase> getUserPendingVerificationsUseCaseProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  /**
   * Kept apart from the constructor dependencies because its value is never a constructor
   * argument; get() uses it only for the injection step that follows construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the factory resolves
   * no dependencies; that waits until get() runs.
   */
  public EditProfileScreenViewModel_Factory(Provider<Validator> validatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<UploadUserAvatarUseCase> uploadUserAvatarUseCaseProvider,
      Provider<RemoveUserAvatarUseCase> removeUserAvatarUseCaseProvider,
      Provider<GetUserProfileFlowUseCase> getUserProfileFlowUseCaseProvider,
      Provider<GetUserCustomMessagesUseCase> getUserCustomMessagesUseCaseProvider,
      Provider<GetUserPendingVerificationsUseCase> getUserPendingVerificationsUseCaseProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.validatorProvider = validatorProvider;
    this.resourceProvider = resourceProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.uploadUserAvatarUseCaseProvider = uploadUserAvatarUseCaseProvider;
    this.removeUserAvatarUseCaseProvider = removeUserAvatarUseCaseProvider;
    this.getUserProfileFlowUseCaseProvider = getUserProfileFlowUseCaseProvider;
    this.getUserCustomMessagesUseCaseProvider = getUserCustomMessagesUseCaseProvider;
    this.getUserPendingVerificationsUseCaseProvider = getUserPendingVerificationsUseCaseProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public EditProfileScreenViewModel get() {
    // Each call asks every provider for a value once, in argument order, and always creates a new
    // view model through newInstance. Whether the dependencies themselves are new or shared is
    // decided by each provider, not here.
    EditProfileScreenViewModel instance = newInstance(validatorProvider.get(), resourceProvider.get(), updateUserProfileUseCaseProvider.get(), uploadUserAvatarUseCaseProvider.get(), removeUserAvatarUseCaseProvider.get(), getUserProfileFlowUseCaseProvider.get(), getUserCustomMessagesUseCaseProvider.get(), getUserPendingVerificationsUseCaseProvider.get(), imageCompressorProvider.get());
    // Runs after construction, so this observer is not yet available to code in the view model's
    // constructor; without this step the instance would not receive the observer fetched here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Adapts plain javax.inject providers by wrapping each with Providers.asDaggerProvider before
   * storing it; a new factory is built on every call.
   */
  public static EditProfileScreenViewModel_Factory create(
      javax.inject.Provider<Validator> validatorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      javax.inject.Provider<UploadUserAvatarUseCase> uploadUserAvatarUseCaseProvider,
      javax.inject.Provider<RemoveUserAvatarUseCase> removeUserAvatarUseCaseProvider,
      javax.inject.Provider<GetUserProfileFlowUseCase> getUserProfileFlowUseCaseProvider,
      javax.inject.Provider<GetUserCustomMessagesUseCase> getUserCustomMessagesUseCaseProvider,
      javax.inject.Provider<GetUserPendingVerificationsUseCase> getUserPendingVerificationsUseCaseProvider,
      javax.inject.Provider<ImageCompressor> imageCompressorProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new EditProfileScreenViewModel_Factory(Providers.asDaggerProvider(validatorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(updateUserProfileUseCaseProvider), Providers.asDaggerProvider(uploadUserAvatarUseCaseProvider), Providers.asDaggerProvider(removeUserAvatarUseCaseProvider), Providers.asDaggerProvider(getUserProfileFlowUseCaseProvider), Providers.asDaggerProvider(getUserCustomMessagesUseCaseProvider), Providers.asDaggerProvider(getUserPendingVerificationsUseCaseProvider), Providers.asDaggerProvider(imageCompressorProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes providers that are already of the dagger.internal type and stores them unwrapped; like
   * the other overload, it returns a new factory each time.
   */
  public static EditProfileScreenViewModel_Factory create(Provider<Validator> validatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<UploadUserAvatarUseCase> uploadUserAvatarUseCaseProvider,
      Provider<RemoveUserAvatarUseCase> removeUserAvatarUseCaseProvider,
      Provider<GetUserProfileFlowUseCase> getUserProfileFlowUseCaseProvider,
      Provider<GetUserCustomMessagesUseCase> getUserCustomMessagesUseCaseProvider,
      Provider<GetUserPendingVerificationsUseCase> getUserPendingVerificationsUseCaseProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new EditProfileScreenViewModel_Factory(validatorProvider, resourceProvider, updateUserProfileUseCaseProvider, uploadUserAvatarUseCaseProvider, removeUserAvatarUseCaseProvider, getUserProfileFlowUseCaseProvider, getUserCustomMessagesUseCaseProvider, getUserPendingVerificationsUseCaseProvider, imageCompressorProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor only: a view model made directly here has not had its
   * NetworkConnectivityObserver injected, since get() adds that afterwards.
   */
  public static EditProfileScreenViewModel newInstance(Validator validator,
      ResourceProvider resourceProvider, UpdateUserProfileUseCase updateUserProfileUseCase,
      UploadUserAvatarUseCase uploadUserAvatarUseCase,
      RemoveUserAvatarUseCase removeUserAvatarUseCase,
      GetUserProfileFlowUseCase getUserProfileFlowUseCase,
      GetUserCustomMessagesUseCase getUserCustomMessagesUseCase,
      GetUserPendingVerificationsUseCase getUserPendingVerificationsUseCase,
      ImageCompressor imageCompressor) {
    return new EditProfileScreenViewModel(validator, resourceProvider, updateUserProfileUseCase, uploadUserAvatarUseCase, removeUserAvatarUseCase, getUserProfileFlowUseCase, getUserCustomMessagesUseCase, getUserPendingVerificationsUseCase, imageCompressor);
  }
}
