/*
 * Runtime-retained qualifier that separates bindings marked OriginPage from others of the same
 * type.
 */
package com.valrario.tipsterpro.io.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OriginPage {

}
