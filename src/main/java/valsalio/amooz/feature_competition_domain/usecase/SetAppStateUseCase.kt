/*
 * Writes an app-state value through AppStateRepository, choosing between a today-scoped write and
 * a general one.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class SetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    suspend operator fun invoke(key:String, key2:Int, value:String,trackTag:String, forEveryDay:Boolean = false) {
        // By default (forEveryDay false) setToDayStateFor is used, and passing true selects
        // setStateFor instead.
        if (!forEveryDay) repo.setToDayStateFor(key, key2, value,getTrackTag(trackTag))
        else repo.setStateFor(key, key2, value,getTrackTag(trackTag))
    }
}
