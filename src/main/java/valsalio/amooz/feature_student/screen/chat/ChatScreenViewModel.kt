/*
 * Opens a web chat with another user through a single sign-on redirect, but only for users who
 * hold the gold subscription. On creation it reads the target user id and a feed flag from the
 * navigation arguments, loads the current profile and checks the subscription. A subscribed user
 * gets the redirect URL published into the state flow; anyone else is logged as blocked and sent
 * to the store as a one-shot action. When the user returns from the store, the subscription is
 * checked again, and the screen either reloads or goes home.
 */
package valsalio.amooz.feature_student.screen.chat

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

class ChatScreenViewModel @Inject constructor(
    private val userTokenDataProvider: UserTokenDataProvider,
    private val savedStateHandle: SavedStateHandle,
    private val appBuildConfig: AppBuildConfig,
    private val eventTracker: EventTracker,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase
) : BaseViewModel() {

    /**
     * Holds the chat URL, both ids, the feed flag and the loading box state; `update` applies each
     * change to the current copy atomically.
     */
    private val _state = MutableStateFlow(ChatScreenState())
    internal val state: StateFlow<ChatScreenState> = _state

    /**
     * Created with no replay or buffer, so an action emitted while nothing collects is dropped.
     */
    private val _uiAction = MutableSharedFlow<ChatScreenUiAction>()
    internal val uiAction: SharedFlow<ChatScreenUiAction> = _uiAction.asSharedFlow()

    /**
     * Null when the navigation argument is absent; getData then publishes nothing.
     */
    val userId: String? = savedStateHandle.get<String>("user_id")

    /**
     * Kept as the raw string; it is parsed strictly when the state is built.
     */
    private val is_from_feed: String? = savedStateHandle.get<String>("is_from_feed")

    // ایجاد یک تابع عمومی برای خواندن پارامتر is_from_feed
    fun is_from_feed(): String? {
        return is_from_feed
    }

    init {
        getData()
    }

    private fun getData() {
        // Without a target user there is no chat to open, so the state keeps its defaults.
        userId ?: return

        Launch {
            val profile: ProfileEntity? = getRegisteredUserUseCase(
                trackTag = getViewModelName(),
            ).successfulDataOrNull()
            // If the profile fails to load, the id falls back to 0, which is still used for
            // tracking and stored in the state.
            val id = profile?.id ?: 0

            val isSubscribed = doIHaveProductUseCase(
                trackTag = getViewModelName(),
                type = StoreTypeEntity.SUBSCRIPTION,
                slug = StoreSlugEntity.GOLD
            )

            // The token is fetched only after the subscription check passes. Otherwise the store
            // is opened with the subscription product id, or null if none is found, and the
            // coroutine ends without touching the state.
            val token = if (isSubscribed) {
                userTokenDataProvider.getRegisteredUser(trackTag = getViewModelName())
            } else {
                eventChatInteractionBlockedByPurchase(id, userId)
                _uiAction.emit(
                    ChatScreenUiAction.NavigateToStore(
                        ShoppingNavType(
                            type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                            productId = getSubscriptionProductUseCase(
                                trackTag = getViewModelName()
                            )?.id
                        )
                    )
                )

                return@Launch
            }

            // The build flag picks the base; both bases carry the same two placeholders, which are
            // filled in below.
            val ssoUrlBase =
                if (appBuildConfig.IS_PRODUCTION_API) {
                    "https://sso.chatapp.example/?redirect_url=https://talk.chatapp.example/chat/new-message?recipients=#recipients&sso_token=#sso_token"
                } else {
                    "https://sso.staging.chatapp.example/?redirect_url=https://test.talk.chatapp.example/chat/new-message?recipients=#recipients&sso_token=#sso_token"
                }

            // For example, userId "42" and token "abc" fill #recipients and #sso_token; a null
            // token leaves sso_token empty.
            val finalRedirectUrl = ssoUrlBase
                .replace("#recipients", userId)
                .replace("#sso_token", token ?: "")


            _state.update {
                it.copy(
                    chatUrl = finalRedirectUrl,
                    myId = id,
                    userId = userId,
                    isFromFeed = is_from_feed()?.toBooleanStrictOrNull() ?: false
                )
            }
        }
    }

    /**
     * A user who is still unsubscribed goes home, rather than being sent back to the store again.
     */
    fun onBackFromShop() = Launch {
        val isSubscribed = doIHaveProductUseCase(
            trackTag = getViewModelName(),
            type = StoreTypeEntity.SUBSCRIPTION,
            slug = StoreSlugEntity.GOLD
        )

        if (!isSubscribed) {
            _uiAction.emit(ChatScreenUiAction.NavigateToHome)
        } else {
            getData()
        }
    }

    fun onRetryClick() {
        getData()
    }

    /**
     * The loading box reaches Success only here; getData never sets it.
     */
    fun onLoadingPageFinished() {
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
    }

    fun onLoginStatusChanged(isLoggedIn: Boolean) {}

    override fun onCleared() {
        // The ids come from the last published state, so if getData never published, they are the
        // defaults of ChatScreenState.
        eventChatInteractionQuit()
        super.onCleared()
    }

    private fun eventChatInteractionQuit() = eventTracker.trackChatInteraction(
        action = "closed",
        this_user_id = state.value.myId,
        that_user_id = state.value.userId,
    )

    /**
     * Calling toString on a null thatUserId sends the string "null".
     */
    private fun eventChatInteractionBlockedByPurchase(thisUserId: Int?, thatUserId: String?) = eventTracker.trackChatInteraction(
        action = "blocked_by_purchase",
        this_user_id = thisUserId,
        that_user_id = thatUserId.toString(),
    )
}
