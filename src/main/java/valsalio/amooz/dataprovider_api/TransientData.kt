/*
 * Holds the purchased products from a response, each as a BaseModel.
 */
package valsalio.amooz.dataprovider_api

import valsalio.amooz.dataprovider_api.model.BaseModel

data class TransientData(
    val purchased_products:List<BaseModel>
)
