package com.valrario.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Callbacks mirroring a Fragment's lifecycle, for components that follow a fragment. onFirstResume
 * covers only the first resume and onSecondResume every later one. onCreateView returns void, so
 * implementers see view creation but cannot supply the view. onAttach receives an Activity rather
 * than a Context.
 */
public interface FragmentLifeCycle {

    /**
     * Fragment 被宿主Activity绑定时调用
     */
    void onAttach(Activity activity);

    /**
     * Fragment 被创建时调用
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * 当Activity被创建完成时调用
     */
    void onActivityCreated(Bundle savedInstanceState);

    /**
     * 当Fragment被创建出自己的View时调用
     */
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 当Fragment的View被创建完成时调用
     * @param view the fragment's view
     * @param savedInstanceState
     */
    void onViewCreated(View view, Bundle savedInstanceState);

    /**
     * 当Fragment被创建菜单时调用
     * @param menu
     * @param inflater
     */
    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    /**
     * 当Fragment第一次恢复时调用
     */
    void onFirstResume();

    /**
     * 当Fragment非第一次恢复时调用
     */
    void onSecondResume();

    /**
     * 当Fragment每次恢复时调用
     */
    void onResume();

    /**
     * 当Fragment被启动时调用
     */
    void onStart();

    /**
     * 当Fragment被暂停时调用
     */
    void onPause();

    /**
     * 当Fragment被停止时调用
     */
    void onStop();

    /**
     * 当Fragment被销毁时调用
     */
    void onDestroy();

    /**
     * 当Fragment被无宿主Activity解绑时调用
     */
    void onDetach();

    /**
     * 当Activity配置文件被改变时调用
     * @param newConfig 新配置
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 当被调用完成onCreateOptionMenu()返回之后
     * @param menu fragment提供的选项菜单
     */
    void onPrepareOptionsMenu(Menu menu);

    /**
     * 当收到启动的Activity返回的结果时调用
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data intent 返回数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 当固定状态被存储时, 但是界面被销毁时还需要复出, 会放置一些信息在BUNDLE动态内存中并且迁移出去
     * @param saveInstanceState native states
     */
    void onSaveInstanceState(Bundle saveInstanceState);
}
