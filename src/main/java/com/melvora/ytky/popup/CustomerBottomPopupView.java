/*
 * Bottom popup whose content is the layout that the given view was inflated from, as reported by
 * View.getSourceLayoutResId.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

import com.lxj.xpopup.core.BottomPopupView;

public class CustomerBottomPopupView extends BottomPopupView {
    View sourceView;

    public CustomerBottomPopupView(Context context) {
        super(context);
    }

    /**
     * The given view must contain a tv_confirm TextView, because the constructor looks it up and
     * casts it. Its source layout id is also what getImplLayoutId returns.
     */
    public CustomerBottomPopupView(Context context, View view) {
        super(context);
        sourceView = view;
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return sourceView.getSourceLayoutResId();
    }
}
