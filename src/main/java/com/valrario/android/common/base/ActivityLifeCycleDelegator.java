/*
 * Creates an Activity's lifecycle components and forwards each lifecycle callback to them. At
 * construction it walks the given class's hierarchy, root first. It instantiates every field
 * marked with LifeCycleComponent through a public Activity-only constructor, stores the new object
 * in that field of the activity and registers it. Each ActivityLifeCycle method then calls the
 * same method on every registered component in registration order, and does nothing when none
 * exist. Components added later through addLifeCycleComponent join the end of the same list.
 */
package com.valrario.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class ActivityLifeCycleDelegator implements ActivityLifeCycle {

    /**
     * Created lazily on the first add, so it stays null when no annotated fields exist; every
     * forwarding method checks for null before iterating.
     */
    private ArrayList<ActivityLifeCycle> mLifeCycleComponents;

    /**
     * Wraps each checked reflection failure in a RuntimeException, so one bad component field
     * aborts construction of the whole delegator.
     */
    ActivityLifeCycleDelegator(@NonNull Activity activity, @NonNull Class clazz) {
        try {
            initLifeCycleComponentUsingReflection(activity, clazz);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            // Replaces the exception with a fixed message and attaches no cause.
            throw new RuntimeException("LifeCycle component must has a constructor with single Activity parameter.");
        }
    }

    /**
     * Recursing before scanning this class's fields registers base-class components first. For
     * MainActivity extending BaseActivity, BaseActivity's fields are created and later notified
     * before MainActivity's. The recursion stops at Object, whose getSuperclass returns null.
     */
    private void initLifeCycleComponentUsingReflection(@NonNull Activity activity, @NonNull Class<?> clazz)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> superClazz = clazz.getSuperclass();
        if (superClazz != null) {
            initLifeCycleComponentUsingReflection(activity, superClazz);
        }

        // getDeclaredFields covers private fields but not inherited ones, which the recursion
        // handles. The order within one class is not guaranteed by the platform.
        for (Field field : clazz.getDeclaredFields()) {
            Class<?> fieldClazz = field.getType();

            if (field.isAnnotationPresent(LifeCycleComponent.class)) {
                // Matches only a public constructor whose single parameter type is exactly
                // Activity. A constructor taking an Activity subclass is not found.
                Constructor<?> ctor = fieldClazz.getConstructor(Activity.class);
                ctor.setAccessible(true);
                // An abstract field type raises InstantiationException; an exception inside the
                // component's constructor arrives wrapped as InvocationTargetException.
                Object fieldObject = ctor.newInstance(activity);

                field.setAccessible(true);
                // Writes into the activity object, so clazz must be the activity's class or a
                // superclass. Otherwise set throws IllegalArgumentException, which the constructor
                // does not catch.
                field.set(activity, fieldObject);

                // A field type that does not implement ActivityLifeCycle fails this cast, after
                // the field has already been assigned.
                addLifeCycleComponent((ActivityLifeCycle) fieldObject);
            }
        }
    }

    /**
     * No duplicate check: adding the same component twice makes it receive every callback twice.
     */
    public void addLifeCycleComponent(ActivityLifeCycle component) {
        if (null == mLifeCycleComponents) {
            mLifeCycleComponents = new ArrayList<>();
        }
        mLifeCycleComponents.add(component);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != mLifeCycleComponents) {
            // Iterates in registration order. A component that throws stops the remaining
            // components from receiving this callback.
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onConfigurationChanged(newConfig);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (null != mLifeCycleComponents) {
            // Components already exist here because they are created in the delegator's
            // constructor.
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                // Components stay registered after onDestroy; nothing in this class removes them.
                component.onDestroy();
            }
        }
    }

    @Override
    public void onFirstResume() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                // Only forwards the call; deciding when a resume counts as first happens outside
                // this class.
                component.onFirstResume();
            }
        }
    }

    @Override
    public void onFirstResumeFragments() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onFirstResumeFragments();
            }
        }
    }

    @Override
    public void onPause() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onPause();
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onPostCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onPostResume() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onPostResume();
            }
        }
    }

    @Override
    public void onRestart() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onRestart();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onResume() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onResume();
            }
        }
    }

    @Override
    public void onResumeFragments() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onResumeFragments();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All components write into the same Bundle, so equal keys from different components
        // overwrite each other.
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onSecondResume() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onSecondResume();
            }
        }
    }

    @Override
    public void onSecondResumeFragments() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onSecondResumeFragments();
            }
        }
    }

    @Override
    public void onStart() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                component.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        if (null != mLifeCycleComponents) {
            for (ActivityLifeCycle component : mLifeCycleComponents) {
                // Components are notified in the same order here as on start, not reversed.
                component.onStop();
            }
        }
    }

}
