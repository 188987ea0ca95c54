package valsalio.amooz.feature_home.screen.lesson

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.UpdateAppStateUseCase
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home_domain.usecase.GetLessonsResourcesUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import kotlin.time.Duration.Companion.seconds

class LessonViewModel(
    private val updateAppStateUseCase: UpdateAppStateUseCase,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
    private val getLessonsResourcesUseCase: GetLessonsResourcesUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
    private val downloadManager: DownloadManager,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<LessonEvent, LessonState, LessonUiAction>(initialState = LessonState()) {

    private val _uiAction = MutableSharedFlow<LessonUiAction>()

    override fun onEvent(event: LessonEvent) {
        when (event) {
            else -> Unit
        }
    }

    private fun observeDownloadedLessonsState() = Launch {
        getAppStateFlowUseCase(
            key = "LESSON_DOWNLOAD_STATE",
            default = valsalio.amooz.common.R.string.default_value_lexeme_download_state,
            viewModel = getViewModelName(),
        )
            .catch { }
            .distinctUntilChanged()
            .collect { value ->
                if (value != null) {
                    // A blank stored value means no lessons are downloaded; non-numeric tokens are
                    // dropped, so "12  7" yields [12, 7].
                    val downloaded = if (value.isBlank()) {
                        emptyList()
                    } else {
                        value.split(" ").mapNotNull { it.toIntOrNull() }
                    }
                    updateState {
                        it.copy(
                            allLessons = it.allLessons.map { lesson ->
                                val isDownloaded = downloaded.contains(lesson.id)
                                // Every lesson is reset from the stored list, which overwrites
                                // Pending or Downloading states while this collector runs.
                                lesson.copy(
                                    downloadState = if (isDownloaded) LessonDownloadState.Downloaded else LessonDownloadState.NotDownloaded,
                                )
                            },
                        )
                    }
                }
            }
    }

    // Downloaded lesson ids are stored as one space-separated string
    private fun setDownloadedLessonState(lessonId: Int, downloaded: Boolean) = Launch {
        updateAppStateUseCase(
            key = "LESSON_DOWNLOAD_STATE",
            update = {
                val list = (it ?: "").split(" ").toMutableList()
                if (downloaded) {
                    list.add(lessonId.toString())
                } else {
                    list.remove(lessonId.toString())
                }
                list.joinToString(" ")
            },
            default = valsalio.amooz.common.R.string.default_value_lexeme_download_state,
            viewModel = getViewModelName(),
        )
    }

    fun onDownloadLessonResource(lesson: LessonModel) = LaunchIO {
        // Downloading or Pending opens the cancel dialog, NotDownloaded starts a download, and any
        // other state opens the delete dialog.
        if (lesson.downloadState is LessonDownloadState.Downloading || lesson.downloadState is LessonDownloadState.Pending) {
            updateState {
                it.copy(
                    downloadCancelDialogContent = DownloadCancelDialogContent(show = true, lesson = lesson)
                )
            }
        } else if (lesson.downloadState is LessonDownloadState.NotDownloaded) {
            downloadLessonResource(lesson)
        } else {
            updateState {
                it.copy(
                    downloadDeleteDialogContent = DownloadDeleteDialogContent(show = true, lesson = lesson)
                )
            }
        }
    }

    fun cancelLessonResourceDownload() = LaunchIO {
        onDismissDialog()
        state.value.downloadCancelDialogContent.lesson?.let {
            val audios = mutableListOf<String>()
            // A Pending lesson has no URL list yet, so cancel is then called with an empty list.
            if (it.downloadState is LessonDownloadState.Downloading) {
                audios.addAll(it.downloadState.audioAndVideoUrls)
            }
            // The state becomes NotDownloaded before cancelling, so running callbacks and the
            // check after the resource fetch see the lesson as no longer downloading.
            updateLessonDownloadUiState(it.id, LessonDownloadState.NotDownloaded)
            downloadManager.cancel(audios)
        }
    }

    fun deleteLessonDownloadedResource() = LaunchIO {
        onDismissDialog()
        val lesson = state.value.downloadDeleteDialogContent.lesson ?: return@LaunchIO
        // The UI and stored state are cleared first. If the resource fetch fails, the delete call
        // receives an empty list.
        updateLessonDownloadUiState(lesson.id, LessonDownloadState.NotDownloaded)
        setDownloadedLessonState(lesson.id, false)
        val resources = mutableListOf<String>()
        val response = getLessonsResourcesUseCase(lesson.id, getViewModelName())
        if (response.isSuccessful) {
            (response as Response.Success).data?.let {
                resources.addAll(it.imageUrls)
                resources.addAll(it.audioUrls)
                resources.addAll(it.videoUrls)
                resources.addAll(it.fileUrls)
            }
        }
        downloadManager.delete(resources)
    }

    private suspend fun downloadLessonResource(lesson: LessonModel) = LaunchIO {
        val lexemes = mutableListOf<String>()
        val images = mutableListOf<String>()
        val audiosAndVideos = mutableMapOf<String, Any?>()
        updateLessonDownloadUiState(lesson.id, LessonDownloadState.Pending)
        val response = getLessonsResourcesUseCase(lesson.id, getViewModelName())
        if (response.isSuccessful) {
            (response as Response.Success).data?.let {
                lexemes.addAll(it.lexemeIds)
                images.addAll(it.imageUrls)
                // Keys deduplicate URLs across the file, audio and video lists. A null value means
                // no path has been recorded yet.
                audiosAndVideos.putAll(it.fileUrls.associateWith { null })
                audiosAndVideos.putAll(it.audioUrls.associateWith { null })
                audiosAndVideos.putAll(it.videoUrls.associateWith { null })
            }
        }
        // The lesson argument is a snapshot, so the state is read again after the suspending
        // fetch.
        val currentLesson = state.value.allLessons.firstOrNull { it.id == lesson.id }
        if (currentLesson?.downloadState is LessonDownloadState.NotDownloaded) {
            // Stop if the download was cancelled in the meantime
            return@LaunchIO
        }
        // Only audio, video and file URLs are counted; images and lexeme definitions do not move
        // progress.
        val totalTasks = audiosAndVideos.size
        updateLessonDownloadUiState(
            lesson.id,
            LessonDownloadState.Downloading(
                totalTasks,
                0,
                audiosAndVideos.keys.toList()
            )
        )
        // With zero URLs or no network, the lesson returns to NotDownloaded after one second, so a
        // lesson with only images never reaches Downloaded. The snackbar appears only for the
        // network case.
        if (totalTasks != 0 && networkAvailable) {
            getNonExistsLexemeDefinitionsUseCase(lexemes.distinct(), getViewModelName())
            downloadManager.downloadImage(images)
            downloadManager.download(
                urls = audiosAndVideos.keys.toList(),
                priority = DownloadablePriority.LOW,
                listener = object : DownloadManagerListener {
                    var progress = 0
                    override fun onSuccess(url: String, path: String) {
                        audiosAndVideos[url] = path
                        progress++
                        val allLessons =
                            state.value.allLessons
                        val currentLesson =
                            allLessons.firstOrNull { it.id == lesson.id }
                        // Once the lesson is no longer Downloading, for example after a cancel or
                        // an error, no further progress or completion is written for it.
                        if (currentLesson?.downloadState is LessonDownloadState.Downloading) {
                            updateLessonDownloadUiState(
                                lessonId = lesson.id,
                                downloadState = LessonDownloadState.Downloading(
                                    totalSteps = totalTasks,
                                    completedSteps = progress,
                                    audioAndVideoUrls = currentLesson.downloadState.audioAndVideoUrls,
                                ),
                            )
                        } else {
                            downloadManager.cancel(
                                audiosAndVideos.filter { it.value != null }.keys.toList() as List<String>
                            )
                            return
                        }
                        // Errors also increment progress, but only a success reaching the total
                        // ends the download here.
                        if (progress == totalTasks) {
                            Log.e(
                                "ModularizationScreen",
                                "download completed: $progress to $totalTasks",
                            )
                            // The lesson is Downloaded only if every URL received a path. With 3
                            // URLs and 2 paths, it stays NotDownloaded.
                            val newDownloadState =
                                if (audiosAndVideos.all { it.value != null }) LessonDownloadState.Downloaded else LessonDownloadState.NotDownloaded

                            updateLessonDownloadUiState(
                                lesson.id,
                                newDownloadState
                            )
                            if (newDownloadState is LessonDownloadState.Downloaded) {
                                setDownloadedLessonState(lesson.id, true)
                            }
                        }
                    }

                    override fun onError(url: String, error: String) {
                        // Moving to NotDownloaded makes every later success take the cancel
                        // branch.
                        progress++
                        updateLessonDownloadUiState(lesson.id, LessonDownloadState.NotDownloaded)
                    }

                },
            )
        } else {
            delay(1.seconds)
            updateLessonDownloadUiState(lesson.id, LessonDownloadState.NotDownloaded)
            if (!networkAvailable) {
                _uiAction.emit(
                    LessonUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(valsalio.amooz.common.R.string.loading_description_network_error),
                            iconId = valsalio.amooz.common.R.drawable.ic_snackbar_error,
                        ),
                    )
                )
            }
        }
    }
}
