/*
 * Builds a fragment's lifecycle components by reflection and fans each FragmentLifeCycle callback
 * out to them. The constructor walks the given class and its superclasses and handles each field
 * marked with LifeCycleComponent. It creates the field's type through a public constructor taking
 * a Fragment, stores the instance into that field on the fragment, and appends it to the component
 * list. Every callback then runs over the list in insertion order. Base-class components therefore
 * come before subclass ones, and components added later through addLifeCycleComponent come last.
 */
package com.valrario.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * A delegator that propagate {@link FragmentLifeCycle} callbacks to FragmentLifeCycleComponent that are initialized in the
 * the delegator's constructor according to the {@link LifeCycleComponent @LifeCycleComponent} annotations.
 */
public class FragmentLifeCycleDelegator implements FragmentLifeCycle {

    /**
     * Stays null until the first component is added, which is why every dispatch method checks for
     * null before looping.
     */
    private ArrayList<FragmentLifeCycle> mLifeCycleComponents;

    /**
     * Init Life Cycle components defined in the class of the instance via reflection.
     */
    FragmentLifeCycleDelegator(@NonNull Fragment fragment, @NonNull Class cls) {
        // The checked reflection exceptions are rethrown as RuntimeException, so the failure
        // surfaces while the delegator is being constructed.
        try {
            initLifeCycleComponentUsingReflection(fragment, cls);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            // Raised when an annotated field's type has no public constructor taking a Fragment;
            // it is reported with a fixed message and without the original exception as cause.
            throw new RuntimeException("LifeCycle component must has a accessible empty constructor.");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Init life cycle components defined in the class and add to the life cycle components list.
     *
     * @param cls the class that contains LifeCycleComponent defined.
     */
    private void initLifeCycleComponentUsingReflection(@NonNull Fragment fragment, @NonNull Class<?> cls) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Recursing before reading this class's own fields puts superclass components ahead in the
        // list. For a chain A extends B, B's annotated fields are handled before A's. The
        // recursion ends at Object, whose superclass is null. Within one class, order follows
        // getDeclaredFields, which the Java specification leaves unspecified.
        Class superClass = cls.getSuperclass();
        if (superClass != null) {
            initLifeCycleComponentUsingReflection(fragment, superClass);
        }
        Field[] fields = cls.getDeclaredFields();
        for (Field f : fields) {
            Class type = f.getType();
            boolean annotationPresent = f.isAnnotationPresent(LifeCycleComponent.class);
            if (annotationPresent) {
                // getConstructor matches only a public constructor whose single parameter is
                // declared exactly as Fragment; a constructor taking a Fragment subclass is not
                // found.
                Constructor<?> constructor = type.getConstructor(Fragment.class);
                constructor.setAccessible(true);
                Object instance = constructor.newInstance(fragment);
                f.setAccessible(true);
                // Writes into the fragment passed in, so cls must be that fragment's class or one
                // of its ancestors, otherwise Field.set throws IllegalArgumentException. Any value
                // the field already held is replaced.
                f.set(fragment, instance);
                // A field type that does not implement FragmentLifeCycle fails here with
                // ClassCastException, after the instance has already been assigned to the field.
                addLifeCycleComponent((FragmentLifeCycle) instance);
            }
        }
    }

    /**
     * Adds nothing to any field, and duplicates are not checked: a component added twice receives
     * every callback twice.
     */
    public void addLifeCycleComponent(FragmentLifeCycle iLifeCycleComponent) {
        if (mLifeCycleComponents == null) {
            mLifeCycleComponents = new ArrayList<FragmentLifeCycle>();
        }
        mLifeCycleComponents.add(iLifeCycleComponent);
    }

    /**
     * Forwarding pattern shared by all callbacks below: do nothing when no component exists,
     * otherwise call each component in list order.
     */
    @Override
    public void onAttach(Activity activity) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onAttach(activity);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onViewCreated(view, savedInstanceState);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onCreateView(inflater, container, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onActivityCreated(savedInstanceState);
            }
        }
    }

    @Override
    public void onPause() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onPause();
            }
        }
    }

    @Override
    public void onStart() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onStart();
            }
        }
    }

    @Override
    public void onStop() {

        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onStop();
            }
        }
    }

    /**
     * Teardown is forwarded in the same order as setup, so base-class components are destroyed
     * before subclass ones.
     */
    @Override
    public void onDestroy() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onResume();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Forwarded like the rest; when the first and second resume happen is decided by whoever calls
     * the delegator.
     */
    @Override
    public void onFirstResume() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onFirstResume();
            }
        }
    }

    @Override
    public void onSecondResume() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onSecondResume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onDetach() {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onDetach();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater optionInflater) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onCreateOptionsMenu(menu, optionInflater);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mLifeCycleComponents != null) {
            for (FragmentLifeCycle c : mLifeCycleComponents) {
                c.onPrepareOptionsMenu(menu);
            }
        }
    }

}
