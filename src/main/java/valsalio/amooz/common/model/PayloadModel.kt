/*
 * Holds a student's answers and whether they were correct, parceled by hand. The nullable answer
 * list is written as a presence flag, then a size, then each StudentAnswerModel, and the
 * correctness flag comes last. CREATOR reads the same sequence and rebuilds each item through
 * StudentAnswerModel's creator.
 */
package valsalio.amooz.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PayloadModel(
    val studentAnswer: List<StudentAnswerModel>? = listOf(),
    val answerCorrectness: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayloadModel> {
        override fun createFromParcel(parcel: Parcel): PayloadModel {
            // Example: reading 1, 2, item, item, 1 yields a two-item list and true. An empty list
            // is written as 1, 0 and reads back empty, not null.
            return PayloadModel(
                if (parcel.readInt() == 0) null else ArrayList<StudentAnswerModel>()
                    .apply { repeat(parcel.readInt()) { this.add(parcelableCreator<StudentAnswerModel>().createFromParcel(parcel)) } },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PayloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A leading 0 marks a null list; otherwise 1, the size, then the items
        if (studentAnswer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(studentAnswer.size)
            studentAnswer.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (answerCorrectness) 1 else 0)
    }
}
