/*
 * Exposes the activity's lunchGoogleSignIn flow as a plain function value that takes the callback
 * for the signed-in account or null.
 */
package valsalio.amooz.main.presentation

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class GoogleSignInLauncher(
    private val activity: MainActivity,
) : ((GoogleSignInAccount?) -> Unit) -> Unit {

    override fun invoke(onResult: (GoogleSignInAccount?) -> Unit) {
        activity.lunchGoogleSignIn(onResult)
    }
}
