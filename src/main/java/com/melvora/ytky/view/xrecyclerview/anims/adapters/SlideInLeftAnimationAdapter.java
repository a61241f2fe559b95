/*
 * Wraps another RecyclerView adapter and slides each newly shown row in from the left, starting a
 * full root-view width to the left of its place.
 */
package com.melvora.ytky.view.xrecyclerview.anims.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 将view加载在适配器上用属性动画显示出来
 * <hr>
 * 从左边平移的形式进入的recycleview 改变控件的propyerty
 */
public class SlideInLeftAnimationAdapter extends AnimationAdapter {

	public SlideInLeftAnimationAdapter(final RecyclerView.Adapter wrapped) {
		super(wrapped);
	}

	/**
	 * 这个界面一般是屏幕的边框外也要初始化一次
     */
	@Override
	protected Animator[] getAnimators(final View view) {
		// On a 1080 px wide root view the row starts at translationX -1080 and ends at 0.
		return new Animator[] {
				//动画前view的位置在左边哦
				// view.getRootView() the screen
				ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)
		};
	}
}
