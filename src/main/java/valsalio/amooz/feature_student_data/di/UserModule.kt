/*
 * Dagger module that binds the student-data repository implementations to their domain interfaces,
 * so injecting UserRepository or OtherUserRepository yields the matching Impl class.
 */
package valsalio.amooz.feature_student_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_student_data.repositpry.OtherUserRepositoryImpl
import valsalio.amooz.feature_student_data.repositpry.UserRepositoryImpl
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

@Module
interface UserModule {
    @Binds
    fun bindUserRepository(
        impl: UserRepositoryImpl
    ): UserRepository

    @Binds
    fun bindOtherUserRepository(
        impl: OtherUserRepositoryImpl
    ): OtherUserRepository
}
