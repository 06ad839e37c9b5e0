/*
 * Callbacks a user list invokes for follow toggles and for clicks on users, the own row, extend
 * and lock.
 */
package com.valrario.tipsterpro.ui.follow;

import com.valrario.tipsterpro.io.model.JsonUser;

public interface FollowingAdapterListener {
    void doUnFollow(JsonUser user);
    void doFollow(JsonUser user);
    void onClickUser(JsonUser user);
    void onClickMyUser(String userId);
    void onClickExtend(JsonUser user);
    void onClickLock(JsonUser user);
}
