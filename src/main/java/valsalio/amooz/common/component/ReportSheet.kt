/*
 * Draws a report sheet with two pages that slide past each other: a list of problems to pick from,
 * and a form with a header, a text box and a strip of up to five images. ReportSheet holds all
 * shared state (the chosen problem, the typed text and the image list) and passes it down to the
 * two private page composables, which only report clicks back. On send, the collected Bitmaps and
 * Uris are turned into file paths and handed to the caller with the title and details. Going back
 * or dismissing first closes the soft keyboard and waits for it, and only then changes state or
 * calls the caller.
 */
package valsalio.amooz.common.component

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.getRealPath
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.KeyboardState
import valsalio.amooz.common.util.compose.keyboardAsState
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.delay

/**
 * Stateful entry point that decides which page is visible. It keeps the typed text and images
 * across page switches, and turns the form's send into a call to onAction with file paths.
 */
@Composable
fun ReportSheet(
    sheetVisible: Boolean = false,
    buttonLoading: Boolean = false,
    reportHeader: String? = null,
    reportProblems: List<String?>? = null,
    screenShot: Bitmap? = null,
    onDismiss: () -> Unit = {},
    onAction: (title:String,details:String,List<String>)-> Unit
) {
    val pickerContext = LocalContext.current
    // Null means the problem list is shown, unless there are no problems to list; set by a row
    // click, cleared by back or by hiding the sheet.
    val selectedProblem = remember{ mutableStateOf<String?>(null) }
    // Kept here rather than in the form because the form leaves composition when the list is
    // shown, and the form rebuilds its own text state from this value when it comes back.
    val reportTextFieldValue = remember{ mutableStateOf("") }
    // Mixed list: a Bitmap arrives through the screenShot parameter and a Uri through the picker,
    // so the element type is Any?; getFilesPaths sorts them out again at send time.
    val screenShots = remember{ mutableStateListOf<Any?>() }
    val scope = rememberCoroutineScope()
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    val keyboardState by keyboardAsState()

    // With a null or empty problem list there is no list page to return to, so the form is the
    // only page and its header button closes instead of going back.
    val canBack = !reportProblems.isNullOrEmpty()

    TrackScreenViewEvent("report", "bottom_sheet")

    // Only the chosen problem is reset when the sheet hides, so the next opening starts at the
    // list; typed text and images are kept.
    LaunchedEffect(sheetVisible) {
        if (sheetVisible.not()){
            selectedProblem.value = null
        }
    }
    // Keyed on the bitmap, so each new non-null screenShot instance is appended once; earlier
    // images stay in the list.
    LaunchedEffect(screenShot){
        screenShot?.let { screenShots.add(it) }
    }

    Box(modifier = Modifier
        .background(MainTheme.colors.background)
        .fillMaxWidth()
        .fillMaxHeight(0.9F)
        .padding(vertical = 8.dp)) {
        // Example: with problems ["A", "B"] and none chosen, showTitle is false and the list
        // shows; choosing "A" makes it true and the form slides in from the other side. With no
        // problems, it is always true and the problem passed to the form is null.
        val showTitle = selectedProblem.value != null || !canBack
        AnimatedVisibility(
            visible = !showTitle,
            enter = slideInHorizontally(initialOffsetX = { -it}) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(),
        ) {
            // The list page slides out to the left while the form slides in from the right,
            // matching the opposite offsets of the two AnimatedVisibility blocks.
            ReportSheetContent(
                title = reportHeader ?: stringResource(R.string.report_title_default),
                problems = reportProblems.orEmpty(),
                onSelectProblem = {
                    selectedProblem.value = it
                }
            )
        }
        AnimatedVisibility(
            visible = showTitle,
            enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut(),
        ) {
            ReportSheetTitle(
                problem = selectedProblem.value,
                canBack = canBack,
                loading = buttonLoading,
                screenShotHash = screenShot?.hashCode() ?: 0,
                screenShots = screenShots.toList(),
                reportText = reportTextFieldValue.value,
                onTextChange = {
                    reportTextFieldValue.value = it
                },
                onAddImage = {
                    screenShots.add(it)
                },
                onRemoveImage = {
                    screenShots.remove(screenShots.getOrNull(it))
                },
                onBack = {
                    scope.launch {
                        // Runs in a coroutine because clearing waits for the keyboard to close
                        // before the form is swapped out.
                        clearProblem(keyboardState,
                            localSoftwareKeyboardController,
                            selectedProblem)
                    }
                },
                onAction = { title, details ->
                    onAction(title, details,getFilesPaths(
                        context = pickerContext,
                        list = screenShots.toList()
                    ))
                },
                onDismiss = {
                    scope.launch {
                        // The caller's onDismiss runs only after the keyboard has been hidden and
                        // the wait has passed.
                        dismissReport(keyboardState,
                            localSoftwareKeyboardController,
                            onDismiss)
                    }
                }
            )
        }
    }
}

