/*
 * Maps each interface that callers ask for (repositories, data providers, helpers, and the local
 * and remote data sources) to the concrete class that serves it, so callers depend only on the
 * types from the dataprovider_api packages. Every method is an abstract @Binds with one parameter.
 * Dagger generates no body and builds nothing here: a request for the return type is simply
 * forwarded to whatever binding the implementation class has. Each implementation must therefore
 * be buildable by Dagger itself, usually through an @Inject constructor, or the component fails to
 * compile with a missing binding. Method names play no part in resolution; only the parameter and
 * return types shape the graph.
 */
package valsalio.amooz.dataprovider.di

import dagger.Binds
import dagger.Module

import valsalio.amooz.dataprovider.HttpUnauthorizedImpl
import valsalio.amooz.dataprovider.data_source.db.LocalAIDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalChallengeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalCourseDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalDictionaryDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalExploreDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalLexemeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalOnboardingDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalProfileDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalRegisterDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSettingsDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalShopDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalStudentDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalStudentFeedDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSyncDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemotExploreDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteAiDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteCourseDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteDictionaryDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteLexemeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteOnboardingDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteProfileDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteRegisterDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteSettingsDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteShopDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteStudentDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteStudentFeedDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteSyncDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteTimeDataSourceImpl
import valsalio.amooz.dataprovider.repository.AiRepositoryImpl
import valsalio.amooz.dataprovider.repository.AppStateRepositoryImpl
import valsalio.amooz.dataprovider.repository.ChallengesRepositoryImpl
import valsalio.amooz.dataprovider.repository.CoreRepositoryImpl
import valsalio.amooz.dataprovider.repository.CourseRepositoryImpl
import valsalio.amooz.dataprovider.repository.DateProviderImpl
import valsalio.amooz.dataprovider.repository.DictionaryRepositoryImpl
import valsalio.amooz.dataprovider.repository.ExploreRepositoryImpl
import valsalio.amooz.dataprovider.repository.LexemeRepositoryImpl
import valsalio.amooz.dataprovider.repository.OnboardingRepositoryImpl
import valsalio.amooz.dataprovider.repository.PaymentRepositoryImpl
import valsalio.amooz.dataprovider.repository.RegisterRepositoryImpl
import valsalio.amooz.dataprovider.repository.ResourceProviderImpl
import valsalio.amooz.dataprovider.repository.SettingsRepositoryImpl
import valsalio.amooz.dataprovider.repository.ShopRepositoryImpl
import valsalio.amooz.dataprovider.repository.StudentFeedRepositoryImpl
import valsalio.amooz.dataprovider.repository.StudentRepositoryImpl
import valsalio.amooz.dataprovider.repository.SyncRepositoryImpl
import valsalio.amooz.dataprovider.repository.UserProfileRepositoryImpl
import valsalio.amooz.dataprovider.repository.UserSharedPrefImpl
import valsalio.amooz.dataprovider.repository.UserTokenDataProviderImpl
import valsalio.amooz.dataprovider_api.HttpUnauthorized
import valsalio.amooz.dataprovider_api.data_sourse.db.AiLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.DictionaryLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.ExploreLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.LexemeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.OnboardingLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.ProfileLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.SettingsLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.ShopLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentFeedLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.SyncLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.AiRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.CourseRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.DictionaryRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ExploreRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.LexemeRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.OnboardingRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ProfileRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.RegisterRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SettingsRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ShopRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentFeedRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SyncRemoteDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.TimeRemoteDataSource
import valsalio.amooz.dataprovider_api.repository.AiDataProvider
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.CoreDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.dataprovider_api.repository.DictionaryDataProvider
import valsalio.amooz.dataprovider_api.repository.ExploreDataProvider
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.dataprovider_api.repository.PaymentDataProvider
import valsalio.amooz.dataprovider_api.repository.RegisterDataProvider
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentFeedDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.dataprovider_api.repository.UserSharedPref
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider

/**
 * Declared internal, so only code in the same Kotlin module can name this module in a component's
 * module list.
 */
@Module
internal interface DataProviderModule {

