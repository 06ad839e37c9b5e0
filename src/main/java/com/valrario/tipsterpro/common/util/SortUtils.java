/*
 * Supplies comparators for sorting leaderboard users and bet slips. The user comparators order by
 * all-time profit/loss or hit rate, highest first. The bet slip comparators order by match time in
 * milliseconds, one earliest first and one latest first.
 */
package com.valrario.tipsterpro.common.util;

import com.valrario.tipsterpro.io.model.JsonBetSlip;
import com.valrario.tipsterpro.io.model.JsonUser;

import java.util.Comparator;

/**
 * Set of utility classes for sorting collections.
 */
public class SortUtils {

    /**
     * Comparator providing sorting by leaderboard profit/loss, highest first.
     */
    public static class PLComparator implements Comparator<JsonUser> {

        @Override
        public int compare(JsonUser user1, JsonUser user2) {
            // Reading user2's value first swaps the operands and gives descending order. For
            // example, user1 at 5.0 and user2 at 10.0 give Double.compare(10.0, 5.0) > 0, so user1
            // sorts after user2.
            double pl1 = user2.getLeaderBoardAllPL();
            double pl2 = user1.getLeaderBoardAllPL();
            return Double.compare(pl1, pl2);
        }

    }

    /**
     * Comparator providing sorting by hit rate.
     */
    public static class HitRateComparator implements Comparator<JsonUser> {

        @Override
        public int compare(JsonUser user1, JsonUser user2) {
            // Same operand swap as PLComparator, so higher hit rates come first.
            double hr1 = user2.getLeaderBoardAllHitRate();
            double hr2 = user1.getLeaderBoardAllHitRate();
            return Double.compare(hr1, hr2);
        }

    }

    /**
     * Comparator providing sorting by nearest timestamp.
     */
    public static class NearestTimeStampComparator implements Comparator<JsonBetSlip> {

        @Override
        public int compare(JsonBetSlip m1, JsonBetSlip m2) {
            // Every slip must have a match. Ascending order puts the smallest, earliest
            // millisecond value first.
            final long timestamp1 = m1.getMatch().getMilliSec();
            final long timestamp2 = m2.getMatch().getMilliSec();
            return Long.compare(timestamp1, timestamp2);
        }

    }

    /**
     * Comparator providing sorting by newest timestamp.
     */
    public static class NewTimeStampComparator implements Comparator<JsonBetSlip> {

        @Override
        public int compare(JsonBetSlip m1, JsonBetSlip m2) {
            final long timestamp1 = m1.getMatch().getMilliSec();
            final long timestamp2 = m2.getMatch().getMilliSec();
            // Operands are reversed, so later matches come first.
            return Long.compare(timestamp2, timestamp1);
        }
    }

}
