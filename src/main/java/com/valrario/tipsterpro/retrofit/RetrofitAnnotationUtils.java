/*
 * Finds the Parser annotation among a Retrofit method's annotations and creates, by reflection,
 * either its success parser (value) or its error parser (error). Both public lookups share one
 * private scan, and a null result tells callers that no Parser annotation is present.
 */
package com.valrario.tipsterpro.retrofit;

import android.support.annotation.Nullable;

import com.valrario.tipsterpro.io.parser.base.ApiParser;
import com.valrario.tipsterpro.io.parser.base.Parser;

import java.lang.annotation.Annotation;
import java.util.Locale;

public class RetrofitAnnotationUtils {

    private RetrofitAnnotationUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    @Nullable
    public static ApiParser<?> retrieveDataParserFromAnnotations(Annotation[] annotations) {
        return retrieveParserFromAnnotations(annotations, true);
    }

    @Nullable
    public static ApiParser<?> retrieveErrorParserFromAnnotations(Annotation[] annotations) {
        return retrieveParserFromAnnotations(annotations, false);
    }

    /**
     * Only the first Parser annotation found is used, and annotations of other types are skipped.
     * Each call builds a new parser instance, so parser classes need a no-argument constructor
     * that reflection can reach; otherwise a RuntimeException is thrown.
     */
    @Nullable
    private static ApiParser<?> retrieveParserFromAnnotations(Annotation[] annotations, boolean retrieveSuccessParser) {
        for (Annotation annotation : annotations) {
            Class<?> annotationType = annotation.annotationType();
            if (!annotationType.equals(Parser.class)) {
                continue;
            }

            //We have a parser annotation create an instance
            Class<? extends ApiParser> parserClass;
            if (retrieveSuccessParser) {
                parserClass = ((Parser) annotation).value();
            } else {
                //We will get the error parser
                parserClass = ((Parser) annotation).error();
            }

            try {
                return parserClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(String.format(Locale.US, "%s must have non-private empty constructor", annotation.getClass()));
            }
        }
        return null;
    }

}
