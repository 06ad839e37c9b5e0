/*
 * Inflates every layout file of the app under each theme whose R.style field name starts with
 * Theme_ValraRio, failing on the first layout that throws. Layout files, listed from the resource
 * directory, are matched to their R.layout fields by file name. Layouts whose root carries a
 * data-binding tag are inflated a second time through DataBindingUtil. Each final instance field
 * of the resulting binding must then be non-null.
 */
package com.valrario.tipsterpro.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valrario.tipsterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Skips parser events up to the first start tag and reports whether that tag is merge. A merge
     * layout has no root of its own, so it can only be inflated attached to a parent.
     */
    private static boolean isMerge(int layout) throws Exception {
        final XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(layout);
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        return "merge".equals(parser.getName());
    }

    /** Every layout of the app inflates under each of its themes; a bound one binds through DataBindingUtil with all its views. */
    @Test
    public void everyLayoutInflatesUnderEachThemeAndBoundOnesFindTheirViews() throws Exception {
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        final String[] layouts = new File("src/main/res/layout").list();
        for (Field theme : R.style.class.getFields()) {
            if (!theme.getName().startsWith("Theme_ValraRio")) {
                continue;
            }
            final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme.getInt(null));
            final LayoutInflater inflater = LayoutInflater.from(context);
            for (String file : layouts) {
                // The field name is the file name without .xml. A file with no matching R.layout
                // field makes getField throw NoSuchFieldException.
                final Field layout = R.layout.class.getField(file.replace(".xml", ""));
                final String what = layout.getName() + " under " + theme.getName();
                final FrameLayout parent = new FrameLayout(context);
                // A merge layout is attached to the parent, and inflate then returns the parent
                // itself. Other layouts use the parent only for their layout params.
                final View root = inflater.inflate(layout.getInt(null), parent, isMerge(layout.getInt(null)));
                // Data binding tags the root of a bound layout with a string starting with
                // layout/. Plain layouts are done after inflating. Merge layouts, whose returned
                // root is the untagged FrameLayout, are skipped as well.
                if (!(root.getTag() instanceof String) || !((String) root.getTag()).startsWith("layout/")) {
                    continue;
                }
                final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false,
                        DataBindingUtil.getDefaultComponent());
                assertNotNull(what, binding);
                for (Field view : binding.getClass().getFields()) {
                    // Only final instance fields are checked; static and non-final fields are left
                    // out.
                    if (Modifier.isFinal(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                        assertNotNull(what + ": " + view.getName(), view.get(binding));
                    }
                }
            }
        }
    }
}
