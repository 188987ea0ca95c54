/*
 * Models a question's outcome as one success case or one of two unsuccessful cases, and converts
 * each case to and from a fixed string name.
 */
package valsalio.amooz.feature_question_domain.model

sealed class QuestionResult{
    data class Success(var result:String):QuestionResult()
    sealed class UnSuccess():QuestionResult(){
        data class WrongAnswer(val answer:String):UnSuccess()
        object Skip:UnSuccess()
    }
    companion object{
        /**
         * Null or any unmatched string gives null, and payloads are not stored, so Success and
         * WrongAnswer come back with empty text.
         */
        fun fromStringLiteral(value:String?): QuestionResult?{
            return when(value){
                "Success" -> Success("")
                "UnSuccess.WrongAnswer" -> UnSuccess.WrongAnswer("")
                "UnSuccess.Skip" -> UnSuccess.Skip
                else -> null
            }
        }
        /**
         * Skip is matched by equality because it is a single object, while the data classes are
         * matched by type.
         */
        fun toStringLiteral(value: QuestionResult):String{
            return when(value){
                is Success -> "Success"
                UnSuccess.Skip -> "UnSuccess.Skip"
                is UnSuccess.WrongAnswer -> "UnSuccess.WrongAnswer"
            }
        }
    }
}
