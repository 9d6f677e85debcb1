/*
 * Base for the app's fragments. onCreateView inflates the subclass's layout, binds its views,
 * takes the hosting activity as mContext, optionally registers with EventBus, and then calls
 * onInitView followed by onInitData. onDestroyView undoes the registration and the binding, so all
 * of this is tied to the view's lifecycle, not the fragment's.
 */
package com.dalvonix.facaiwuliu.Base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Events arrive only between here and onDestroyView. isNeedInitEventBus must return the
        // same answer both times, and EventBus rejects registering a class that has no @Subscribe
        // methods.
        if (isNeedInitEventBus()) {
            EventBus.getDefault().register(this);
        }
        onInitView(savedInstanceState);
        onInitData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isNeedInitEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the bound view fields, and the next onCreateView binds them again.
        unbinder.unbind();
    }

    protected abstract int getLayoutResource();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onInitData();

    protected boolean isNeedInitEventBus() {
        return false;
    }
}
