/*
 * Holds a route argument made of an optional session id, a title, an optional AiAssistantModel and
 * an AIScreenType. toNavType yields URI-encoded Gson JSON that parseValue decodes. put and get
 * keep the value in a Bundle as a Parcelable through writeToParcel and CREATOR, which must read
 * and write the fields in the same order.
 */
package valsalio.amooz.common.navigation.navType

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import valsalio.amooz.common.model.AiAssistantModel

data class PreviousQuestionsFromAiNavType(
    val sessionId : Int?=null,
    val sessionTitle: String?,
    val aiAssistant: AiAssistantModel?=null,
    val screenType: AIScreenType
) : Parcelable {

    /**
     * Passing true allows null values for this argument type.
     */
    companion object NavigationType : NavType<PreviousQuestionsFromAiNavType>(true) {
        override fun parseValue(value: String): PreviousQuestionsFromAiNavType {
            return Gson().fromJson(value, PreviousQuestionsFromAiNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: PreviousQuestionsFromAiNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): PreviousQuestionsFromAiNavType? {
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, PreviousQuestionsFromAiNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? PreviousQuestionsFromAiNavType
            }
        }


        @JvmField
        val CREATOR: Parcelable.Creator<PreviousQuestionsFromAiNavType> =
            object : Parcelable.Creator<PreviousQuestionsFromAiNavType> {
                // Reads the fields in the exact order writeToParcel wrote them. The assistant
                // model is rebuilt by its own creator in place, right after its presence flag.
                override fun createFromParcel(parcel: Parcel): PreviousQuestionsFromAiNavType {

                    return PreviousQuestionsFromAiNavType(

                        sessionId = if(parcel.readInt()==0) null else parcel.readInt(),

                        sessionTitle = parcel.readString(),

                        aiAssistant = if (parcel.readInt() == 0) null
                        else AiAssistantModel.CREATOR.createFromParcel(parcel),

                        screenType = AIScreenType.valueOf(parcel.readString()!!)

                    )
                }

                override fun newArray(size: Int): Array<PreviousQuestionsFromAiNavType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A 0 flag marks a null id; otherwise a 1 flag is followed by the id itself.
        if (sessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }

        // writeString accepts null, and readString returns it as null again, so a missing title
        // needs no flag.
        parcel.writeString(sessionTitle)


        if (aiAssistant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its fields straight into this parcel. AiAssistantModel's
            // creator therefore has to consume exactly these ints and strings, or the screenType
            // read that follows will be misaligned.
            aiAssistant.writeToParcel(parcel, flags)
        }


        // The enum is stored by its name and rebuilt with valueOf, which throws if the string is
        // not an AIScreenType constant. The reader's !! holds because screenType is non-null, so a
        // name is always written.
        parcel.writeString(screenType.name)
    }

}

/**
 * Gson writes screenType by its enum name and the nested model as a JSON object, so parseValue can
 * restore both from this string.
 */
fun PreviousQuestionsFromAiNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
