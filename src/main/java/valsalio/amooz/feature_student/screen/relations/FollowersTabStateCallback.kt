/*
 * Adapts a (model, position) call to onFollowStateChanged, which takes the position first, so it
 * only reorders the two arguments.
 */
package valsalio.amooz.feature_student.screen.relations

import valsalio.amooz.feature_student.model.StudentRelationshipsModel

internal class FollowersTabStateCallback(
    private val onFollowStateChanged: Function2<Int, StudentRelationshipsModel, Unit>,
) : Function2<StudentRelationshipsModel, Int, Unit> {
    override fun invoke(model: StudentRelationshipsModel, pos: Int) {
        onFollowStateChanged.invoke(pos, model)
    }
}
