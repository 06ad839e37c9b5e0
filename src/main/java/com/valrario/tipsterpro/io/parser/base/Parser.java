/*
 * Method annotation, kept at runtime, that names the ApiParser for a successful body and the one
 * for errors. When unset, these default to DefaultParser and VoidParser.
 */
package com.valrario.tipsterpro.io.parser.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Parser
{
    Class<? extends ApiParser> value() default DefaultParser.class;

    Class<? extends ApiParser> error() default VoidParser.class;
}
