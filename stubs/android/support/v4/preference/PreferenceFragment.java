// Stand-in for the third-party android.support.v4.preference.PreferenceFragment back-port (not served here): a
// support-library Fragment that shows android.preference preferences from an XML resource in a ListView. It uses
// android.preference.PreferenceManager's hidden members: the public-in-code constructor, inflateFromResource and
// PreferenceScreen.bind directly, and the package-private activity-event dispatchers by reflection.
package android.support.v4.preference;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Method;

/**
 * Binds the inflated preference screen to a ListView it builds itself whenever both exist, so
 * addPreferencesFromResource may come before or after onCreateView, though only after onCreate has
 * made the manager; the list is dropped in onDestroyView. A dispatcher that reflection cannot
 * reach throws IllegalStateException rather than being skipped.
 */
public class PreferenceFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager mPreferenceManager;
    private PreferenceScreen mPreferenceScreen;
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getActivity(), FIRST_REQUEST_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        mListView.setId(android.R.id.list);
        return mListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindPreferences();
    }

    @Override
    public void onDestroyView() {
        mListView = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch("dispatchActivityStop", new Class<?>[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch("dispatchActivityDestroy", new Class<?>[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatch("dispatchActivityResult", new Class<?>[]{int.class, int.class, Intent.class},
                requestCode, resultCode, data);
    }

    public void addPreferencesFromResource(int preferencesResId) {
        mPreferenceScreen = mPreferenceManager.inflateFromResource(getActivity(), preferencesResId, mPreferenceScreen);
        bindPreferences();
    }

    public Preference findPreference(CharSequence key) {
        return mPreferenceScreen == null ? null : mPreferenceScreen.findPreference(key);
    }

    public PreferenceScreen getPreferenceScreen() {
        return mPreferenceScreen;
    }

    public ListView getListView() {
        return mListView;
    }

    private void bindPreferences() {
        if (mPreferenceScreen != null && mListView != null) {
            mPreferenceScreen.bind(mListView);
        }
    }

    private void dispatch(String name, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            method.invoke(mPreferenceManager, arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("PreferenceManager." + name + " is not reachable", e);
        }
    }
}
