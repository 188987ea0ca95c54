/*
 * Produces LocalRegisterDataSourceImpl from a UserDao provider and a StudentProfileDataDao
 * provider, the same two DAO types that also feed the profile data source. create stores the
 * providers, and get() fetches one DAO from each per call. newInstance hands them to the
 * constructor, returning a new object every time.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao;
import valsalio.amooz.dataprovider.db.dao.UserDao;

public final class LocalRegisterDataSourceImpl_Factory implements Factory<LocalRegisterDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<StudentProfileDataDao> studentDaoProvider;

  public LocalRegisterDataSourceImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<StudentProfileDataDao> studentDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  /**
   * The user DAO is requested before the student DAO; a failure in either stops construction.
   */
  @Override
  public LocalRegisterDataSourceImpl get() {
    return newInstance(userDaoProvider.get(), studentDaoProvider.get());
  }

  /**
   * Converts javax.inject providers via Providers.asDaggerProvider; the overload below stores
   * dagger.internal providers unchanged.
   */
  public static LocalRegisterDataSourceImpl_Factory create(
      javax.inject.Provider<UserDao> userDaoProvider,
      javax.inject.Provider<StudentProfileDataDao> studentDaoProvider) {
    return new LocalRegisterDataSourceImpl_Factory(Providers.asDaggerProvider(userDaoProvider), Providers.asDaggerProvider(studentDaoProvider));
  }

  public static LocalRegisterDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<StudentProfileDataDao> studentDaoProvider) {
    return new LocalRegisterDataSourceImpl_Factory(userDaoProvider, studentDaoProvider);
  }

  public static LocalRegisterDataSourceImpl newInstance(UserDao userDao,
      StudentProfileDataDao studentDao) {
    return new LocalRegisterDataSourceImpl(userDao, studentDao);
  }
}
