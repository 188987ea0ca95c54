/*
 * A start and end offset tagged with a nullable key of any type.
 */
package valsalio.amooz.feature_shared.component.sentence.model

data class ClickableOffsets(
  val start: Int,
  val end: Int,
  val key: Any?
)