    /**
     * None of these bindings carries a scope annotation. Whether injections share one instance is
     * decided by the scope, if any, on each implementation class; an unscoped implementation is
     * built fresh for every injection point.
     */
    @Binds
    fun bindDateProvider(impl: DateProviderImpl): DateProvider

    /**
     * The interface key and the implementation key are separate entries in the graph. Code that
     * injects UserTokenDataProviderImpl directly uses its own binding, and for an unscoped class
     * that is a different object from the one handed out for UserTokenDataProvider.
     */
    @Binds
    fun bindCurrentUserToken(impl: UserTokenDataProviderImpl): UserTokenDataProvider

    /**
     * Dagger checks at compile time that the parameter type is a subtype of the return type.
     * Pointing this at a class that does not implement UserSharedPref breaks the build rather than
     * failing at runtime.
     */
    @Binds
    fun provideUserSharedPrefHelper(impl: UserSharedPrefImpl): UserSharedPref

    /**
     * Every injection of HttpUnauthorized receives HttpUnauthorizedImpl. Swapping it, for example
     * in a test, means binding the interface in another module used instead of this one, because
     * two bindings for the same type in one component are a duplicate-binding compile error.
     */
    @Binds
    fun provideHttpUnauthorized(impl: HttpUnauthorizedImpl): HttpUnauthorized

    @Binds
    fun bindUserProfileDataProvider(impl: UserProfileRepositoryImpl): UserProfileDataProvider

    /**
     * If an implementation bound here injects another interface bound here that in turn injects it
     * back, Dagger reports a dependency cycle at compile time unless one side takes a Provider or
     * Lazy instead of the instance.
     */
    @Binds
    fun bindCourseRepositoryDataProvider(impl: CourseRepositoryImpl): CourseDataProvider

    @Binds
    fun provideCoreDataProvider(impl: CoreRepositoryImpl): CoreDataProvider

    @Binds
    fun bindLexemeDataProvider(impl: LexemeRepositoryImpl): LexemeDataProvider

    @Binds
    fun bindResourceProviderProvider(impl: ResourceProviderImpl): ResourceProvider

    @Binds
    fun bindShopRepositoryDataProvider(impl: ShopRepositoryImpl): ShopDataProvider

    @Binds
    fun bindOnboardingDataProvider(impl: OnboardingRepositoryImpl): OnboardingDataProvider

    @Binds
    fun bindSettingsRepositoryDataProvider(impl: SettingsRepositoryImpl): SettingsDataProvider

    @Binds
    fun bindDictionaryDataProvider(impl: DictionaryRepositoryImpl): DictionaryDataProvider

    @Binds
    fun bindChallengesDataProvider(impl: ChallengesRepositoryImpl): ChallengesDataProvider

    /**
     * Despite the Course in its name, this serves RegisterDataProvider; the return type, not the
     * name, decides which request it answers.
     */
    @Binds
    fun bindCourseRegisterDataProvider(impl: RegisterRepositoryImpl): RegisterDataProvider

    @Binds
    fun bindPaymentDataProvider(impl: PaymentRepositoryImpl): PaymentDataProvider

    @Binds
    fun bindExploreDataProvider(impl: ExploreRepositoryImpl): ExploreDataProvider

    @Binds
    fun bindStudentFeedDataProvider(impl: StudentFeedRepositoryImpl): StudentFeedDataProvider

    @Binds
    fun bindStudentDataProvider(impl: StudentRepositoryImpl): StudentDataProvider

    @Binds
    fun bindSyncRepositoryDataProvider(impl: SyncRepositoryImpl): SyncDataProvider

    @Binds
    fun bindAiDataProvider(impl: AiRepositoryImpl): AiDataProvider

    @Binds
    fun provideAppState(impl: AppStateRepositoryImpl): AppStateDataProvider

    /**
     * This remote data source sits above the remote group's start marker. Order and grouping
     * inside a Dagger module have no effect, so it resolves exactly like the others.
     */
    @Binds
    fun bindTimeRemoteDataSource(impl: RemoteTimeDataSourceImpl): TimeRemoteDataSource


    //Remote DS Start

    @Binds
    fun provideRemoteSettingsDataSource(impl: RemoteSettingsDataSourceImpl): SettingsRemoteDataSource

