package valsalio.amooz.feature_student.screen.editProfile

// Errors while loading pending verifications are ignored.
internal fun onPendingVerificationsError(
    e: Throwable
) {

}
