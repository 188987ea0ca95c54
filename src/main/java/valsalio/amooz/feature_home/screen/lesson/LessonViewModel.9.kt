package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.positiveMinus
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_home.mapper.toEnergyModel
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.TopBarAction
import valsalio.amooz.feature_shop_domain.model.EnergyEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetEnergyUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetGemExchangeValueUseCase

class LessonViewModel(
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getEnergyUseCase: GetEnergyUseCase,
    private val getGemExchangeValueUseCase: GetGemExchangeValueUseCase,
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private val _state: MutableStateFlow<LessonState>,
    private val state: StateFlow<LessonState>,
) : BaseViewModel() {
    private var selectedCoursePurchasable: PurchaseAblesEntity? = null
    private val lock = Any()

    /**
     * The lock makes download-state changes apply one at a time. Only the lesson with a matching
     * id is replaced.
     */
    private fun updateLessonDownloadUiState(lessonId: Int, downloadState: LessonDownloadState) = synchronized(lock){
        _state.update {
            it.copy(
                allLessons = state.value.allLessons.mapToImmutable { lesson ->
                    if (lesson.id == lessonId) lesson.copy(downloadState = downloadState) else lesson
                }
            )
        }
    }

    private fun getEnergy(shopOnlyDB: Boolean) = Launch {
        val exchangeValue = getGemExchangeValueUseCase(
            methodName = getViewModelName(),
            shopOnlyDB = shopOnlyDB
        ) ?: 1
        getEnergyUseCase(getViewModelName())
            .collect { energyEntity -> updateEnergyState(energyEntity, exchangeValue) }
    }

    /**
     * Each emission runs in its own child coroutine, so the product lookup for one emission does
     * not hold up collecting the next.
     */
    private fun CoroutineScope.updateEnergyState(
        energyEntity: EnergyEntity,
        exchangeValue: Int,
    ) = launch {
        // With no selected course, no product lookup is made and the subscription counts as not
        // bought.
        val isInfiniteEnergyPurchased = selectedCoursePurchasable?.id?.let {
            doIHaveProductUseCase(it, getViewModelName())
        } ?: false
        val remainingTime = utilProvider.getRemainingTime(
            nextRefillDate = energyEntity.userEnergy?.nextRefillDate,
            calledFrom = getViewModelName(),
            timeUnit = TimeUnit.Minute
        )
        // A missing remaining time counts as 0 minutes.
        val leftMin = (remainingTime.first ?: 0L).toInt()
        // time until refill
        val leftRefillTimeString = getRemainingTimeString(leftMin)
        // time it takes to refill
        val totalRefillTimeString = getRemainingTimeString(
            energyEntity.energy?.pricing?.minutesPerRefill ?: 0
        )
        _state.update { state ->
            state.copy(
                energyModel = energyEntity.toEnergyModel(
                    hasInfiniteEnergySubscription = isInfiniteEnergyPurchased,
                    leftRefillTimeString = leftRefillTimeString,
                    totalRefillTimeString = totalRefillTimeString,
                    costOfOneEnergy = (energyEntity.energy?.pricing?.price ?: 0) / exchangeValue
                ).copy(selectedCourseTitle = selectedCoursePurchasable?.title.orEmpty())
            )
        }
    }

    /**
     * Refreshes the remaining time until the next energy refill,
     * or reloads the energy once that time has run out.
     */
    fun updateRefillTime() {
        val remainingTime = utilProvider.getRemainingTime(
            nextRefillDate = state.value.energyModel?.nextRefillDate,
            calledFrom = getViewModelName(),
            timeUnit = TimeUnit.Minute
        )
        val leftMin = (remainingTime.first ?: 0L).toInt()
        // Only the text is refreshed while time remains. At 0 or less the energy is fetched again
        // to pick up the refill.
        if(leftMin > 0){
            _state.update {
                it.copy(
                    energyModel = it.energyModel?.copy(
                        leftRefillTimeString = getRemainingTimeString(
                            totalTimeMin = leftMin
                        )
                    )
                )
            }
        } else {
            getEnergy(false)
        }
    }

    // Convert total minutes to a string
    private fun getRemainingTimeString(totalTimeMin: Int): String {
        val hours = totalTimeMin / 60
        // Exactly one hour is not split out: 90 minutes gives hours 1 and falls to the minute
        // string with 90. 150 minutes gives 2 hours and 30 minutes, and 120 minutes gives "2 hour"
        // alone.
        return if (hours > 1) {
            val minutes = totalTimeMin % 60
            if (minutes > 0) {
                resourceProvider.getString(R.string.n_hour_and_n_minute, hours, minutes)
            } else {
                resourceProvider.getString(R.string.n_hour, hours)
            }
        } else {
            resourceProvider.getString(R.string.n_minute, totalTimeMin)
        }
    }

    fun getShoppingNavType(topBarAction: TopBarAction?): ShoppingNavType {
        return when (topBarAction) {
            // A null action opens the subscription purchase for the selected course.
            null, TopBarAction.onInfiniteEnergyClick -> {
                ShoppingNavType(
                    shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                    selectedProductId = selectedCoursePurchasable?.id
                )
            }
            TopBarAction.onFillEnergyClick -> {
                ShoppingNavType(
                    shoppingTypeModel = ShoppingTypeModel.PURCHASE_ENERGY,
                    selectedEnergyAmount = state.value.energyModel?.let {
                        // This is the energy missing to reach the maximum, e.g. max 25 and
                        // remaining 20 gives 5. It is null when no energy model is loaded yet.
                        it.maxAmount.positiveMinus(it.remainingAmount)
                    }
                )
            }
            TopBarAction.onOneEnergyClick -> {
                ShoppingNavType(
                    shoppingTypeModel = ShoppingTypeModel.PURCHASE_ENERGY,
                    selectedEnergyAmount = 1
                )
            }
        }
    }
}
