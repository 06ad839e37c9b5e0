/*
 * Dagger map key for methods, keying each multibound map entry by the Class given in value and
 * kept at runtime.
 */
package com.valrario.tipsterpro.io.di;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
@Documented
@interface SubcomponentKey {
    /**
     * The class supplied here becomes the entry's key in the map.
     */
    Class<?> value();
}
