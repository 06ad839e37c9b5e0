/*
 * Checks that components held in fields marked @LifeCycleComponent are created and receive their
 * host's callbacks. The activity's component and the fragment components record each callback in
 * the shared static sEvents list. Each test clears sEvents first, because the list is static and
 * outlives a single test. The expected sequences then fix the order in which callbacks reach
 * components: first and second resumes are told apart, and superclass fields come before subclass
 * fields.
 */
package com.valrario.android.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valrario.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifeCycleDelegationTest {
    /**
     * Static, so component instances created by the delegation code rather than by the test can
     * write to it without holding a reference to the test.
     */
    static final List<String> sEvents = new ArrayList<>();

    public static class RecordingActivityComponent extends ActivityLifeCycleComponent {
        public RecordingActivityComponent(Activity activity) {
            super(activity);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            sEvents.add("create");
        }

        @Override
        public void onFirstResume() {
            sEvents.add("firstResume");
        }

        @Override
        public void onSecondResume() {
            sEvents.add("secondResume");
        }

        @Override
        public void onFirstResumeFragments() {
            sEvents.add("firstResumeFragments");
        }

        @Override
        public void onSecondResumeFragments() {
            sEvents.add("secondResumeFragments");
        }

        @Override
        public void onPause() {
            sEvents.add("pause");
        }

        @Override
        public void onDestroy() {
            sEvents.add("destroy");
        }
    }

    public static class TestActivity extends AbstractExtraConfigActivity {
        @LifeCycleComponent
        RecordingActivityComponent mComponent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme runs before super.onCreate so the theme is in place when the base class
            // builds the activity.
            setTheme(R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    public static class NamedFragmentComponent extends FragmentLifeCycleComponent {
        public NamedFragmentComponent(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onResume() {
            // Records the host fragment's class and the component's own class, e.g.
            // "SubFragment:NamedFragmentComponent", so one string tells which field's component
            // ran for which fragment.
            sEvents.add(getFragment().getClass().getSimpleName() + ":" + getClass().getSimpleName());
        }
    }

    /**
     * Adds only a distinct class name, which lets the fragment test tell the subclass field's
     * component from the base one.
     */
    public static class SubFragmentComponent extends NamedFragmentComponent {
        public SubFragmentComponent(Fragment fragment) {
            super(fragment);
        }
    }

    public static class BaseFragment extends Fragment {
        @LifeCycleComponent
        NamedFragmentComponent mBaseComponent;
    }

    public static class SubFragment extends BaseFragment {
        @LifeCycleComponent
        SubFragmentComponent mSubComponent;
    }

    @Test
    public void activityComponentsGetFirstThenSecondResumes() {
        sEvents.clear();
        // setup() drives create, start and resume, which gives create, firstResume and
        // firstResumeFragments; the later pause and resume give the second-resume events, and stop
        // adds nothing because the component does not override it.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        assertSame(controller.get(), controller.get().mComponent.getActivity());

        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("create", "firstResume", "firstResumeFragments", "pause",
                "secondResume", "secondResumeFragments", "pause", "destroy"), sEvents);
    }

    @Test
    public void fragmentComponentsOfSuperclassesComeFirst() {
        sEvents.clear();
        SubFragment fragment = new SubFragment();
        // The delegator is built directly from the fragment and its runtime class, so no fragment
        // manager or host activity is needed; it fills the annotated fields of both SubFragment
        // and BaseFragment.
        FragmentLifeCycleDelegator delegator = new FragmentLifeCycleDelegator(fragment, fragment.getClass());

        delegator.onResume();
        assertSame(fragment, fragment.mSubComponent.getFragment());
        // The base field's component answers first, so superclass fields are handled before
        // subclass fields.
        assertEquals(Arrays.asList("SubFragment:NamedFragmentComponent", "SubFragment:SubFragmentComponent"), sEvents);
    }
}
