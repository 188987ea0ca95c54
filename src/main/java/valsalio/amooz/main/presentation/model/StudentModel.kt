/*
 * Holds a student's identity, profile picture and optional reaction. Every field is nullable and
 * defaults to null, so partial construction works.
 */
package valsalio.amooz.main.presentation.model

import valsalio.amooz.common.model.ReactionTypeModel

data class StudentModel(
    val studentId: Int? = null,
    val name: String? = null,
    val userName: String? = null,
    val profilePic: String? = null,
    val reaction: ReactionTypeModel? = null,
)
