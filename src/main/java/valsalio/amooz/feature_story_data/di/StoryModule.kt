/*
 * Dagger binds StoryRepositoryImpl wherever StoryRepository is injected, so no hand-written
 * provider method is needed for it.
 */
package valsalio.amooz.feature_story_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_story_data.repository.StoryRepositoryImpl
import valsalio.amooz.feature_story_domain.repository.StoryRepository

@Module
abstract interface StoryModule {

    @Binds
    fun provideStoryRepository(
        storyRepository: StoryRepositoryImpl
    ): StoryRepository
}
