/*
 * Marker headers for Retrofit annotations, which RequestInterceptor reads, acts on and removes
 * before sending.
 */
package com.valrario.tipsterpro.retrofit;

public class InterceptorHeader {

    public final static String ADD_SIGN_IN = "retrofit-header-sign-in: true";

    public final static String ADD_AUTHORIZATION = "retrofit-header-authorization: true";

    public final static String NO_CONTENT_LANG = "retrofit-header-content-language: false";

}
