/*
 * Dagger module that binds each settings repository interface from the domain layer to its
 * data-layer implementation, so anything injecting LogOutRepository, AppearanceRepository,
 * CrispRepository or DailyGoalRepository receives the matching Impl class. As an interface of
 * @Binds methods it holds no code of its own, and Dagger builds each Impl through its @Inject
 * constructor. The provide prefix on the names is only a label, since these methods are never
 * called directly.
 */
package valsalio.amooz.feature_settings_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_settings_data.repository.AppearanceRepositoryImpl
import valsalio.amooz.feature_settings_data.repository.CrispRepositoryImpl
import valsalio.amooz.feature_settings_data.repository.DailyGoalRepositoryImpl
import valsalio.amooz.feature_settings_data.repository.LogoutRepositoryImpl
import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository
import valsalio.amooz.feature_settings_domain.repository.CrispRepository
import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository
import valsalio.amooz.feature_settings_domain.repository.LogOutRepository

@Module
interface SettingModule {
    @Binds
    fun provideLogoutRepositoryImpl(logOutRepository: LogoutRepositoryImpl): LogOutRepository
    @Binds
    fun provideAppearanceRepository(appearanceRepository: AppearanceRepositoryImpl): AppearanceRepository
    @Binds
    fun provideCrispRepositoryImpl(crispRepository: CrispRepositoryImpl): CrispRepository
    @Binds
    fun provideDailyGoalRepositoryImpl(dailyGoalRepository: DailyGoalRepositoryImpl): DailyGoalRepository
}