    /**
     * From here to the remote end marker, each remote data source interface from the retrofit
     * package gets exactly one implementation. Adding a second binding for any of them anywhere in
     * the same component is a duplicate-binding error.
     */
    @Binds
    fun provideRemoteShopDataSource(impl: RemoteShopDataSourceImpl): ShopRemoteDataSource

    @Binds
    fun provideRemoteExploreDataSource(impl: RemotExploreDataSourceImpl): ExploreRemoteDataSource

    /**
     * Because these are abstract members of an interface, Dagger needs no instance, object or
     * companion to use them; it reads only the annotations and the signatures.
     */
    @Binds
    fun provideRemoteStudentDataSource(impl: RemoteStudentDataSourceImpl): StudentRemoteDataSource

    @Binds
    fun provideRemoteDictionaryDataSource(impl: RemoteDictionaryDataSourceImpl): DictionaryRemoteDataSource

    @Binds
    fun provideRemoteSyncDataSource(impl: RemoteSyncDataSourceImpl): SyncRemoteDataSource

    @Binds
    fun provideRemoteStudentFeedDataSource(impl: RemoteStudentFeedDataSourceImpl): StudentFeedRemoteDataSource

    @Binds
    fun provideRemoteUserProfileDataSource(impl: RemoteProfileDataSourceImpl): ProfileRemoteDataSource

    @Binds
    fun provideRemoteCourseDataSource(impl: RemoteCourseDataSourceImpl): CourseRemoteDataSource

    @Binds
    fun provideRemoteRegisterDataSource(impl: RemoteRegisterDataSourceImpl): RegisterRemoteDataSource

    @Binds
    fun provideRemoteOnboardingDataSource(impl: RemoteOnboardingDataSourceImpl): OnboardingRemoteDataSource

    @Binds
    fun provideRemoteAiDataSource(impl: RemoteAiDataSourceImpl): AiRemoteDataSource

    @Binds
    fun provideRemoteLexemeDataSource(impl: RemoteLexemeDataSourceImpl): LexemeRemoteDataSource

    //Remote DS End


    //Local DS Start

    @Binds
    fun provideStudentLocalDataSource(impl: LocalStudentDataSourceImpl): StudentLocalDataSource

    /**
     * The local group pairs each db-package interface with its implementation in the same way as
     * the remote group. Which storage each implementation uses is up to that class; these lines
     * only route requests for the interface type to it.
     */
    @Binds
    fun provideDictionaryLocalDataSource(impl: LocalDictionaryDataSourceImpl): DictionaryLocalDataSource

    @Binds
    fun provideChallengesLocalDataSource(impl: LocalChallengeDataSourceImpl): ChallengeLocalDataSource

    @Binds
    fun provideCourseLocalDataSource(impl: LocalCourseDataSourceImpl): CourseLocalDataSource

    @Binds
    fun provideShopLocalDataSource(impl: LocalShopDataSourceImpl): ShopLocalDataSource

    @Binds
    fun provideSettingsLocalDataSource(impl: LocalSettingsDataSourceImpl): SettingsLocalDataSource

    @Binds
    fun provideAILocalDataSource(impl: LocalAIDataSourceImpl): AiLocalDataSource

    @Binds
    fun provideLexemeLocalDataSource(impl: LocalLexemeDataSourceImpl): LexemeLocalDataSource

    @Binds
    fun provideStudentFeedLocalDataSource(impl: LocalStudentFeedDataSourceImpl): StudentFeedLocalDataSource

    @Binds
    fun provideExploreLocalDataSource(impl: LocalExploreDataSourceImpl): ExploreLocalDataSource

    @Binds
    fun provideOnboardingLocalDataSource(impl: LocalOnboardingDataSourceImpl): OnboardingLocalDataSource

    @Binds
    fun provideRegisterLocalDataSource(impl: LocalRegisterDataSourceImpl): RegisterLocalDataSource

    @Binds
    fun provideSyncLocalDataSource(impl: LocalSyncDataSourceImpl): SyncLocalDataSource

    @Binds
    fun provideUserProfileLocalDataSource(impl: LocalProfileDataSourceImpl): ProfileLocalDataSource

    //Local DS END
}
