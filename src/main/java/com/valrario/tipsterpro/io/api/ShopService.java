/*
 * Declares the shop calls. A plain GET fetches the Android product catalogue as JsonShop. An
 * authorized form POST reports a diamond purchase by order id, product id and purchase token, with
 * no success body and errors decoded by ErrorParser.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonShop;
import com.valrario.tipsterpro.io.parser.ShopParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.base.VoidParser;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShopService {

    /**
     * Takes no parameters and has no authorization marker, so every user's request for the product
     * list is identical.
     */
    @GET("android/products")
    @Parser(ShopParser.class)
    Flowable<ApiResponse<JsonShop, Void>> getProducts();

    @FormUrlEncoded
    @POST("diamond/purchase?")
    @Headers("retrofit-header-authorization: true")
    @Parser(value = VoidParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<Void, ErrorModel>> purchaseDiamond(@Field("orderId") String orderId,
                                                                   @Field("productId") String productId,
                                                                   @Field("purchaseToken") String purchaseToken);
}
