/*
 * Bottom popup that shows save, scan and cancel entries and forwards each tap to an
 * ActionListener. The scan entry's visibility is fixed by the constructor flag when the views are
 * looked up in onCreate. Views are found before their click handlers are bound, and taps made
 * while no listener is set do nothing.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description: 底部操作菜单（保存、微信扫一扫、取消）
 */
public class ActionBottomPopupView extends BottomPopupView {
    Context context;
    TextView saveView, wechatScanView, cancelView;
    /**
     * Read only in findViews; changing it after onCreate has no effect.
     */
    boolean showWechatScan;

    public interface ActionListener {
        void onWechatScan();

        void onSave();

        void cancel();
    }

    /**
     * May be null; every click handler checks it before calling.
     */
    private ActionListener listener;

    public ActionBottomPopupView(Context context, boolean showWechatScanMenu) {
        super(context);
        this.context = context;
        this.showWechatScan = showWechatScanMenu;
    }

    /**
     * Needs findViews to have run first, because it dereferences all three views.
     */
    private void bindClicks() {
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSave();
            }
        });
        wechatScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onWechatScan();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.cancel();
            }
        });
    }

    private void findViews() {
        saveView = findViewById(R.id.tv_save);
        wechatScanView = findViewById(R.id.tv_wechatScan);
        cancelView = findViewById(R.id.tv_cancle);
        // GONE removes the scan entry from the layout instead of leaving an empty gap.
        if (showWechatScan)
            wechatScanView.setVisibility(VISIBLE);
        else
            wechatScanView.setVisibility(GONE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This order matters: bindClicks would fail on views that have not been looked up yet.
        findViews();
        bindClicks();
        afterSetup();
    }

    private void afterSetup() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_action_bottom;
    }

    /**
     * Can be called before or after the popup is shown, since the handlers read the field only at
     * click time.
     */
    public void setActionClickListner(ActionListener listner) {
        this.listener = listner;
    }
}
