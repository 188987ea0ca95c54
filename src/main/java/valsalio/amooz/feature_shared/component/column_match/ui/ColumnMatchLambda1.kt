/*
 * Holds a callback that takes a ColumnMatchModel and ignores it.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

private val columnMatchNoOp1 = { it: ColumnMatchModel -> Unit }
