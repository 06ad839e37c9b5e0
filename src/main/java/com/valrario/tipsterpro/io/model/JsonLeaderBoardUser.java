/*
 * Serializable leaderboard row for one user, holding the hit rate, the profit-and-loss value and
 * their ranks, a performance rank, open predictions, total tips and a timestamp. Field order does
 * not affect deserialization, so mTotalTips is mapped even though it is declared after the
 * getters.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.io.Serializable;

public class JsonLeaderBoardUser implements Serializable {

	@SerializedName("hitRate")
	private float mHitRate;
	
	@SerializedName("hitRateRank")
	private int mHitRateRank;
	
	@SerializedName("performanceRank")
	private int mPerformanceRank;
	
	/**
	 * Filled from the upper-case key "PL", and the PLRank key is also upper case; changing the key
	 * case would stop the mapping.
	 */
	@SerializedName("PL")
	private float mPL;
	
	@SerializedName("PLRank")
	private int mPLRank;
	
	@SerializedName("openPrediction")
	private int mOpenPrediction;
	
	@SerializedName("timestamp")
	private TimestampJsonModel mTimestamp;
	
	@SerializedName("user")
	private JsonUser mUser;

	public float getHitRate() {
		return mHitRate;
	}

	public int getHitRateRank() {
		return mHitRateRank;
	}

	public int getOpenPrediction() {
		return mOpenPrediction;
	}

	public float getPL() {
		return mPL;
	}

	public int getPLRank() {
		return mPLRank;
	}

	public int getPerformanceRank() {
		return mPerformanceRank;
	}

	public TimestampJsonModel getTimestamp() {
		return mTimestamp;
	}

	public int getTotalTips() {
		return mTotalTips;
	}

	public JsonUser getUser() {
		return mUser;
	}

	/**
	 * Declared below the getters but still read from "totalTips" like every other annotated field.
	 */
	@SerializedName("totalTips")
	private int mTotalTips;
	
}
