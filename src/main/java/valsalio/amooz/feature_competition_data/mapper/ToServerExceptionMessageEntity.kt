/*
 * Copies a server error message DTO from common data into this feature's entity field by field,
 * including the faMessage text.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.feature_competition_domain.model.ServerExceptionMessageEntity

fun ServerExceptionMessageDto.toServerExceptionMessageEntity(): ServerExceptionMessageEntity {
    return ServerExceptionMessageEntity(
        faMessage = faMessage,
        field = field,
        message = message,
        type = type
    )
}
