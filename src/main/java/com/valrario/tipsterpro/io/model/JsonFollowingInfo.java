/*
 * Serializable record of the follow relation with another user, plus follower and following counts
 * and a notification flag. setFollowing changes only the following flag; both counts stay as they
 * were received.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonFollowingInfo implements Serializable {

	@SerializedName("isFollowing")
	private boolean mIsFollowing;
	
	@SerializedName("isFollower")
	private boolean mIsFollower;
	
	@SerializedName("followingAmount")
	private int mFollowingAmount;
	
	@SerializedName("followerAmount")
	private int mFollowerAmount;

	@SerializedName("openNotification")
	private boolean mOpenNotification;

	public int getFollowerAmount() {
		return mFollowerAmount;
	}

	public int getFollowingAmount() {
		return mFollowingAmount;
	}
	
	public boolean isFollower() {
		return mIsFollower;
	}
	
	public boolean isFollowing() {
		return mIsFollowing;
	}

	public boolean isOpenNotification() {
		return mOpenNotification;
	}

	public void setFollowing(boolean enabled) {
		mIsFollowing = enabled;
	}
}