/**
 * Problem list page. Nulls in the list are skipped, and each remaining text becomes one tappable
 * row that reports that exact text as the chosen problem.
 */
@Composable
private fun ReportSheetContent(
    title: String,
    problems: List<String?>,
    onSelectProblem: (String) -> Unit,
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(width = 24.dp, thickness = 2.dp)
        Text(
            stringResource(R.string.report),
            style = MainTheme.typography.faSubtitle1
                .copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
        )
        Divider()
        // The caller's header, or the default report title when none was given.
        Text(title, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), style = MainTheme.typography.faSubtitle1
            .copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Right,
                textDirection = TextDirection.ContentOrRtl
            ))
        Divider()
        // Null entries produce no row and no divider, so a list of only nulls shows just the
        // headers.
        problems.filterNotNull().forEach {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickableNoRipple {
                    // Tapping anywhere on the row, the chevron included, selects it.
                    selectProblem(onSelectProblem, it)
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(R.drawable.ic_chevron_left_black_24dp), contentDescription =null, modifier = Modifier.size(24.dp), tint = MainTheme.colors.icon2)
                Text(it,
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Right,
                        textDirection = TextDirection.ContentOrRtl
                    ))
            }
            Divider()
        }
    }
}

/**
 * (canBack = true) برای نمایش ریپورت و بازگشت به دکمه back
 *
 * (canBack = false) برای نمایش ریپورت و بستن با دکمه close
 */
