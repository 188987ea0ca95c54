/*
 * Lists the two competition tabs, challenges and league, whose constant names are lowercase.
 */
package valsalio.amooz.common_domain.model

enum class CompetitionTab { challenges, league }
