/*
 * Manages the report settings screen: it shows and persists a shake-to-report toggle, and sends a
 * password-protected zip of the app database as a log report. The toggle is backed by the
 * app-state entry IGNORE_SHAKE_TO_REPORT, which getData keeps mirroring into the screen state,
 * while the toggle handler writes it and updates the state at once. A log report runs onPostDb,
 * then the ZipManager callback, then onSubmitReport, with reportLoading set true at the start and
 * cleared on every reported failure and on success with data. One-off UI events such as dialogs,
 * snackbars and results go through uiAction, while persistent screen data goes through state.
 */
package valsalio.amooz.feature_settings.screen.report

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.example.zip.IZipCallback
import com.example.zip.ZipManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_student_domain.usecase.ReportUseCase

/**
 * The constructor parameters are supplied by Hilt; the Application gives access to the database
 * path, the cache directory and the context used to start the share chooser.
 */
@HiltViewModel
class ReportSettingsViewModel @Inject constructor(
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val app: Application,
    private val reportUseCase: ReportUseCase,
    val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    /**
     * The single mutable source of screen state; every change goes through update so concurrent
     * coroutines do not overwrite each other's copy.
     */
    private val _state = MutableStateFlow(ReportSettingsState())
    internal val state: StateFlow<ReportSettingsState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val _uiAction = MutableSharedFlow<ReportSettingsUiAction>()
    val uiAction: SharedFlow<ReportSettingsUiAction> = _uiAction.asSharedFlow()

    /**
     * Starts observing the stored toggle as soon as the view model is created, so the first state
     * reflects the saved value.
     */
    init {
        getData()
    }

    fun getData() {
        viewModelScope.launch {
            val viewModelName = this@ReportSettingsViewModel.getViewModelName()
            // The key is stored inverted: an "ignore" flag under owner id -1, tagged with this
            // view model's name.
            getAppStateFlowUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                viewModelName
            )
                .catch { }
                .distinctUntilChanged()
                .collect { value ->
                    _state.update {
                        // Only the exact string "true" turns the feature off; "false", an empty
                        // value or anything else leaves shakeToReport true, so the default is on.
                        it.copy(shakeToReport = value != "true")
                    }
                }
        }
    }

    fun onShakeToReportCheckedChange(checked: Boolean) {
        viewModelScope.launch {
            // Both helpers launch their own coroutine, so the write is not awaited before the
            // state update below; the collector in getData will later receive the stored value as
            // well.
            if (checked) enableShakeToReport() else disableShakeToReport()
            _state.update {
                it.copy(shakeToReport = checked)
            }
        }
    }

    /**
     * Storing "false" for the ignore flag means shake-to-report is enabled.
     */
    private fun enableShakeToReport() {
        viewModelScope.launch {
            val viewModelName = this@ReportSettingsViewModel.getViewModelName()
            setAppStateUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                "false",
                viewModelName,
            )
        }
    }

    /**
     * Storing "true" for the ignore flag is what getData reads back as disabled.
     */
    private fun disableShakeToReport() {
        viewModelScope.launch {
            val viewModelName = this@ReportSettingsViewModel.getViewModelName()
            setAppStateUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                "true",
                viewModelName,
            )
        }
    }

    /**
     * isLong is passed through to the dialog event, and the dialog's choice later reaches onPostDb
     * and decides the fallback on upload failure.
     */
    fun onShowDialog(isLong: Boolean) {
        viewModelScope.launch {
            viewModelScope.launch {
                _uiAction.emit(ReportSettingsUiAction.OpenLogDialog(isLong))
            }
        }
    }

    fun onDismissDialog() {
        viewModelScope.launch {
            viewModelScope.launch {
                _uiAction.emit(ReportSettingsUiAction.DismissLogDialog)
            }
        }
    }

    /**
     * The dialog is dismissed and loading is shown before zipping starts, so the user sees
     * progress while the database file is compressed into the cache directory.
     */
    fun onPostDb(isLong: Boolean) {
        onDismissDialog()
        _state.update { it.copy(reportLoading = true) }
        viewModelScope.launch {
            _uiAction.emit(
                ReportSettingsUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(R.string.sendingFile),
                        icon = R.drawable.cloud_sync_black_24dp
                    )
                )
            )
        }
        val context = app.applicationContext
        val db = context.getDatabasePath("api_casher.db")
        val zippedFile = File(context.cacheDir, "db.log")
        ZipManager.zip(
            db,
            zippedFile.absolutePath,
            "ZIP_PASSWORD_PLACEHOLDER",
            object : IZipCallback {
                override fun onStart() {}
                override fun onProgress(percentDone: Int) {}
                // Success hands the zip to the upload; failure clears loading and shows the
                // default error text, because no message is passed.
                override fun onFinish(success: Boolean) {
                    if (success) {
                        onSubmitReport(zippedFile, isLong)
                    } else {
                        _state.update { it.copy(reportLoading = false) }
                        showErrorSnackBar()
                    }
                }
            }
        )
    }

    /**
     * A null message falls back to the default network error string; the background is the error
     * colour only when networkAvailable is true, otherwise the default colour.
     */
    private fun showErrorSnackBar(errorMessage: String? = null) {
        viewModelScope.launch {
            val finalMessage = errorMessage ?: resourceProvider.getString(
                R.string.default_network_error_message
            )
            val snackBar = SnackBarData(
                message = finalMessage,
                icon = SnackBarDefaults.iconError,
                backgroundColor =
                    if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
            )

            _uiAction.emit(ReportSettingsUiAction.ShowSnackBar(snackBar))
        }
    }

    private fun shareIt(zippedFile: File) {
        val context = app.applicationContext
        // FileProvider throws if no provider is registered under this authority or if the cache
        // file lies outside its configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            zippedFile
        )
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/octet-stream" // or another type for ZIP
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // Started from the application context, so it needs a new task
        context.startActivity(
            Intent.createChooser(shareIntent, "Backup via:").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Uploads the zipped log as an attachment of a "general" report. On success it acts only when
     * data is non-null. On error, a long report falls back to sharing the file manually through
     * the chooser, while a short one shows a snackbar; an empty error message becomes null, so the
     * default text is used.
     */
    fun onSubmitReport(file: File, isLong: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(reportLoading = true) }
            val response = reportUseCase(
                type = "general",
                title = "db.log",
                details = null,
                userAnswer = "",
                additionalData = "",
                id = null,
                screenShots = listOf(File(file.absolutePath)),
                trackTag = getViewModelName()
            )
            // The two checks are separate ifs rather than if/else, so a response that is neither
            // success nor error leaves loading unchanged.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let {
                    onDismissDialog()
                    _state.update { it.copy(reportLoading = false) }
                    val message = resourceProvider.getString(R.string.sendLogSuccess)
                    _uiAction.emit(
                        ReportSettingsUiAction.ShowSnackBar(
                            SnackBarData(
                                message = message,
                                icon = SnackBarDefaults.iconSuccess,
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                            )
                        )
                    )
                }
            }
            if (response.isError()) {
                val errorMessage = (response as Response.Error).message
                if (isLong) {
                    _state.update { it.copy(reportLoading = false) }
                    shareIt(file)
                } else {
                    _state.update { it.copy(reportLoading = false) }
                    showErrorSnackBar(if (errorMessage.isNullOrEmpty()) null else errorMessage)
                }
            }
        }
    }
}
