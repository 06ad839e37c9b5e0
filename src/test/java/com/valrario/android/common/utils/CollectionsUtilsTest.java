/*
 * Checks the null-or-empty test of CollectionsUtils and its helpers over lists of WeakReference,
 * where cleared references sit alongside live ones.
 */
package com.valrario.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollectionsUtilsTest {

    @Test
    public void isEmptyCoversNullAndEmpty() {
        assertTrue(CollectionsUtils.isEmpty(null));
        assertTrue(CollectionsUtils.isEmpty(new ArrayList<String>()));
        assertFalse(CollectionsUtils.isEmpty(Collections.singletonList("a")));
    }

    @Test
    public void weakRefListsKeepLiveEntriesOnce() {
        List<WeakReference<String>> list = new ArrayList<>();
        // new String makes distinct instances that the test holds strongly, so their references
        // stay live while the assertions run.
        String a = new String("a");
        String b = new String("b");
        // A cleared reference sits at the front; after three adds the size is 2, so adding drops
        // cleared entries and skips a second a.
        list.add(new WeakReference<String>(null));

        CollectionsUtils.addWeakRefEntry(list, a);
        CollectionsUtils.addWeakRefEntry(list, b);
        CollectionsUtils.addWeakRefEntry(list, a);
        assertEquals(2, list.size());
        assertEquals(Arrays.asList(a, b), CollectionsUtils.toWeakRefList(list));

        // Another cleared entry; removing a leaves only b's reference, so removal also drops
        // cleared entries.
        list.add(new WeakReference<String>(null));
        CollectionsUtils.removeWeakRefEntry(list, a);
        assertEquals(1, list.size());
        assertEquals(Collections.singletonList(b), CollectionsUtils.toWeakRefList(list));
    }
}
