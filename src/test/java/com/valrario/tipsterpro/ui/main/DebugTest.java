package com.valrario.tipsterpro.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import org.junit.Test;

public class DebugTest extends AppTest {
    static void dump(View v, String indent) {
        System.out.println("DBG " + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void debug() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = open(MainActivity.class, new MainIntent.Builder(app).build());
        activity.changeFragmentTo(R.id.tab_ranking);
        try { await(() -> false); } catch (AssertionError e) { }
        dump(activity.findViewById(R.id.plRanking), "");
    }
}
