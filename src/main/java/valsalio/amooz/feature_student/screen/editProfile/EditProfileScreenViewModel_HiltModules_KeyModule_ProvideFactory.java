package valsalio.amooz.feature_student.screen.editProfile;

import dagger.internal.Factory;

/**
 * Factory of EditProfileScreenViewModel_HiltModules.KeyModule.provide (Dagger writes one per module method; the first commit lacks
 * this one). A stateless factory for the marker value; create() always hands out the same shared instance.
 */
public final class EditProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditProfileScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
