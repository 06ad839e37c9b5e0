/*
 * Declares one Retrofit call that posts a ShortenRequestModel as the request body to shortLinks,
 * with the API key as a query parameter. The reply is parsed into shortened URL data with no error
 * type. Its content-language marker header is set to false.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ShortenRequestModel;
import com.valrario.tipsterpro.io.parser.DynamicUrlShortenerParser;
import com.valrario.tipsterpro.io.parser.base.Parser;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FirebaseService {

    String PARAM_API_KEY = "key";

    @POST("shortLinks?")
    @Headers("retrofit-header-content-language: false")
    @Parser(DynamicUrlShortenerParser.class)
    Flowable<ApiResponse<DynamicUrlShortenerParser.UrlShortenerData, Void>> shortenUrl(@Query(PARAM_API_KEY) String apiKey,
                                                                    @Body ShortenRequestModel shortenRequestModel);

}
