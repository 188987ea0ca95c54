/*
 * Function object that runs the given reply callback when invoked.
 */
package valsalio.amooz.feature_explore.component

class ReplyClickAction(
    private val onReply: ()-> Unit
): ()-> Unit {
    override fun invoke() {
        onReply()
    }
}
