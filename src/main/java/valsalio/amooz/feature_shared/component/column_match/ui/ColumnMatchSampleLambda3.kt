/*
 * Reports a wrong-choice count by printing it, with no trailing newline.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

private val columnMatchSampleOnWrongChoices = { it: Int ->  print("Wrong choices count: $it") }
