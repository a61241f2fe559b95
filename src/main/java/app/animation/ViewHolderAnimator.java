/*
 * Declares the operations for animating a RecyclerView holder's addition and removal, each
 * reporting progress through a ViewPropertyAnimatorListener, plus hooks signalling that an add or
 * removal is starting.
 */
package app.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder animator
 */
public interface ViewHolderAnimator {

    void animateAdd(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener);

    void animateRemove(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener);

    void dispatchAddStarting(RecyclerView.ViewHolder viewHolder);

    void dispatchRemoveStarting(RecyclerView.ViewHolder viewHolder);
}
