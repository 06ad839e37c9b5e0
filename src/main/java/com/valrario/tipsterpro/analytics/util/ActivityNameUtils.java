/*
 * Maps an activity to the screen label used in analytics, turning a fixed set of app activities
 * into short readable labels and falling back to the class's simple name for any other activity.
 * It is a static-only helper; AnalyticsHelper.sendScreen calls it to name each screen view and its
 * history entry.
 */
package com.valrario.tipsterpro.analytics.util;

import android.app.Activity;

import com.valrario.tipsterpro.ui.SplashActivity;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.follow.FollowActivity;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity;
import com.valrario.tipsterpro.ui.user.EditUserActivity;
import com.valrario.tipsterpro.ui.user.FacebookSignInActivity;
import com.valrario.tipsterpro.ui.user.GoogleSignInActivity;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;
import com.valrario.tipsterpro.ui.welcome.WelcomeActivity;

public class ActivityNameUtils {
    /**
     * Throws instead of returning, so even a reflective call to this constructor cannot produce an
     * instance.
     */
    private ActivityNameUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    /**
     * Compares the exact runtime class with ==, so a subclass of a listed activity does not match
     * its parent's label and gets its own simple name instead. Each listed class appears once, so
     * at most one branch can return. A null activity fails at getClass with a
     * NullPointerException. Labels mix lower case and capitalised words exactly as written here.
     */
    public static String getName(Activity activity) {
        final Class<? extends Activity> clazz = activity.getClass();

        if (clazz == MainActivity.class) return "main";
        if (clazz == MatchActivity.class) return "match";
        if (clazz == UserActivity.class) return "profile";
        if (clazz == FollowActivity.class) return "follow";
        if (clazz == ShopActivity.class) return "shop";
        if (clazz == NoticeListActivity.class) return "notice";
        if (clazz == FaqActivity.class) return "faq";
        if (clazz == SettingsActivity.class) return "setting";
        if (clazz == SplashActivity.class) return "splash";
        if (clazz == WelcomeActivity.class) return "welcome";
        if (clazz == GoogleSignInActivity.class) return "google sign in";
        if (clazz == FacebookSignInActivity.class) return "facebook sign in";
        if (clazz == SignInActivity.class) return "sign in";
        if (clazz == SeeStatementActivity.class) return "see statement";
        if (clazz == FeedbackActivity.class) return "feedback";
        if (clazz == EditUserActivity.class) return "edit user";
        if (clazz == ForgotPasswordActivity.class) return "forgot password";
        if (clazz == RegisterActivity.class) return "register";
        if (clazz == TipsListActivity.class) return "Tips List";
        if (clazz == EarningActivity.class) return "My Earning";
        if (clazz == EarningDetailActivity.class) return "Earning detail";
        if (clazz == PaymentHistoryActivity.class) return "Payment history";

        // Fallback for activities not listed above; an unlisted class named FooActivity would be
        // reported as "FooActivity".
        return clazz.getSimpleName();
    }
}
