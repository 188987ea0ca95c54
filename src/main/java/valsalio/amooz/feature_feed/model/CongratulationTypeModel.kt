/*
 * Lists the four kinds that CongratulationDataModel.type can hold.
 */
package valsalio.amooz.feature_feed.model

enum class CongratulationTypeModel{
    COME_BACK,
    CHALLENGE,
    ACHIEVEMENT,
    LEAGUE;
}
