/*
 * Reuses LimitAdapter's rows, click handling and listener unchanged for a list of
 * MyLimitAllBean.Data.arr. The super call compiles because that type is a money_log.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;

import com.dalvonix.facaiwuliu.Bean.MyLimitAllBean;

import java.util.List;

/**
 * Rows of the record tabs (Limit*Fragment): the same rows as the limit log.
 */
public class LimitAllAdapter extends LimitAdapter {

    public LimitAllAdapter(List<MyLimitAllBean.Data.arr> list, Context context) {
        super(list, context);
    }
}
