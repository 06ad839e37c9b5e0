/*
 * Turns a fragment into a short screen name. Listed fragment classes map to fixed snake_case
 * labels, any other fragment falls back to its class's simple name, and null gives "unknown".
 */
package com.valrario.tipsterpro.common.util;

import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.bet.BetMainFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;
import com.valrario.tipsterpro.ui.follow.FollowerFragment;
import com.valrario.tipsterpro.ui.follow.FollowingFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment;
import com.valrario.tipsterpro.ui.more.MoreFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMainFragment;

public class FragmentNameUtils {

    /**
     * Public, but it always throws AssertionError, so only the static method can be used.
     */
    public FragmentNameUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    public static String getName (Fragment fragment) {
        if (fragment == null) {
            return "unknown";
        }

        // Compares exact classes: a subclass of a listed fragment does not match and falls through
        // to its own simple name.
        Class clazz = fragment.getClass();
        if (clazz == BetMainFragment.class) {
            return "main_match";
        }
        else if (clazz == TopTipsFragment.class) {
            return "main_tips";
        }
        else if (clazz == LeaderBoardFragment.class) {
            return "main_rank";
        }
        else if (clazz == UnlockedMainFragment.class) {
            return "main_unlocked";
        }
        else if (clazz == MoreFragment.class) {
            return "main_more";
        }
        else if (clazz == MatchOverviewFragment.class) {
            return "match_overview";
        }
        else if (clazz == MatchOddsFragment.class) {
            return "match_odds";
        }
        else if (clazz == MatchBettingFragment.class) {
            // The label can differ from the class name; MatchBettingFragment reports as
            // match_predictor.
            return "match_predictor";
        }
        else if (clazz == FollowingFragment.class) {
            return "follow_following";
        }
        else if (clazz == FollowerFragment.class) {
            return "follow_follower";
        }
        else if (clazz == PaymentHistoryFragment.class) {
            return "payment_history";
        }
        else if (clazz == EarningDetailFragment.class) {
            return "earning_detail";
        }
        // Unlisted fragments report their simple class name, so a class named FooFragment gives
        // "FooFragment".
        return clazz.getSimpleName();
    }
}
