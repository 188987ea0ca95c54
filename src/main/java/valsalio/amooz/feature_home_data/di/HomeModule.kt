/*
 * Dagger module that binds each repository interface to its implementation, so injecting
 * CourseRepository, LessonRepository or ProgressRepository yields the matching Impl. As @Binds
 * methods on an interface they have no bodies, so Dagger must be able to construct each Impl
 * itself.
 */
package valsalio.amooz.feature_home_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_home_data.repository.CourseRepositoryImpl
import valsalio.amooz.feature_home_data.repository.LessonRepositoryImpl
import valsalio.amooz.feature_home_data.repository.ProgressRepositoryImpl
import valsalio.amooz.feature_home_domain.repository.CourseRepository
import valsalio.amooz.feature_home_domain.repository.LessonRepository
import valsalio.amooz.feature_home_domain.repository.ProgressRepository

@Module
interface HomeModule {
    @Binds
    fun bindCourseRepository(repository: CourseRepositoryImpl): CourseRepository

    @Binds
    fun bindLessonRepository(repository: LessonRepositoryImpl): LessonRepository

    @Binds
    fun provideProgressRepository(impl: ProgressRepositoryImpl): ProgressRepository

}
