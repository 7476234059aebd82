/*
 * Logs each lifecycle callback of a support-library fragment under a tag that each subclass
 * supplies through getFragmentName, and gives subclasses toast and view-lookup helpers. The
 * hosting Activity is captured in onAttach and reused as the toast context, so the helpers depend
 * on the fragment having been attached first.
 */
package com.bribevel.gdcd.home.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
    /**
     * 获取当前fragment名称
     *
     * @return fragment名称
     */
    public abstract String getFragmentName();

    /**
     * Set in onAttach and used by every showText overload as the toast context; it is null until
     * the fragment is attached.
     */
    protected Activity activity;

    /**
     * 当Fragment与Activity关联时
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // getFragmentName is called in each callback, so a subclass must return a usable tag even
        // this early, before onCreate has run.
        Log.i(getFragmentName(), " onAttach()");

    }

    /**
     * 当创建Fragment对象时
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(getFragmentName(), " onCreate()");

    }

    /**
     * 当创建Fragment的视图时
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.i(getFragmentName(), " onCreateView()");

        // The base Fragment returns null here, so a subclass that wants a view must override this
        // and return its own inflated layout; otherwise findView has no view to search.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 在调用onCreateView(LayoutInflater, ViewGroup, Bundle)后立即被调用，Fragment已经初始化完成。
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(getFragmentName(), " onViewCreated()");

    }

    /**
     * 当Fragment所在的 Activity被完全创建完成时
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(getFragmentName(), " onActivityCreated()");

    }

    /**
     * 当Fragment变为可见时
     */
    @Override
    public void onStart() {
        super.onStart();

        Log.i(getFragmentName(), " onStart()");
    }

    /**
     * 当Fragment所在的Activity被启动时
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.i(getFragmentName(), " onResume()");
    }

    /**
     * 当将Fragment中显示另一Fragment覆盖在上时或者另一Activity并显示时
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.i(getFragmentName(), " onPause()");
    }

    /**
     * 当主Activity被注销时或另一 Fragment显示在上面时
     */
    @Override
    public void onStop() {
        super.onStop();

        Log.i(getFragmentName(), " onStop()");
    }

    /**
     * 当Fragment的用户界面被移出时
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.i(getFragmentName(), " onDestroyView()");
    }

    /**
     * 当Fragment销毁时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(getFragmentName(), " onDestroy()");
    }

    /**
     * 当解除Fragment与Activity的关系时
     */
    @Override
    public void onDetach() {
        super.onDetach();

        Log.i(getFragmentName(), " onDetach()");
    }

    protected void showText(CharSequence text, int duration) {
        Toast.makeText(activity, text, duration).show();
    }

    protected void showText(CharSequence text) {
        // The short overloads default to Toast.LENGTH_SHORT; the int variants take a string
        // resource id instead of text.
        showText(text, Toast.LENGTH_SHORT);
    }

    protected void showText(int resId, int duration) {
        Toast.makeText(activity, resId, duration).show();
    }

    protected void showText(int resId) {
        showText(resId, Toast.LENGTH_SHORT);
    }

    public <T extends View> T findView(int viewId) {
        // Valid only while the fragment has a view, that is after onCreateView has returned one
        // and before onDestroyView; the unchecked cast means a wrong T surfaces as a
        // ClassCastException at the caller's assignment.
        return (T) getView().findViewById(viewId);
    }

}
