package com.amqr.loadhelplib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * How LoadHelpView puts its loading, empty and error views where the content was, and the content
 * back again.
 */
public class ReplaceInterface {

    public interface IReplaceViewHelper {
        View inflate(int layoutId);

        void showLayout(View view);

        void dismissView();
    }

    /**
     * Swaps views inside the content view's parent: the shown view takes the content's place, index
     * and layout params, and dismissView puts the content back.
     */
    public static class ReplaceViewHelper implements IReplaceViewHelper {

        private final View contentView;
        private View currentView;

        public ReplaceViewHelper(View contentView) {
            this.contentView = contentView;
            this.currentView = contentView;
        }

        @Override
        public View inflate(int layoutId) {
            return LayoutInflater.from(contentView.getContext()).inflate(layoutId, null, false);
        }

        @Override
        public void showLayout(View view) {
            if (view == currentView) {
                return;
            }
            ViewGroup parent = (ViewGroup) currentView.getParent();
            int index = parent.indexOfChild(currentView);
            parent.removeViewAt(index);
            parent.addView(view, index, contentView.getLayoutParams());
            currentView = view;
        }

        @Override
        public void dismissView() {
            showLayout(contentView);
        }
    }
}
