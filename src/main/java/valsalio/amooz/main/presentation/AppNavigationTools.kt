/*
 * A single shared holder of callbacks for navigation, reporting and media service control, where
 * each lateinit property must be assigned before it is first read.
 */
package valsalio.amooz.main.presentation

import androidx.navigation.NavHostController
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common.model.ReportModel

@Singleton
class AppNavigationTools @Inject constructor() {
    lateinit var navController: () -> NavHostController
    lateinit var onReport: (ReportModel) -> Unit
    lateinit var startMediaService: () -> Unit
    lateinit var stopMediaService: () -> Unit
}
