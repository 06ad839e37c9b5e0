/*
 * Qualifier that PreferenceModule puts on the default SharedPreferences binding; an injection
 * point must carry it to receive that store.
 */
package com.valrario.tipsterpro.io.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceDefault {

}
