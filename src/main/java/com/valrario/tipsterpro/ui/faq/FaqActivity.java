/*
 * Shows a scrollable list of FAQ entries, each built from a bundled HTML raw resource. On first
 * creation getEntryList picks the Thai or English resource set by the stored data language.
 * generateEntry then parses each file with Jsoup into a question, taken from the HTML title, and
 * an answer, taken from the body markup. The list lives in FaqAdapter and is saved into the
 * instance-state Bundle, so after recreation the same entries come back with their expanded flags,
 * without the resources being read again.
 */
package com.valrario.tipsterpro.ui.faq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class FaqActivity extends AbstractBaseActivity {

    /**
     * Owns the entry list; onSaveInstanceState reads it back from here, so it must be set in
     * onCreate before any state save.
     */
    private FaqAdapter mAdapter;

    // Constants
    private static final String EXTRA_DATA = "EXTRA_DATA";

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {
        // Nothing to do
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.faq);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        mAdapter = new FaqAdapter(this);
        // A restored list keeps each entry's expanded state; the unchecked cast relies on
        // onSaveInstanceState having stored an ArrayList of FaqModel under EXTRA_DATA.
        if (savedInstanceState != null) {
            mAdapter.setData((ArrayList<FaqModel>) savedInstanceState.getSerializable(EXTRA_DATA));
        } else {
            mAdapter.setData(getEntryList());
        }
        RecyclerView recyclerView = findViewById(R.id.rvFaq);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the list is in the Bundle the framework keeps; it travels
        // as a Serializable, which is why FaqModel implements Serializable.
        outState.putSerializable(EXTRA_DATA, mAdapter.getData());
        super.onSaveInstanceState(outState);
    }

    /**********************************************************************************************/
    /*****************************************   File mapping   ***********************************/
    /**********************************************************************************************/


    private static final int[] LIST_FILE_EN = new int[]{
            R.raw.faq_1,
            R.raw.faq_2,
            R.raw.faq_3,
            R.raw.faq_4,
            R.raw.faq_5,
            R.raw.faq_6,
            R.raw.faq_7,
            R.raw.faq_8
    };

    /**
     * Either array alone defines the entries shown, one per resource in array order, so each holds
     * eight files.
     */
    private static final int[] LIST_FILE_TH = new int[]{
            R.raw.faq_1_th,
            R.raw.faq_2_th,
            R.raw.faq_3_th,
            R.raw.faq_4_th,
            R.raw.faq_5_th,
            R.raw.faq_6_th,
            R.raw.faq_7_th,
            R.raw.faq_8_th
    };

    private ArrayList<FaqModel> getEntryList() {
        int[] mapping;
        // Any language code other than "th" falls back to the English files.
        if (SettingsUtils.getDataLanguageCode(getApplicationContext()).equals("th")) {
            mapping = LIST_FILE_TH;
        } else {
            mapping = LIST_FILE_EN;
        }

        ArrayList<FaqModel> array = new ArrayList<>();
        for (int file : mapping) {
            array.add(generateEntry(file));
        }
        return array;
    }

    private FaqModel generateEntry(@RawRes int fileId) {
        // Jsoup tolerates empty text, so a resource that failed to read still yields an entry,
        // with an empty title and an empty body, instead of an exception. The detail keeps the
        // body element itself, since outerHtml includes its tags.
        Document doc = Jsoup.parse(getTextFromFileResource(fileId));
        String title = doc.title();
        Element body = doc.body();

        return new FaqModel(title, body.outerHtml());
    }

    private String getTextFromFileResource(@RawRes int resId) {
        String content;
        try (InputStream is = getResources().openRawResource(resId)) {

            int size = is.available();

            // Read the entire resource into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);

            // Convert the buffer into a string.
            content = new String(buffer);
        } catch (Exception e) {
            // Any read failure is swallowed and becomes empty text, which generateEntry parses
            // like any other document.
            return "";
        }

        return content;
    }
}
