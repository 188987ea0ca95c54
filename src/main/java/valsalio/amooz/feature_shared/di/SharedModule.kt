/*
 * Tells Dagger how to build the shared feature's domain interfaces, with each binding a singleton
 * built from the Application and other bindings. MediaUriDetector is built from DownloadManager
 * and feeds both VideoController and MediaController. ExoCacheManager also feeds VideoController,
 * and MediaController in turn feeds PronunciationPlayer. Three SpeechRecognition bindings coexist,
 * one unqualified and two told apart by @Named, so each injection site must ask for the qualifier
 * of the variant it wants.
 */
package valsalio.amooz.feature_shared.di

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import unnamed.ExoCacheManagerImpl
import valsalio.amooz.common.ActivityProvider
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemePronunciationFilePathUseCase
import valsalio.amooz.feature_shared.GraderImpl
import valsalio.amooz.feature_shared.MediaControllerImpl
import valsalio.amooz.feature_shared.MediaUriDetectorImpl
import valsalio.amooz.feature_shared.PronunciationPlayerImpl
import valsalio.amooz.feature_shared.SpeechRecognitionImpl
import valsalio.amooz.feature_shared.VideoControllerImpl
import valsalio.amooz.feature_shared.exo_cache_manager.api.ExoCacheManager
import valsalio.amooz.feature_shared.speechRecognition.GoogleDialogSpeechRecognition
import valsalio.amooz.feature_shared.speechRecognition.GoogleDirectSpeechRecognition
import valsalio.amooz.feature_shared_domain.Grader
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.MediaUriDetector
import valsalio.amooz.feature_shared_domain.PronunciationPlayer
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.VideoController

@Module
object SharedModule {

    /**
     * GraderImpl needs no dependencies, so every Grader injection shares this one instance.
     */
    @Provides
    @Singleton
    fun provideGrader(): Grader {
        return GraderImpl()
    }

    /**
     * Needs a DownloadManager binding from elsewhere in the graph; the single detector it returns
     * is shared by both controllers below.
     */
    @Provides
    @Singleton
    fun provideMediaUirDetector(
        downloadManager: DownloadManager,
    ): MediaUriDetector {
        return MediaUriDetectorImpl(
            downloadManager = downloadManager,
        )
    }

    /**
     * mediaUriDetector and exoCacheManager come from this module's singleton providers, so the
     * controller receives the same instances as every other consumer.
     */
    @Provides
    @Singleton
    fun provideVideoController(
        app: Application,
        mediaUriDetector: MediaUriDetector,
        exoCacheManager: ExoCacheManager,
        eventTracker: EventTracker,
    ): VideoController {
        return VideoControllerImpl(
            context = app,
            mediaUriDetector = mediaUriDetector,
            exoCacheManager = exoCacheManager,
            eventTracker = eventTracker,
        )
    }

    /**
     * Binding the implementation to the ExoCacheManager interface lets consumers depend on the
     * interface alone.
     */
    @Provides
    @Singleton
    fun provideExoCacheManager(
        app: Application,
    ): ExoCacheManager {
        return ExoCacheManagerImpl(
            context = app,
        )
    }

    /**
     * Dagger keys bindings by return type, so this supplies MediaController whatever the function
     * is called.
     */
    @Provides
    @Singleton
    fun provideMediaHandler2(
        app: Application,
        mediaUriDetector: MediaUriDetector,
        buildConfig: AppBuildConfig,
    ): MediaController {
        return MediaControllerImpl(
            context = app,
            mediaUriDetector = mediaUriDetector,
            buildConfig = buildConfig
        )
    }

    @Provides
    @Singleton
    fun provideSpeechRecognitionHandler(app: Application): SpeechRecognition {
        return SpeechRecognitionImpl(context = app)
    }

    @Provides
    @Singleton
    @Named("recognition_google_direct")
    fun provideGoogleSpeechRecognition(
        app: Application,
        utilProvider: UtilProvider,
    ): SpeechRecognition {
        return GoogleDirectSpeechRecognition(
            context = app,
            utilProvider = utilProvider
        )
    }

    /**
     * Receives an ActivityProvider rather than a UtilProvider; to Dagger this binding differs from
     * the direct one only by its qualifier, since both return SpeechRecognition.
     */
    @Provides
    @Singleton
    @Named("recognition_google_dialog")
    fun provideGoogleDialogSpeechRecognition(
        app: Application,
        activityProvider: ActivityProvider
    ): SpeechRecognition {
        return GoogleDialogSpeechRecognition(
            context = app,
            activityProvider = activityProvider
        )
    }

    /**
     * Uses the unqualified MediaController singleton plus two Leitner use cases, which must be
     * bound in whatever component includes this module.
     */
    @Provides
    @Singleton
    fun providePronunciationPlayer(
        app: Application,
        mediaController: MediaController,
        getLeitnerSettingUseCase: GetLeitnerSettingUseCase,
        getLexemePronunciationFilePathUseCase: GetLexemePronunciationFilePathUseCase,
    ): PronunciationPlayer {
        return PronunciationPlayerImpl(
            context = app,
            mediaController = mediaController,
            getLeitnerSettingUseCase = getLeitnerSettingUseCase,
            getLexemePronunciationFilePathUseCase = getLexemePronunciationFilePathUseCase,
        )
    }
}
