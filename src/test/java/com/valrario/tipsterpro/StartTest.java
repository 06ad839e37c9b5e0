package com.valrario.tipsterpro;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrario.tipsterpro.ui.SplashActivity;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.welcome.WelcomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToTheMainScreen() throws Exception {
        RecyclerView tips = startFromSplash();
        List<String> rows = rowsShown(tips);
        int free = rows.indexOf("Top free tips | See all"), pro = rows.indexOf("Top pro tips | See all");
        int popular = rows.indexOf("Popular matches");
        assertTrue(rows.toString(), tips.isShown() && 0 == free && free + 1 < pro && pro + 1 < popular && popular + 1 < rows.size());
        // The seed's most tipped match to come, with its two tips.
        assertTrue(rows.get(popular + 1), rows.get(popular + 1).matches("Harbor City \\| .* \\| 2 \\| Redmoor United"));
        for (int i = 1; i < popular; i++) {
            if (i == pro) continue;
            View row = tips.getChildAt(i);
            // Free tips show the bet; pro tips, unpaid for here, show only the link to unlock them.
            assertEquals(rows.get(i), i > pro, row.findViewById(R.id.llViewTipContainer).isShown());
            assertEquals(rows.get(i), i < pro, row.findViewById(R.id.ll_bet_detail).isShown());
        }
    }

    /** Opens SplashActivity, follows it through the welcome tutorial to MainActivity and waits for the tips tab to fill. */
    protected RecyclerView startFromSplash() throws InterruptedException {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(splash)) != null);
        // On a first launch the welcome tutorial comes first; the user skips it.
        assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
        WelcomeActivity welcome = open(WelcomeActivity.class, next[0]);
        welcome.findViewById(R.id.tv_btn_skip).performClick();
        next[0] = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = open(MainActivity.class, next[0]);
        RecyclerView tips = main.findViewById(R.id.rvTopTips);
        await(() -> tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0);
        // Tall enough to lay out every row at once.
        tips.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 480, 100_000);
        return tips;
    }

    /** Each row of the list as the texts it shows, joined by " | ". */
    public static List<String> rowsShown(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            textsShown(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void textsShown(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textsShown(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
