/*
 * Names the ISO formatters of java.time as enum constants, so a format can be stored or passed as
 * a plain enum value and turned into a DateTimeFormatter only when it is needed.
 */
package valsalio.amooz.common_domain.model

import java.time.format.DateTimeFormatter

enum class DateFormatTypeEntity {
    ISO_ZONED_DATE_TIME,
    ISO_LOCAL_DATE_TIME,
    ISO_OFFSET_DATE_TIME,
    ISO_DATE_TIME,
    ISO_OFFSET_DATE,
    ISO_LOCAL_DATE,
    ISO_DATE,
    ISO_ORDINAL_DATE,
    ISO_OFFSET_TIME,
    ISO_TIME,
    ;

    companion object {
        /**
         * The when covers every constant with no else branch, so adding a constant without a
         * matching branch stops compilation; each constant maps to the DateTimeFormatter constant
         * of the same name.
         */
        fun getDateTimeFormatter(dateFormatTypeEntity: DateFormatTypeEntity) =
            when (dateFormatTypeEntity) {
                ISO_ZONED_DATE_TIME -> DateTimeFormatter.ISO_ZONED_DATE_TIME
                ISO_LOCAL_DATE_TIME -> DateTimeFormatter.ISO_LOCAL_DATE_TIME
                ISO_OFFSET_DATE_TIME -> DateTimeFormatter.ISO_OFFSET_DATE_TIME
                ISO_DATE_TIME -> DateTimeFormatter.ISO_DATE_TIME
                ISO_OFFSET_DATE -> DateTimeFormatter.ISO_OFFSET_DATE
                ISO_LOCAL_DATE -> DateTimeFormatter.ISO_LOCAL_DATE
                ISO_DATE -> DateTimeFormatter.ISO_DATE
                ISO_ORDINAL_DATE -> DateTimeFormatter.ISO_ORDINAL_DATE
                ISO_OFFSET_TIME -> DateTimeFormatter.ISO_OFFSET_TIME
                ISO_TIME -> DateTimeFormatter.ISO_TIME
            }
    }
}
