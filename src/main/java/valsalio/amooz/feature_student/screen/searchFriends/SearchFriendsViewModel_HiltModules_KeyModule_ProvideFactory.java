/*
 * Supplies the key-set entry as a Boolean by delegating to KeyModule.provide(), which returns
 * true. create() always returns one shared instance, built lazily the first time the nested holder
 * class is accessed.
 */
package valsalio.amooz.feature_student.screen.searchFriends;

import dagger.internal.Factory;

public final class SearchFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
