/*
 * Abstract fragment base that builds its view through five hooks called in onCreateView, and keeps
 * the hosting activity as its context from onCreate.
 */
package com.zl.taoqbao.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment{

    /**
     * Public and false at start; this class never reads or changes it afterwards.
     */
    public boolean loaded = false;
    protected View rootView;
    public Context context;

    protected abstract View createContentView(LayoutInflater inflater,ViewGroup container);

    protected abstract void initViews();

    protected abstract void setListeners();

    protected abstract void loadData();

    protected abstract void afterLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Hook order: content view, views, listeners, loadData, then afterLoad.
        rootView = createContentView(inflater,container);
        initViews();
        setListeners();
        loadData();
        afterLoad();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so context is already the host activity when the view
        // hooks run.
        context = getActivity();
    }

}
