/*
 * Defines a private callback accepting a ColumnMatchModel and doing nothing.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

private val columnMatchNoOp2 = { it: ColumnMatchModel -> Unit }
