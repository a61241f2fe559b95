/*
 * Bottom popup for typing and sending a comment, with a send icon and a counter of remaining
 * characters. A text watcher updates the counter, reports each edit, and sets the send icon's
 * drawable and its "1"/"0" tag from whether the trimmed text is non-empty. The click handler reads
 * only that tag. The initial text is set after the watcher is attached, so the counter and icon
 * reflect it from the start. Hiding the soft keyboard dismisses the popup while it is shown.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvora.ytky.R;
import com.app.util.DebugLog;
import com.app.util.KeyboardHeightObserver;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description: 评论输入底部弹窗
 */
public class CommentSendViewBottomPopup extends BottomPopupView {
    /**
     * onTextChanged fires on every edit. send fires only when the input is non-empty.
     */
    public interface CommentListener {
        void onTextChanged(String text);

        void send(String text);
    }

    Context context;
    CommentListener listener;
    EditText inputView;
    /**
     * Both are applied once in onCreate; setHint and setText change them later.
     */
    String hint, initialText;

    public CommentSendViewBottomPopup(Context context, String initialText, String hint, CommentListener listener) {
        super(context);
        this.context = context;
        this.initialText = initialText;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        inputView = findViewById(R.id.et_text);
        ImageView sendView = findViewById(R.id.iv_send);
        TextView countView = findViewById(R.id.tv_num);
        inputView.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is 50 minus the raw length, spaces included; for example, 12
                // characters show 38, and 55 characters show -5.
                countView.setText(50 - s.length() + "");
                if (listener != null)
                    listener.onTextChanged(s.toString());
                // Whitespace-only text counts as empty, so "   " shows 47 but leaves sending
                // disabled.
                if (s.toString().trim().length() > 0) {
                    sendView.setBackgroundResource(R.drawable.ic_comment_send);
                    sendView.setTag("1");
                } else {
                    sendView.setBackgroundResource(R.drawable.ic_comment_unsend);
                    sendView.setTag("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so the watcher's onTextChanged is called for the
        // initial text too.
        inputView.setText(initialText);
        inputView.setHint(hint);
        // Taps are ignored unless the tag is "1", which the watcher sets only for non-blank text.
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sent text is trimmed before it is passed to the listener.
                if (sendView.getTag().equals("1")) {
                    if (listener != null)
                        listener.send(inputView.getText().toString().trim());
                }
            }
        });


        // The context must be an Activity, because of the cast; another Context type throws
        // ClassCastException.
        KeyboardHeightObserver.observe((Activity) context, new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                DebugLog.logMessage("keyBoardHide");
                // The isShow check keeps a keyboard-hidden event from calling dismiss on a popup
                // that is not showing.
                if (CommentSendViewBottomPopup.this.isShow())
                    CommentSendViewBottomPopup.this.dismiss();
            }

            @Override
            public void onKeyboardShown(int height) {
                DebugLog.logMessage("keyBoardShow");
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_send_view;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    /**
     * inputView is assigned in onCreate, so this and setText only work once the popup has been
     * created.
     */
    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setText(String text) {
        // Goes through the text watcher, so the counter and send state update to match the new
        // text.
        inputView.setText(text);
    }
}
