/*
 * Immutable chat screen state that starts in Loading, with an empty userId, myId 0, isFromFeed
 * false and no chatUrl.
 */
package valsalio.amooz.feature_student.screen.chat

import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * chatUrl defaults to null, so readers must handle a missing URL.
 */
data class ChatScreenState(
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val userId: String = "",
    val myId: Int = 0,
    val isFromFeed: Boolean = false,
    val chatUrl: String? = null
)
