/*
 * Assembles a LocalChallengeDataSourceImpl from nine DAO providers covering challenge rewards,
 * daily quests, friend quests with their messages and message statuses, leaderboards, leagues,
 * challenges and challenge items. The constructor only stores the providers, and nothing is
 * fetched until get() runs. get() asks each provider once and forwards the results to newInstance,
 * which calls the data source's constructor. Both create overloads converge on this factory's
 * constructor, and the javax.inject one adapts every provider first.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.ChallengeDao;
import valsalio.amooz.dataprovider.db.dao.ChallengeItemsDao;
import valsalio.amooz.dataprovider.db.dao.ChallengeRewardsDao;
import valsalio.amooz.dataprovider.db.dao.DailyQuestsDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageStatusDao;
import valsalio.amooz.dataprovider.db.dao.LeaderboardDao;
import valsalio.amooz.dataprovider.db.dao.LeaguesDao;

public final class LocalChallengeDataSourceImpl_Factory implements Factory<LocalChallengeDataSourceImpl> {
  private final Provider<ChallengeRewardsDao> challengeRewardsDaoProvider;

  private final Provider<DailyQuestsDao> dailyQuestsDaoProvider;

  private final Provider<FriendQuestDao> friendQuestDaoProvider;

  private final Provider<LeaderboardDao> leaderboardDaoProvider;

  private final Provider<LeaguesDao> leaguesDaoProvider;

  /**
   * Supplies the FriendQuestMessageDao that becomes the sixth argument when the data source is
   * built.
   */
  private final Provider<FriendQuestMessageDao> friendQuestMessageDataDaoProvider;

  private final Provider<FriendQuestMessageStatusDao> friendQuestMessageStatusDaoProvider;

  private final Provider<ChallengeDao> challengeDaoProvider;

  private final Provider<ChallengeItemsDao> challengeItemsDaoProvider;

  /**
   * All nine parameters have distinct generic types, so passing two providers in swapped positions
   * fails to compile instead of silently miswiring a DAO.
   */
  public LocalChallengeDataSourceImpl_Factory(
      Provider<ChallengeRewardsDao> challengeRewardsDaoProvider,
      Provider<DailyQuestsDao> dailyQuestsDaoProvider,
      Provider<FriendQuestDao> friendQuestDaoProvider,
      Provider<LeaderboardDao> leaderboardDaoProvider, Provider<LeaguesDao> leaguesDaoProvider,
      Provider<FriendQuestMessageDao> friendQuestMessageDataDaoProvider,
      Provider<FriendQuestMessageStatusDao> friendQuestMessageStatusDaoProvider,
      Provider<ChallengeDao> challengeDaoProvider,
      Provider<ChallengeItemsDao> challengeItemsDaoProvider) {
    this.challengeRewardsDaoProvider = challengeRewardsDaoProvider;
    this.dailyQuestsDaoProvider = dailyQuestsDaoProvider;
    this.friendQuestDaoProvider = friendQuestDaoProvider;
    this.leaderboardDaoProvider = leaderboardDaoProvider;
    this.leaguesDaoProvider = leaguesDaoProvider;
    this.friendQuestMessageDataDaoProvider = friendQuestMessageDataDaoProvider;
    this.friendQuestMessageStatusDaoProvider = friendQuestMessageStatusDaoProvider;
    this.challengeDaoProvider = challengeDaoProvider;
    this.challengeItemsDaoProvider = challengeItemsDaoProvider;
  }

  @Override
  public LocalChallengeDataSourceImpl get() {
    // Providers are queried left to right, one get() each, and the results go to newInstance in
    // the order its parameters are listed. If any provider throws, the exception propagates, no
    // data source is built, and the providers earlier in the list have already been called.
    return newInstance(challengeRewardsDaoProvider.get(), dailyQuestsDaoProvider.get(), friendQuestDaoProvider.get(), leaderboardDaoProvider.get(), leaguesDaoProvider.get(), friendQuestMessageDataDaoProvider.get(), friendQuestMessageStatusDaoProvider.get(), challengeDaoProvider.get(), challengeItemsDaoProvider.get());
  }

  public static LocalChallengeDataSourceImpl_Factory create(
      javax.inject.Provider<ChallengeRewardsDao> challengeRewardsDaoProvider,
      javax.inject.Provider<DailyQuestsDao> dailyQuestsDaoProvider,
      javax.inject.Provider<FriendQuestDao> friendQuestDaoProvider,
      javax.inject.Provider<LeaderboardDao> leaderboardDaoProvider,
      javax.inject.Provider<LeaguesDao> leaguesDaoProvider,
      javax.inject.Provider<FriendQuestMessageDao> friendQuestMessageDataDaoProvider,
      javax.inject.Provider<FriendQuestMessageStatusDao> friendQuestMessageStatusDaoProvider,
      javax.inject.Provider<ChallengeDao> challengeDaoProvider,
      javax.inject.Provider<ChallengeItemsDao> challengeItemsDaoProvider) {
    // Each javax.inject provider is wrapped individually by Providers.asDaggerProvider, and the
    // nine wrapped values must stay in the same positions as the constructor's parameters.
    return new LocalChallengeDataSourceImpl_Factory(Providers.asDaggerProvider(challengeRewardsDaoProvider), Providers.asDaggerProvider(dailyQuestsDaoProvider), Providers.asDaggerProvider(friendQuestDaoProvider), Providers.asDaggerProvider(leaderboardDaoProvider), Providers.asDaggerProvider(leaguesDaoProvider), Providers.asDaggerProvider(friendQuestMessageDataDaoProvider), Providers.asDaggerProvider(friendQuestMessageStatusDaoProvider), Providers.asDaggerProvider(challengeDaoProvider), Providers.asDaggerProvider(challengeItemsDaoProvider));
  }

  public static LocalChallengeDataSourceImpl_Factory create(
      Provider<ChallengeRewardsDao> challengeRewardsDaoProvider,
      Provider<DailyQuestsDao> dailyQuestsDaoProvider,
      Provider<FriendQuestDao> friendQuestDaoProvider,
      Provider<LeaderboardDao> leaderboardDaoProvider, Provider<LeaguesDao> leaguesDaoProvider,
      Provider<FriendQuestMessageDao> friendQuestMessageDataDaoProvider,
      Provider<FriendQuestMessageStatusDao> friendQuestMessageStatusDaoProvider,
      Provider<ChallengeDao> challengeDaoProvider,
      Provider<ChallengeItemsDao> challengeItemsDaoProvider) {
    // The Dagger-typed overload passes the providers through unchanged.
    return new LocalChallengeDataSourceImpl_Factory(challengeRewardsDaoProvider, dailyQuestsDaoProvider, friendQuestDaoProvider, leaderboardDaoProvider, leaguesDaoProvider, friendQuestMessageDataDaoProvider, friendQuestMessageStatusDaoProvider, challengeDaoProvider, challengeItemsDaoProvider);
  }

  /**
   * Being static, this lets callers with ready DAO instances build the data source without any
   * provider. Because get() also routes through it, there is only one construction path to keep in
   * step with the data source's constructor.
   */
  public static LocalChallengeDataSourceImpl newInstance(
      ChallengeRewardsDao challengeRewardsDao, DailyQuestsDao dailyQuestsDao,
      FriendQuestDao friendQuestDao, LeaderboardDao leaderboardDao, LeaguesDao leaguesDao,
      FriendQuestMessageDao friendQuestMessageDataDao,
      FriendQuestMessageStatusDao friendQuestMessageStatusDao, ChallengeDao challengeDao,
      ChallengeItemsDao challengeItemsDao) {
    return new LocalChallengeDataSourceImpl(challengeRewardsDao, dailyQuestsDao, friendQuestDao, leaderboardDao, leaguesDao, friendQuestMessageDataDao, friendQuestMessageStatusDao, challengeDao, challengeItemsDao);
  }
}
