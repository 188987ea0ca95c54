/*
 * Turns a server error entity into its UI model. It copies faMessage, field and message as they
 * are and converts type through ServerExceptionMessageTypeModel.from.
 */
package valsalio.amooz.common.mapper

import valsalio.amooz.common.model.ServerExceptionMessageModel
import valsalio.amooz.common.model.ServerExceptionMessageTypeModel
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity

fun ServerExceptionMessageEntity.toServerExceptionMessageModel() = ServerExceptionMessageModel(
    faMessage = faMessage,
    field = field,
    message = message,
    type = ServerExceptionMessageTypeModel.from(type),
)
