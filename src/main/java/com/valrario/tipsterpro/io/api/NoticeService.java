/*
 * Declares a single GET for the notice list in the requested content language, sent without the
 * authorization marker header. It is parsed by NoticeParser with no error type.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.io.parser.NoticeParser;
import com.valrario.tipsterpro.io.parser.base.Parser;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeService {

    String URL_PARAM_CONTENT_LANG = "contentLang";

    @GET("notices?")
    @Parser(NoticeParser.class)
    Flowable<ApiResponse<List<JsonNotice>, Void>> getNotice(@Query(URL_PARAM_CONTENT_LANG) String contentLanguage);
}
