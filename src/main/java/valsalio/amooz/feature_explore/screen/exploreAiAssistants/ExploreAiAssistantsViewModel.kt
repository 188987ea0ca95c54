/*
 * Drives the explore-AI-assistants screen: it seeds its state from navigation arguments and hands
 * user actions to the screen contracts. Choosing an assistant stores that assistant's navigation
 * data and then checks for an AI subscription. With the subscription it navigates to the
 * assistant. Without it, it opens shopping, or emits a snackbar event when offline. A successful
 * payment result re-runs the same check with no assistant, so it reuses the data stored by the
 * earlier selection.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.ExploreAiAssistantsNavType
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.log.log

class ExploreAiAssistantsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val screenContracts: Screen.ExploreAiAssistants.Contracts,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    private val _state = MutableStateFlow(ExploreAiAssistantsState())
    internal val state: StateFlow<ExploreAiAssistantsState> = _state
    private val _uiEvent = MutableSharedFlow<ExploreAiAssistantsScreenEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    /**
     * Keeps the last chosen assistant between calls, so a payment result that arrives later can
     * still navigate to it; stays null until an assistant is chosen.
     */
    private var aiAssistantNavType: AiAssistantNavType? = null

    init {
        // Reads the navigation arguments stored under the "args" key; when they are absent, the
        // list stays null.
        val args = savedStateHandle.get<ExploreAiAssistantsNavType>("args")
        if (args != null) {
            _state.update {
                it.copy(
                    list = args.list
                )
            }
        }
    }

    fun onOpenCrisp() {
        screenContracts.onOpenCrisp()
    }

    fun onExit() {
        screenContracts.onExit()
    }

    fun onReturnPaymentResult(json: String) = Launch {
        try {
            val paymentResultNavType = PaymentResultNavType.NavigationType.parseValue(json)
            val result = paymentResultNavType.result.toTransactionResult()
            // Only SUCCESS continues, and any other result is ignored; parse or conversion errors
            // are logged instead of thrown.
            when (result) {
                // Passes no assistant, so navigation depends on aiAssistantNavType having been
                // saved by an earlier selection.
                TransactionResult.SUCCESS -> onNavigateToAiAssistant()
                else -> {}
            }
        } catch (e: Exception) {
            log(logData = e, message = e.message, tag = "onPaymentResult")
        }
    }

    fun onNavigateToAiAssistant(aiAssistant: AiAssistantModel? = null) = Launch {
        // A null name is replaced by the localized default label before storing; a null argument
        // leaves the previously stored data untouched.
        aiAssistant?.let {
            aiAssistantNavType = AiAssistantNavType(
                aiAssistant = it.copy(
                    name = it.name ?: resourceProvider.getString(R.string.ai_assistant)
                ),
                screenType = AIScreenType.AI_ASSISTANT
            )
        }
        // Checks whether the user owns the subscription for the AI slug, and tags the check with
        // this view model's name.
        val hasAiProduct = doIHaveProductUseCase(
            trackTag = getViewModelName(),
            type = StoreTypeEntity.SUBSCRIPTION,
            slug = StoreSlugEntity.AI,
        )
        if (hasAiProduct) {
            // If the product is owned but no assistant has been stored yet, the coroutine ends
            // without navigating.
            val data = aiAssistantNavType ?: return@Launch
            screenContracts.onNavigateToAiAssistant(data)
        } else {
            // When offline, shopping is not opened; a connection-error snackbar with 16dp
            // horizontal and 80dp vertical padding is shown instead.
            if (!networkAvailable) {
                _uiEvent.emit(
                    ExploreAiAssistantsScreenEvent.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.connection_error),
                            padding = PaddingValues(horizontal = 16.dp, vertical = 80.dp)
                        )
                    )
                )
            } else {
                screenContracts.openShopping(
                    shoppingNavType = ShoppingNavType(
                        type = ShoppingTypeModel.AI
                    )
                )
            }
        }
    }
}
