/*
 * Copies faMessage, field, message and type from the server DTO into the domain entity unchanged,
 * with no conversion or defaults.
 */
package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity

fun ServerExceptionMessageDto.toServerExceptionMessageEntity(): ServerExceptionMessageEntity {
    return ServerExceptionMessageEntity(
        faMessage = faMessage,
        field = field,
        message = message,
        type = type,
    )
}
