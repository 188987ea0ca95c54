package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.model.ShopRequest

// API for shop and energy operations
interface ShopApi {

    /**
     * Takes no parameters and returns untyped Any. getTransientConsumption sends its id argument
     * under the purchasable query key.
     */
    @GET("/api/v1/payment")
    suspend fun payment(): Any

    // Get shop data based on request
    @POST("/api/v1/shop")
    suspend fun getShopData(@Body request: ShopRequest): ShopData

    // Perform energy consumption by sending request data
    @POST("/api/v1/energyConsumption")
    suspend fun consumptionEnergy(@Body data: Any?): ShopData

    // Fetch transient data consumption info
    @GET("/api/v1/transientConsumption")
    suspend fun getTransientConsumption(
        @Query("purchasable") id: Int
    ): TransientData

    /**
     * purchase and finalPurchase share one path, and only POST versus PUT tells them apart. All
     * four take Any? bodies.
     */
    @POST("/api/v1/paymentResult")
    suspend fun paymentResult(@Body request: Any?): Any

// Initiate checkout process
    @POST("/api/v1/checkout")
    suspend fun checkout(@Body request: Any?): Any

    // Perform purchase
    @POST("/api/v1/purchase")
    suspend fun purchase(@Body request: Any?): Any

    // Finalize the purchase
    @PUT("/api/v1/purchase")
    suspend fun finalPurchase(@Body request: Any?): Any
}