@Composable
private fun ReportSheetTitle(
    problem: String?,
    canBack: Boolean = true,
    loading: Boolean = false,
    screenShotHash: Int? = null,
    screenShots: List<Any?>,
    reportText: String,
    onTextChange: (String) -> Unit,
    onAddImage: (Uri) -> Unit,
    onRemoveImage: (Int) -> Unit,
    onBack: () -> Unit,
    onAction: (title: String, details: String) -> Unit,
    onDismiss: () -> Unit,
){
    // Loaded once per composition of the form and used only while loading is true.
    val loadingComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.gif_rounded_button_loading)
    )
    // Image picker launcher; a cancelled pick yields a null uri and adds nothing.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()){
        uri -> uri?.let { onAddImage(it) }
    }

    val requester = remember { FocusRequester() }
    // Remembered once per entry into composition, with the cursor at the end of the restored text.
    // Later changes to reportText from the parent do not reset it; it only moves through
    // onValueChange.
    val state = remember { mutableStateOf(TextFieldValue(reportText, TextRange(reportText.length))) }

    LaunchedEffect(Unit) {
        // Waits one frame so the TextField carrying the requester is attached before focus is
        // asked for; asking earlier, while the requester is not attached to any node, fails.
        awaitFrame()
        requester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Divider(width = 24.dp, thickness = 2.dp)
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)) {
            // While loading, the send text is replaced by the looping animation, so send cannot be
            // tapped again until loading ends.
            if (loading){
                // The "**" key path matches every layer, so the whole animation is tinted with the
                // theme's icon1 color.
                LottieAnimation(
                    composition = loadingComposition,
                    modifier = Modifier
                        .height(24.dp)
                        .align(Alignment.CenterStart)
                        .offset(x = pxToDp(-44)),
                    iterations = LottieConstants.IterateForever,
                    dynamicProperties = rememberLottieDynamicProperties(
                        rememberLottieDynamicProperty(
                            LottieProperty.COLOR,
                            MainTheme.colors.icon1.toArgb(),
                            "**"
                        )
                    )
                )
            }else{
                Text(
                    stringResource(R.string.send),
                    modifier = Modifier.clickableNoRipple {
                        // The send logic lives in ReportSheetTitleActionClick; it gets the local
                        // TextFieldValue state rather than reportText.
                        onSendClick(
                            onAction,
                            problem,
                            state
                        )
                    },
                    style = MainTheme.typography.faBody
                        .copy(color = MainTheme.colors.systemColorBlue)
                )

            }
            // Shows the chosen problem through the report_problem_title format, or the plain
            // report label when the form was opened with no problem.
            Text(
                text = problem?.let {
                    stringResource(R.string.report_problem_title, it)
                } ?: stringResource(R.string.report),
                modifier = Modifier.align(Alignment.Center),
                style = MainTheme.typography.faSubtitle1
                    .copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.ContentOrRtl
                    )
            )
            Image(
                painterResource(R.drawable.ic_arrow_back_black_24dp),
                null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .clickableNoRipple {
                        // Both callbacks are passed along with canBack, and
                        // ReportSheetTitleBackClick chooses between them.
                        onBackClick(canBack, onBack, onDismiss)
                    }
            )
        }
        Divider()
        Text(stringResource(R.string.report_description), modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), style = MainTheme.typography.faBody
            .copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Right,
                textDirection = TextDirection.ContentOrRtl
            )
        )
        //Text box
        TextField(
            value = state.value,
            onValueChange = {
                state.value = it
                onTextChange(it.text)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .defaultMinSize(minHeight = 160.dp)
                .fillMaxWidth()
                .border(BorderStroke(1.dp, MainTheme.colors.border), shape = MainTheme.shapes.round10)
                .focusRequester(requester),
            textStyle = MainTheme.typography.faBody
                .copy(
                    textDirection = TextDirection.ContentOrRtl
                ),
            placeholder = {
                Text(stringResource(R.string.report_description))
            },
            shape = MainTheme.shapes.round10,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MainTheme.colors.whiteFlexible,
                cursorColor = MainTheme.colors.grey2,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
        )
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val imageWidth = 36.dp
            val imageHeight = 72.dp
            // At most the first five non-null images are drawn. Each sits in a box 8 dp larger
            // than the image, leaving room for the remove badge at its top end corner.
            screenShots.filterNotNull().take(5).forEachIndexed { index, url ->
                Box(modifier = Modifier
                    .padding(end = if (index == 5) 0.dp else 16.dp)
                    .width(imageWidth + 8.dp)
                    .height(8.dp + imageHeight)) {
                    ImageLoader(
                        model = url,
                        modifier = Modifier
                            .width(imageWidth)
                            .height(imageHeight)
                            .align(Alignment.Center)
                            .border(
                                width = 2.dp,
                                color = MainTheme.colors.border,
                                shape = MainTheme.shapes.round2
                            ).clip(MainTheme.shapes.round2),
                        contentScale = ContentScale.FillBounds)
                    // the screenshot handed to the sheet can't be removed
                    if (screenShotHash == null || url.hashCode() != screenShotHash){
                        // The index passed on is the position in the filtered, truncated list,
                        // which ReportSheet maps back onto its own list.
                        Box(modifier = Modifier
                            .size(18.dp)
                            .background(MainTheme.colors.blackTransparent1, CircleShape)
                            .align(Alignment.TopEnd)
                            .clickableNoRipple {
                                onRemoveImageClick(onRemoveImage, index)
                            }){
                            Icon(
                                painterResource(id = R.drawable.ic_close_black_24dp),
                                null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.Center),
                                tint = MainTheme.colors.whiteFix
                            )
                        }
                    }
                }
            }
            // The add tile is shown only while fewer than five non-null images exist. For example,
            // with four images the tile follows the fourth thumbnail; at five it disappears.
            if(screenShots.filterNotNull().size < 5){
                Box(modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .background(MainTheme.colors.border)
                    .clickableNoRipple {
                        // ReportSheetTitleImagePickClick starts the GetContent launcher, whose
                        // result comes back through onAddImage.
                        onAddImageClick(launcher)
                    }){
                    Box(modifier = Modifier
                        .size(18.dp)
                        .background(MainTheme.colors.icon2, CircleShape)
                        .align(Alignment.Center)){
                        Icon(
                            painterResource(id = R.drawable.ic_add_black_24dp),
                            null,
                            modifier = Modifier
                                .size(18.dp)
                                .align(Alignment.Center),
                            tint = MainTheme.colors.whiteFix
                        )
                    }
                }
            }
        }

    }
}



