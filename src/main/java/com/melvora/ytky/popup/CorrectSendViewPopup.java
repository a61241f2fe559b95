/*
 * Bottom input sheet with two fields, pronunciation and vocabulary, for writing a correction.
 * Every edit is forwarded through CorrectSendCallback to the owner. The send button passes both
 * texts to onSend only when at least one field has text, and clearing and dismissing are left to
 * the owner. clickAction picks which field gets focus when the sheet is shown, and the sheet
 * closes itself when the soft keyboard hides.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;
import com.app.util.KeyboardHeightObserver;
import com.app.util.LogUtil;

import com.lxj.xpopup.core.BottomPopupView;

public class CorrectSendViewPopup extends BottomPopupView {
    EditText text1Input;
    EditText text2Input;
    /**
     * 1 focuses the first field on show; any other value focuses the second.
     */
    int clickAction;
    CorrectSendCallback callback;
    /**
     * Must be an Activity, because onCreate casts it to register the keyboard listener.
     */
    Context context;

    public CorrectSendViewPopup(@NonNull Context context, int clickAction, CorrectSendCallback callback) {
        super(context);
        this.context = context;
        this.clickAction = clickAction;
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text1Input = findViewById(R.id.et_text1);
        text2Input = findViewById(R.id.et_text2);
        TextView num1View = findViewById(R.id.tv_num1);
        TextView num2View = findViewById(R.id.tv_num2);
        TextView sendView = findViewById(R.id.tv_send);

        text1Input.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The owner gets the full text on every change; callback may be null.
                if (callback != null) {
                    callback.onText1Changed(s.toString());
                }
                // Shows remaining characters out of 50, e.g. 7 typed gives "43/50". Tag "1" marks
                // the send button enabled when either field is non-empty.
                num1View.setText((50 - s.toString().length()) + "/50");
                if (s.toString().length() > 0 || text2Input.getText().length() > 0) {
                    sendView.setBackgroundResource(R.drawable.bg_00a796_radius8);
                    sendView.setTag("1");
                } else {
                    sendView.setBackgroundResource(R.drawable.btn_cccccc_radius8);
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

        text2Input.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onText2Changed(s.toString());
                }
                num2View.setText((50 - s.toString().length()) + "/50");
                if (s.toString().length() > 0 || text1Input.getText().length() > 0) {
                    sendView.setBackgroundResource(R.drawable.bg_00a796_radius8);
                    sendView.setTag("1");
                } else {
                    sendView.setBackgroundResource(R.drawable.btn_cccccc_radius8);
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

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when the button is enabled and a callback exists; the inputs are not
                // cleared here.
                if (sendView.getTag().equals("1")) {
                    if (callback != null) {
                        String pronunciation = text1Input.getText().toString();
                        String vocabulary = text2Input.getText().toString();
                        callback.onSend(pronunciation, vocabulary);
                    }
                }
            }
        });
        KeyboardHeightObserver.observe((Activity) context, new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                LogUtil.logMessage("keyBoardShow");
            }

            @Override
            public void onKeyboardHidden(int height) {
                LogUtil.logMessage("keyBoardHide");
                // If the keyboard hides while the sheet is shown, the sheet closes.
                if (CorrectSendViewPopup.this.isShow()) {
                    CorrectSendViewPopup.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (clickAction == 1) {
            text1Input.requestFocus();
            text1Input.setFocusableInTouchMode(true);
            text1Input.setFocusable(true);
        } else {
            text2Input.requestFocus();
            text2Input.setFocusableInTouchMode(true);
            text2Input.setFocusable(true);
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_correct_send_view;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * A reused sheet gets the new field choice here, and onShow reads it.
     */
    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Valid only after onCreate has found the inputs. Setting text fires the watcher, and through
     * it the callback.
     */
    public void setText1(String text) {
        this.text1Input.setText(text);
    }

    public void setText2(String text) {
        this.text2Input.setText(text);
    }

    public interface CorrectSendCallback {
        void onText1Changed(String text);

        void onText2Changed(String text);

        void onSend(String pronunciation, String vocabulary);
    }
}
