/*
 * Queues each added row in animateAdd at its start pose, then starts every queued slide in
 * runPendingAnimations at once, beside the default removals and moves. Each added holder sits in
 * pendingAdds until started and in runningAdds until its animation ends; isRunning and both end
 * methods count the two lists.
 */
package com.melvora.ytky.view.xrecyclerview.anims.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose added rows slide down from one row height above their slot while fading in.
 * Removals, moves and changes keep the default animations.
 */
public class SlideInDownAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Finishes any animation the holder still has, so a holder added again is not queued
        // twice.
        endAnimation(holder);
        // A row not yet laid out has height 0 and only fades in.
        holder.itemView.setTranslationY(-holder.itemView.getHeight());
        holder.itemView.setAlpha(0);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            final View view = holder.itemView;
            dispatchAddStarting(holder);
            runningAdds.add(holder);
            view.animate().translationY(0).alpha(1).setDuration(getAddDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            AnimatorHelper.clear(view);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The end callback also runs after a cancel, so a cut-short slide is
                            // reported finished too; dropping the listener keeps later animations
                            // on the recycled view from reporting this holder again.
                            view.animate().setListener(null);
                            runningAdds.remove(holder);
                            dispatchAddFinished(holder);
                            // The holder leaves runningAdds first, so the last add to end sees
                            // isRunning false and reports all done.
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // A holder still queued never started, so it is reset and reported finished here.
        if (pendingAdds.remove(item)) {
            AnimatorHelper.clear(item.itemView);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            AnimatorHelper.clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdds.clear();
        // Iterates a copy because each cancel runs onAnimationEnd, which removes from runningAdds.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !runningAdds.isEmpty();
    }
}
