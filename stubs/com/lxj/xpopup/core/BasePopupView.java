// Stand-in for XPopup's BasePopupView (XPopup is served by no registry here): a full-screen layer
// that show() adds over the activity's content, in its decor view. The first show inflates
// getImplLayoutId() into it, on a white ground where the layout gives none, and calls
// initPopupContent and onCreate; onShow follows once the layer is up. dismiss() removes the
// layer and calls onDismiss. A touch outside the content, or back, dismisses it unless the
// options say otherwise. As a LifecycleOwner it is resumed while shown and
// destroyed when dismissed with isDestroyOnDismiss, which ends the LiveData observers it owns.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.List;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created, shown, dispatching;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits on the screen. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Returns true when the popup has handled back itself. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Simple class names of the fragments the popup adds to its activity, removed on destroy. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    public BasePopupView show() {
        if (shown) {
            return this;
        }
        if (!created) {
            created = true;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                ((LayoutParams) content.getLayoutParams()).gravity = getContentGravity();
                if (content.getBackground() == null) {
                    // A plain solid ground, so that the popup's content is read apart from the screen beneath.
                    content.setBackgroundColor(Color.WHITE);
                }
                addView(content);
            }
            initPopupContent();
            onCreate();
        }
        shown = true;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup decor = (ViewGroup) activity().getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        handler.post(() -> {
            if (!shown) {
                return;
            }
            if (popupInfo.autoOpenSoftInput) {
                for (View view : getFocusables(FOCUS_FORWARD)) {
                    if (view instanceof EditText) {
                        view.requestFocus();
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(view, 0);
                        break;
                    }
                }
            }
            onShow();
        });
        return this;
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            removeInternalFragments();
        }
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return shown;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        if (names == null || !(activity() instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A popup may hand its touches on to its activity, which passes them down the decor view
        // and so back here: the second pass is left to the views beneath.
        if (dispatching) {
            return false;
        }
        dispatching = true;
        try {
            return super.dispatchTouchEvent(ev);
        } finally {
            dispatching = false;
        }
    }

    /** Reached by touches that no view of the content took. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        boolean outside = content == null || ev.getX() < content.getLeft() || ev.getX() > content.getRight()
                || ev.getY() < content.getTop() || ev.getY() > content.getBottom();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return !popupInfo.isClickThrough;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && shown) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed() && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
