package com.valrario.android.common.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionsUtils {

    private CollectionsUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Adds a weak reference to the entry unless the list already holds one. References whose
     * referent was collected are dropped on the way.
     */
    public static <T> void addWeakRefEntry(@NonNull List<WeakReference<T>> list, @NonNull T entry) {
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else if (item == entry) {
                return;
            }
        }
        list.add(new WeakReference<>(entry));
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Removes every reference to the entry, and every reference whose referent was collected.
     */
    public static <T> void removeWeakRefEntry(@NonNull List<WeakReference<T>> list, @Nullable T entry) {
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next().get();
            if (item == null || item == entry) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the referents that are still alive, in list order, as a new list.
     */
    @NonNull
    public static <T> List<T> toWeakRefList(@NonNull List<WeakReference<T>> list) {
        List<T> result = new ArrayList<>(list.size());
        for (WeakReference<T> reference : list) {
            T item = reference == null ? null : reference.get();
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
