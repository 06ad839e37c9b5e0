package com.valrario.android.common.primitives;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Ints {

    private Ints() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * A new modifiable list of the boxed values, in array order; changing it leaves the array
     * alone.
     */
    @NonNull
    public static List<Integer> asList(@NonNull int... values) {
        List<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
