/*
 * Bottom sheet inflated from popup_words_detail whose close icon dismisses it. onCreate wires that
 * icon and then runs initData and initViews.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部弹出的选择词语弹出框
 */
public class WordsDetailPopup extends BottomPopupView {
    Context context;
    WordSelectListener listener;

    public WordsDetailPopup(@NonNull Context context, WordSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_colse);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initData();
        initViews();
    }

    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout into its container before onCreate runs.
        return R.layout.popup_words_detail;
    }    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }



    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private void initViews() {

    }

    private void initData() {

    }

    /**
     * The callback type the constructor takes; it receives the chosen word as a string.
     */
    public interface WordSelectListener {
        void onWordSelected(String word);
    }
}
