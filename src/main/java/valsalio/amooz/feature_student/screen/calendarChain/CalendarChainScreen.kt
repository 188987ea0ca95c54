/*
 * Draws the student's streak calendar screen from a CalendarChainViewModel and sends navigation
 * out through callbacks the caller supplies. The outer overload gets the ViewModel from Hilt. The
 * middle overload turns the ViewModel's state into lifecycle-aware state and, on each resume,
 * consumes a payment result left in the SavedStateHandle. The inner overload is stateless: it
 * renders a CalendarChainState and turns the ViewModel's one-shot actions into shopping
 * navigation, snackbars or the direct-purchase screen. The smaller composables draw the capability
 * cards, the Jalali calendar and the section titles.
 */
package valsalio.amooz.feature_student.screen.calendarChain

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import ir.huri.jcal.JalaliCalendar
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.calender.model.SimpleDate
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.util.cefrLevel
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.PersianChainCalenderHint
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_student.component.CapabilitiesCard
import valsalio.amooz.feature_student.component.CefrLevelCard
import valsalio.amooz.feature_student.component.ChainCard
import valsalio.amooz.feature_student.model.CapabilitiesType
import valsalio.amooz.feature_student.model.CefrLevelModel
import valsalio.amooz.feature_student.model.SimpleDateModel

/**
 * Resolves the Hilt-scoped ViewModel and passes it, with every callback unchanged, to the overload
 * below.
 */
@Composable
internal fun CalendarChainScreen(
    savedStateHandle:SavedStateHandle,
    onOpenCrisp:()->Unit,
    onOpenShopping:(ShoppingNavType)->Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    navigateToCefrLevel:(Float)->Unit,
    onExit:()->Unit,
    ){
    val model:CalendarChainViewModel = hiltViewModel()
    CalendarChainScreen(savedStateHandle,model,onOpenCrisp,onOpenShopping,onOpenUnSafeDirectPurchase,navigateToCefrLevel,onExit)
}

/**
 * Connects the ViewModel to the stateless screen: state is collected with lifecycle awareness,
 * uiAction is passed on as the raw SharedFlow, and retry and buy clicks are bound as method
 * references.
 */
@Composable
internal fun CalendarChainScreen(
    savedStateHandle:SavedStateHandle,
    viewModel:CalendarChainViewModel,
    onOpenCrisp:()->Unit,
    onOpenShopping:(ShoppingNavType)->Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    navigateToCefrLevel:(Float)->Unit,
    onExit:()->Unit,
    ){
    val state = viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every resume, including a return from payment; the "PAYMENT_RESULT" value is read,
    // given to the ViewModel and then removed, so a later resume does not deliver it again.
    onResume(lifecycleOwner){
        val result = savedStateHandle.get<String?>("PAYMENT_RESULT")
        if(result != null){
            viewModel.onReturnPaymentResult(result)
            // remove returns the value it deleted, so removeLoading runs here only when the key
            // holds no value at removal time.
            if (savedStateHandle.remove<String?>("PAYMENT_RESULT") == null) {
                viewModel.removeLoading()
            }
        }else{
            viewModel.removeLoading()
        }
    }
    CalendarChainScreen(
        state = state.value,
        uiAction = uiAction,
        onOpenUnSafeDirectPurchase = onOpenUnSafeDirectPurchase,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onOpenShopping = onOpenShopping,
        retryLoadingData = viewModel::retryLoadingData,
        navigateToCefrLevel = navigateToCefrLevel,
        onBuyClicked = viewModel::onBuyClicked
    )
}

