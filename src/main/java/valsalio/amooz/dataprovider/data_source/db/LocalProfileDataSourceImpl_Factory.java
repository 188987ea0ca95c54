/*
 * Assembles LocalProfileDataSourceImpl from four DAOs for users, student profile data, custom
 * profile messages and pending verifications. Either create overload fixes the four providers in
 * final fields. get() then draws one DAO from each, in that order, and newInstance forwards them
 * to the constructor. Each parameter has a distinct type, so an argument order that breaks the
 * match fails to compile rather than miswiring the data source.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao;
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao;
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao;
import valsalio.amooz.dataprovider.db.dao.UserDao;

public final class LocalProfileDataSourceImpl_Factory implements Factory<LocalProfileDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  /**
   * Holds the StudentProfileDataDao source passed as studentDao; the same DAO type is also
   * injected by LocalRegisterDataSourceImpl_Factory.
   */
  private final Provider<StudentProfileDataDao> studentDaoProvider;

  private final Provider<ProfileCustomMessagesDao> profileCustomMessagesDaoProvider;

  private final Provider<PendingVerificationDao> pendingVerificationDaoProvider;

  public LocalProfileDataSourceImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<StudentProfileDataDao> studentDaoProvider,
      Provider<ProfileCustomMessagesDao> profileCustomMessagesDaoProvider,
      Provider<PendingVerificationDao> pendingVerificationDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.profileCustomMessagesDaoProvider = profileCustomMessagesDaoProvider;
    this.pendingVerificationDaoProvider = pendingVerificationDaoProvider;
  }

  /**
   * Requests all four DAOs on each call before constructing; if any provider throws, the exception
   * propagates and no data source is created.
   */
  @Override
  public LocalProfileDataSourceImpl get() {
    return newInstance(userDaoProvider.get(), studentDaoProvider.get(), profileCustomMessagesDaoProvider.get(), pendingVerificationDaoProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that it fits the
   * dagger.internal.Provider fields.
   */
  public static LocalProfileDataSourceImpl_Factory create(
      javax.inject.Provider<UserDao> userDaoProvider,
      javax.inject.Provider<StudentProfileDataDao> studentDaoProvider,
      javax.inject.Provider<ProfileCustomMessagesDao> profileCustomMessagesDaoProvider,
      javax.inject.Provider<PendingVerificationDao> pendingVerificationDaoProvider) {
    return new LocalProfileDataSourceImpl_Factory(Providers.asDaggerProvider(userDaoProvider), Providers.asDaggerProvider(studentDaoProvider), Providers.asDaggerProvider(profileCustomMessagesDaoProvider), Providers.asDaggerProvider(pendingVerificationDaoProvider));
  }

  public static LocalProfileDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<StudentProfileDataDao> studentDaoProvider,
      Provider<ProfileCustomMessagesDao> profileCustomMessagesDaoProvider,
      Provider<PendingVerificationDao> pendingVerificationDaoProvider) {
    return new LocalProfileDataSourceImpl_Factory(userDaoProvider, studentDaoProvider, profileCustomMessagesDaoProvider, pendingVerificationDaoProvider);
  }

  /**
   * Builds the data source from DAOs already in hand, without calling any provider.
   */
  public static LocalProfileDataSourceImpl newInstance(UserDao userDao,
      StudentProfileDataDao studentDao, ProfileCustomMessagesDao profileCustomMessagesDao,
      PendingVerificationDao pendingVerificationDao) {
    return new LocalProfileDataSourceImpl(userDao, studentDao, profileCustomMessagesDao, pendingVerificationDao);
  }
}
