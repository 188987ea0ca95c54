package valsalio.amooz.feature_student.screen.editProfile

// Errors while loading custom messages are ignored.
internal fun onCustomMessagesError(
    e: Throwable
) {

}
