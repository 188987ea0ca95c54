/*
 * Wraps an optional list of AiAssistantModel for passing between destinations, either as JSON
 * through the companion's parseValue or as a Parcelable through put and get. The list is parcelled
 * as a presence marker, then a size, then each element. Element encoding is left to
 * AiAssistantModel's own writeToParcel and CREATOR, which must mirror each other for the reads to
 * line up.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

import valsalio.amooz.common.model.AiAssistantModel

data class ExploreAiAssistantsNavType(
    val list: List<AiAssistantModel>?,
) : Parcelable {

    /**
     * A null list writes only 0. An empty list writes 1 then 0, and is read back as an empty list
     * rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object NavigationType : NavType<ExploreAiAssistantsNavType>(true) {

        override fun parseValue(value: String): ExploreAiAssistantsNavType {
            return Gson().fromJson(value, ExploreAiAssistantsNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: ExploreAiAssistantsNavType) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): ExploreAiAssistantsNavType? {
            // API 33 and later use the typed lookup. Otherwise a deprecated lookup with a safe
            // cast gives null on a missing key or a value of another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, ExploreAiAssistantsNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? ExploreAiAssistantsNavType
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExploreAiAssistantsNavType?> =
            object : Parcelable.Creator<ExploreAiAssistantsNavType?> {
                override fun createFromParcel(parcel: Parcel): ExploreAiAssistantsNavType {
                    return ExploreAiAssistantsNavType(
                        if (parcel.readInt() == 0) null else {
                            // The size read here bounds the loop, so exactly as many elements are
                            // consumed as writeToParcel wrote.
                            val size = parcel.readInt()
                            ArrayList<AiAssistantModel>(size).apply {
                                repeat(size) {
                                    add(AiAssistantModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ExploreAiAssistantsNavType?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
