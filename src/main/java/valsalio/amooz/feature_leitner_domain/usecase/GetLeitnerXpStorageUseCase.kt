/*
 * Accumulates fractional XP per track in app state and hands back only whole points. Each call
 * reads the stored remainder, adds the new XP and writes back the leftover fraction.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DefaultIOScope

class GetLeitnerXpStorageUseCase @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    @param:DefaultIOScope val coroutineScope: CoroutineScope
) {
    /**
     * Synchronized so the read, add and write happen as one step per instance; otherwise two
     * concurrent callers could read the same remainder and one update would be lost.
     */
    @Synchronized
    fun addValue(xp:Float, trackTag: String):Int{
        val value = (getBlocking(trackTag)+xp)
        return if (value >= minimumXpValue){
            // toInt truncates. For example, a stored 0.4 plus an xp of 1.8 gives 2.2, so it
            // returns 2 and stores about 0.2. A stored 0.3 plus an xp of 0.5 gives 0.8, which is
            // stored whole and returns 0.
            val wholePoints = value.toInt()
            set(value-wholePoints, trackTag)
            wholePoints
        } else {
            set(value, trackTag)
            0
        }
    }

    /**
     * A missing or unparseable stored value counts as 0.
     */
    private fun getBlocking(trackTag: String):Float = runBlocking(Dispatchers.IO) {
      return@runBlocking  getAppStateUseCase(
            STORAGE_KEY,
            getTrackTag(trackTag)
        )?.toFloatOrNull() ?: 0F
    }
    private fun set(xp: Float, trackTag: String) {
        // The write blocks the calling thread, so addValue returns after it is saved.
        runBlocking(Dispatchers.IO) {
            setAppStateUseCase.invoke(
                STORAGE_KEY,
                xp.toString(),
                getTrackTag(trackTag)
            )
        }
    }
    companion object {
        private const val minimumXpValue = 1
        private const val STORAGE_KEY = "LEITNER_XP_STORAGE"
    }
}
