package valsalio.amooz.feature_competition.component

/**
 * A sample row of ListAnimationPreview: its id, its name (the preview's key) and an age.
 */
internal data class Student(
    val id: Int,
    val name: String,
    val age: Int
)
