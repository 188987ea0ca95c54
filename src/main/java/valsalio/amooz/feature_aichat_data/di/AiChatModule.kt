/*
 * Binds AiChatRepositoryImpl to AiChatRepository for Dagger, so anything that injects the
 * interface receives the implementation.
 */
package valsalio.amooz.feature_aichat_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_aichat_data.repository.AiChatRepositoryImpl
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

@Module
interface AiChatModule {
    @Binds
    fun provideAiChatRepository(impl: AiChatRepositoryImpl): AiChatRepository
}