@Composable
internal fun CalendarChainScreen(
    state: CalendarChainState,
    uiAction: SharedFlow<CalendarChainUiAction>,
    onOpenUnSafeDirectPurchase: () -> Unit,
    onExit:()->Unit,
    onOpenCrisp:()->Unit,
    onOpenShopping:(ShoppingNavType)->Unit,
    retryLoadingData:()->Unit,
    navigateToCefrLevel:(Float)->Unit,
    onBuyClicked:(CapabilitiesType)-> Unit
) {
    val snackbar = LocalSnackBarProvider.current
    val windowInsets = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    TrackScreenViewEvent("streak_calendar", "interface")
    // Keyed on Unit, so the collector starts once when the screen enters composition and keeps
    // running across recompositions.
    LaunchedEffect(Unit){
        uiAction.collect{
            when(it){
                is CalendarChainUiAction.OpenShopping -> onOpenShopping(it.shoppingNavType)
                is CalendarChainUiAction.ShowSnackBar -> snackbar.showMessage(it.data)
                CalendarChainUiAction.ShowUnSafeDirectPurchaseScreen -> onOpenUnSafeDirectPurchase()
            }
        }
    }
    // The shake handler is set again on every recomposition and always reports an empty
    // ReportModel.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(ReportModel())
    }
    HintScaffold(
        modifier = Modifier.sentryTag("screen_chain_calender"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingState,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = retryLoadingData
    ){
        // The scrolling column stacks the chain card, the capabilities row (only when a streak or
        // booster product exists), the CEFR card, the calendar and a bottom spacer. That spacer
        // matches the navigation bar inset converted from pixels to dp, so the last item is not
        // hidden under the bar. A null attributes gives a CEFR level of 0f, and the same value
        // goes to navigateToCefrLevel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            content = {
                ChainCard(
                    modifier = Modifier,
                    completedDays = state.toDayScore,
                    chainDays = state.continuousChain,
                    targetDays = state.dailyGoal,
                    hasFreeze = state.hadFreezeYesterday,
                    chainRemainingTime = state.chainRemainingTime,
                    onExit = onExit
                )
                Spacer(Modifier.height(24.dp))
                if(state.productBooster != null || state.productStreak != null){
                    Title(stringResource(R.string.capabilities))
                    Spacer(Modifier.height(16.dp))
                    // Each slot in this row has weight 1f, holding either a card or an empty
                    // Spacer, so a lone product still takes only half the width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            StreakType(
                                productStreak = state.productStreak,
                                onBuyClicked = onBuyClicked
                            )
                            if(state.productBooster == null || state.productStreak == null){
                                //don't add any space
                            }else{
                                // The gap is added only when both cards are shown; with one card
                                // it would sit beside an empty slot.
                                Spacer(Modifier.width(16.dp))
                            }
                            BoosterType(
                                productBooster = state.productBooster,
                                isActiveBooster = state.isActiveBooster,
                                transientRemainingTimeMinute = state.transientRemainingTimeMinute,
                                onBuyClicked = onBuyClicked
                            )
                        }
                    )
                }
                Spacer(Modifier.height(16.dp))
                CefrLevelCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.my_level),
                    cefrLevelWithProgressModel = CefrLevelModel.from(state.attributes?.cefrLevel() ?: 0f),
                    onClick = {
                        navigateToCefrLevel(state.attributes?.cefrLevel() ?: 0f)
                    }
                )
                Spacer(Modifier.height(24.dp))
                Title(stringResource(R.string.calender))
                PersianChainCalender(state.gainedXps)
                Spacer(Modifier.height(windowInsets.pxToDp()))
            }
        )
    }

}

/**
 * Shows the streak card only if the product exists and its pricing allows at least one unit; a
 * missing product, pricing or maxAmount counts as 0. Otherwise an equal-weight spacer keeps the
 * slot.
 */
@Composable
internal fun RowScope.StreakType(
    productStreak:PurchaseAblesModel?,
    onBuyClicked: (CapabilitiesType) -> Unit,
) {
    val maxAmuse = productStreak?.pricing?.maxAmount ?: 0
    if(productStreak != null && maxAmuse > 0){
        // A product that is not owned counts as a remaining amount of 0.
        val remainingAmount = productStreak.doIHaveThisProduct?.remainingAmount ?: 0
        // The card is active when the owned amount reaches the maximum, and freezeCount is capped
        // at that maximum. With maxAmount 2 and remainingAmount 5, it is active with freezeCount
        // 2; with remainingAmount 1, it is inactive with freezeCount 1.
        CapabilitiesCard(
            modifier = Modifier.weight(1f),
            type = CapabilitiesType.STREAK,
            active = maxAmuse <= remainingAmount,
            streakCount = maxAmuse,
            freezeCount = if(remainingAmount > maxAmuse) maxAmuse else remainingAmount,
            onBuyClicked = onBuyClicked
        )
    }else{
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Shows the booster card whenever the product exists, with the remaining transient minutes or 0 if
 * none are reported; otherwise a weighted spacer fills the slot.
 */
@Composable
internal fun RowScope.BoosterType(
    productBooster:PurchaseAblesModel?,
    isActiveBooster:Boolean,
    transientRemainingTimeMinute: TransientRemainingTime?,
    onBuyClicked: (CapabilitiesType) -> Unit,
) {
    if(productBooster != null){
        CapabilitiesCard(
            modifier = Modifier.weight(1f),
            type = CapabilitiesType.BOOSTER,
            active = isActiveBooster,
            onBuyClicked = onBuyClicked,
            timeLimit = transientRemainingTimeMinute?.minutes ?: 0
        )
    }else{
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Converts each Gregorian day to the Jalali calendar and hands the days, with their percent, XP
 * and frozen flag, to PersianChainCalenderHint; a null list renders nothing.
 */
@Composable
internal fun PersianChainCalender(
    list:List<SimpleDateModel>?
) {
    if(list == null){
        return
    }
    val persianCalendar = list.map {
        val persianCalendarJalali = JalaliCalendar()
        // GregorianCalendar takes a zero-based month, so the model's month is decremented: model
        // month 3 becomes index 2. Each day gets a fresh JalaliCalendar, so conversions share no
        // state.
        persianCalendarJalali.fromGregorian(GregorianCalendar(it.year,it.month-1,it.day))
        // The converted Jalali month is also decremented before SimpleDate is built; year and day
        // are copied as converted.
        SimpleDate(persianCalendarJalali.year,persianCalendarJalali.month-1,persianCalendarJalali.day,it.dayPercent,it.gained_xp,it.isFrozen)
    }
    PersianChainCalenderHint(
        Modifier,
        persianCalendar,
        1
    )
}

/**
 * Draws a full-width section heading in the subtitle style with grey text, aligned to the end side
 * of the layout direction.
 */
@Composable
internal fun ColumnScope.Title(
    text:String
){
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1),
        textAlign = TextAlign.End
    )
}
