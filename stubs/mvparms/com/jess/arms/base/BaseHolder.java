/* Stand-in for MVPArms' BaseHolder (com.jess.arms, not served): a ViewHolder with its views bound by ButterKnife. */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /** Frees what the holder holds; subclasses clear their loads and references. */
    protected void onRelease() {
    }
}