/**
 * Turns the image list into file paths through the getRealPath extensions, Bitmaps and Uris alike.
 * Null entries and items of any other type are dropped, so the result can be shorter than the
 * input.
 */
private fun getFilesPaths(context: Context,list: List<Any?>): List<String>{
    return list.filterNotNull().mapNotNull {
        when(it){
            is Bitmap -> it.getRealPath(context)
            is Uri -> it.getRealPath(context)
            else -> null
        }
    }
}

// Click handlers of the sheet; each runs the matching click class.
private fun selectProblem(onSelectProblem: (String) -> Unit, problem: String) =
    ReportSheetContentClick(onSelectProblem, problem).invoke()

/**
 * The MutableState itself is passed, so the handler reads the text current at the moment of the
 * click.
 */
private fun onSendClick(onAction: (String, String) -> Unit, problem: String?, text: MutableState<TextFieldValue>) =
    ReportSheetTitleActionClick(onAction, problem, text).invoke()

private fun onBackClick(canBack: Boolean, onBack: () -> Unit, onDismiss: () -> Unit) =
    ReportSheetTitleBackClick(canBack, onBack, onDismiss).invoke()

private fun onRemoveImageClick(onRemoveImage: (Int) -> Unit, index: Int) =
    ReportSheetTitleRemoveImageClick(onRemoveImage, index).invoke()

private fun onAddImageClick(launcher: ManagedActivityResultLauncher<String, *>) =
    ReportSheetTitleImagePickClick(launcher).invoke()

/** Closes the keyboard if it is open and waits for it to go, so the form slides out unhindered. */
private suspend fun hideKeyboard(keyboardState: KeyboardState, keyboardController: SoftwareKeyboardController?) {
    // The keyboard state is read when the coroutine runs. When the keyboard is already closed, the
    // caller's next step happens at once with no wait.
    if (keyboardState == KeyboardState.Open) {
        keyboardController?.hide()
        // The pause gives the keyboard time to close before the caller changes the page or
        // dismisses the sheet.
        delay(KEYBOARD_HIDE_MILLIS)
    }
}

/** Back from the form to the problem list. */
private suspend fun clearProblem(
    keyboardState: KeyboardState,
    keyboardController: SoftwareKeyboardController?,
    selectedProblem: MutableState<String?>,
) {
    hideKeyboard(keyboardState, keyboardController)
    // Setting null makes showTitle false again when problems exist, which slides the list back in.
    selectedProblem.value = null
}

private suspend fun dismissReport(
    keyboardState: KeyboardState,
    keyboardController: SoftwareKeyboardController?,
    onDismiss: () -> Unit,
) {
    hideKeyboard(keyboardState, keyboardController)
    // The dismiss callback runs after any keyboard wait, so the sheet does not start closing while
    // the keyboard is still going away.
    onDismiss()
}

/**
 * Wait, in milliseconds, after asking the keyboard to hide and before navigating; used only when
 * the keyboard was open.
 */
private const val KEYBOARD_HIDE_MILLIS = 250L
