/*
 * Dagger module that supplies OnboardingRepositoryImpl wherever an OnboardingRepository is
 * injected.
 */
package valsalio.amooz.feature_onboarding_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_onboarding_data.repository.OnboardingRepositoryImpl
import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository

@Module
interface OnboardingModule {
    @Binds
    fun bindOnboardingRepository(repo: OnboardingRepositoryImpl): OnboardingRepository
}
