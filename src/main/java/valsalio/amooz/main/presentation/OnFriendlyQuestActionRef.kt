/*
 * A callable object that passes a possibly null friendly quest message straight to the view
 * model's onFriendlyQuestAction, forwarding null unchanged.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.main.presentation.model.FriendlyQuestMessageModel

internal class OnFriendlyQuestActionRef(private val viewModel: MainViewModel) : (FriendlyQuestMessageModel?) -> Unit {
	override fun invoke(message: FriendlyQuestMessageModel?) {
		return viewModel.onFriendlyQuestAction(message)
	}
}
