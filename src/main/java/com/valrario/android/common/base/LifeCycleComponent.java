package com.valrario.android.common.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for defining fields for Fragments and Activities that needs FragmentLifeCycle(FragmentLifeCycle) or ActivityLifeCycle callbacks propagation.
 * <p/>
 * The field must be a {@link FragmentLifeCycleComponent FragmentLifeCycle} or {@link ActivityLifeCycleComponent ActivityLifeCycle}
 * and have a public constructor taking the host.
 * <p/>
 * Multiple LifeCycleComponent can be added to each Fragment or Activity and call back would be propagate to all.
 * <p/>
 * Usage: declared field with this annotation, the component will be automatically instantiated with reflection.
 *
 * See {@link FragmentLifeCycleDelegator FragmentLifeCycleDelegator} for implementation detail.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LifeCycleComponent {

}
