package valsalio.amooz.feature_shop.screen.store

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response

/**
 * Only userGems is written; every other state field is kept by copy.
 */
private fun StoreViewModel.updateUserGems(response: Response.Success<Int>, userGems: Int) {
    _state.update { it.copy(userGems = userGems) }
}
