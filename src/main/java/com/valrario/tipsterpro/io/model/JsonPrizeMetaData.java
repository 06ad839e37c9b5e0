/*
 * Describes the current prize periods as a monthly block and a weekly block. Each block has start
 * and end timestamps, an open-competition flag, a period number and a reward list. The class also
 * holds the years available for the hall of fame and the last chip reset time. Gson binds every
 * field from its @SerializedName key, and the getters return them unchanged.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.util.List;

public class JsonPrizeMetaData {

    @SerializedName("currentMonthStart")
    private TimestampJsonModel mCurrentMonthStart;

    @SerializedName("currentMonthEnd")
    private TimestampJsonModel mCurrentMonthEnd;

    /**
     * An absent open-competition flag reads as false, and an absent period number reads as 0.
     */
    @SerializedName("currentMonthOpenCompetition")
    private boolean mCurrentMonthOpenCompetition;

    @SerializedName("currentYear")
    private int mCurrentYear;

    @SerializedName("currentMonth")
    private int mCurrentMonth;

    @SerializedName("monthlyRewards")
    private List<JsonRewardsBean> mMonthlyRewards;

    /**
     * The years are boxed Integer values, so a JSON null entry in the array becomes a null element
     * in the list.
     */
    @SerializedName("availableHallOfFameYears")
    private List<Integer> mAvailableHallOfFameYears;

    @SerializedName("lastChipResetTime")
    private TimestampJsonModel mLastChipResetTime;

    @SerializedName("currentWeekStart")
    private TimestampJsonModel mCurrentWeekStart;

    @SerializedName("currentWeekEnd")
    private TimestampJsonModel mCurrentWeekEnd;

    @SerializedName("currentWeekOpenCompetition")
    private boolean mCurrentWeekOpenCompetition;

    @SerializedName("currentWeek")
    private int mCurrentWeek;

    @SerializedName("weeklyRewards")
    private List<JsonRewardsBean> mWeeklyRewards;

    public List<Integer> getAvailableHallOfFameYears() {
        return mAvailableHallOfFameYears;
    }

    public int getCurrentMonth() {
        return mCurrentMonth;
    }

    public TimestampJsonModel getCurrentMonthEnd() {
        return mCurrentMonthEnd;
    }

    public TimestampJsonModel getCurrentMonthStart() {
        return mCurrentMonthStart;
    }

    public int getCurrentWeek() {
        return mCurrentWeek;
    }

    public TimestampJsonModel getCurrentWeekEnd() {
        return mCurrentWeekEnd;
    }

    public TimestampJsonModel getCurrentWeekStart() {
        return mCurrentWeekStart;
    }

    public int getCurrentYear() {
        return mCurrentYear;
    }

    public TimestampJsonModel getLastChipResetTime() {
        return mLastChipResetTime;
    }

    public List<JsonRewardsBean> getMonthlyRewards() {
        return mMonthlyRewards;
    }

    public List<JsonRewardsBean> getWeeklyRewards() {
        return mWeeklyRewards;
    }

    public boolean isCurrentMonthOpenCompetition() {
        return mCurrentMonthOpenCompetition;
    }

    public boolean isCurrentWeekOpenCompetition() {
        return mCurrentWeekOpenCompetition;
    }

    /**
     * One reward tier, pairing a rank with its reward text and an id. Entries keep the order and
     * ranks the payload sent; this class enforces no ordering.
     */
    public static class JsonRewardsBean {
        @SerializedName("id")
        private int mId;

        @SerializedName("rank")
        private int mRank;

        @SerializedName("reward")
        private String mReward;

        public int getId() {
            return mId;
        }

        public int getRank() {
            return mRank;
        }

        public String getReward() {
            return mReward;
        }
    }

}
