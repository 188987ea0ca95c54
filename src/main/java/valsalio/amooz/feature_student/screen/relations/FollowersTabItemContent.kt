/*
 * Renders one row of a lazy list from its index. Change bits for the scope and the index decide
 * whether the row can be skipped. Otherwise the element is cast to a relationship model and
 * copied, then flagged as isOwnerOfProfile when its id equals userId. It is passed to RelationItem
 * with a remembered adapter around onFollowStateChanged. Each replace group and trace event that
 * is opened must be closed in reverse order.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import valsalio.amooz.feature_student.component.RelationItem
import valsalio.amooz.feature_student.model.StudentRelationshipsModel

class FollowersTabItemContent(
    private val items: List<Any>,
    private val userId: Int?,
    private val onFollowStateChanged: Function2<Int, StudentRelationshipsModel, Unit>,
    private val onOpenOtherProfile: Function1<Any, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0x06 describe scope, and if the caller left them unset the composer is asked,
        // recording 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Likewise bits 0x30 describe index, with 32 meaning changed and 16 meaning same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Skipping also needs bit 0 clear and bit 0x80 set by the caller, because an unchanged
            // scope and index only give 0x12, and 0x12 plus the caller's 0x80 makes 146.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)",
                )
            }
            // Every element must be a StudentRelationshipsModel, or this cast throws.
            val followState = items[index] as StudentRelationshipsModel
            composer.startReplaceGroup(1033790946)
            // RelationItem gets a new model built from the same nine fields, not the list element
            // itself.
            val model = StudentRelationshipsModel(
                followState.id,
                followState.name,
                followState.profile_pic,
                followState.username,
                followState.followsViewer,
                followState.followedByViewer,
                followState.totalXp,
                followState.followState,
                followState.disableState,
            )
            // For example, userId 7 and id 7 give true, while a null userId always gives false.
            val isOwnerOfProfile = userId != null && followState.id == userId
            composer.startReplaceGroup(-2044837949)
            val callbackChanged = composer.changed(onFollowStateChanged)
            var callback = composer.rememberedValue()
            // The adapter is rebuilt only when onFollowStateChanged differs or nothing is stored
            // yet, so RelationItem otherwise keeps getting the same instance.
            if (callbackChanged || callback == Composer.Empty) {
                callback = FollowersTabStateCallback(
                    onFollowStateChanged = onFollowStateChanged,
                )
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            // Only the index bits, dirty and 0x70, are forwarded as RelationItem's change mask.
            @Suppress("UNCHECKED_CAST")
            RelationItem(
                null,
                index,
                model,
                isOwnerOfProfile,
                callback as Function2<StudentRelationshipsModel, Int, Unit>,
                onOpenOtherProfile,
                composer,
                dirty and 0x70,
                1,
            )
            // Closes the group opened before the model was built, after the inner callback group
            // was already closed, so the two stay nested.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
