/*
 * When the state holds a profile with an id, fetches that student's attributes through the use
 * case; otherwise does nothing.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase

internal class ConsumePendingProductsAction(private val model: MainViewModel) {

    suspend operator fun invoke()= with(model) {
        _state.value.profileModel?.id?.let {
            getStudentAttributesUseCase.invoke(it, viewModelName)
        }
    }
}
