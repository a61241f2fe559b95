/*
 * Wraps another RecyclerView adapter and slides each newly shown row up into place, starting one
 * row height below its final spot.
 */
package com.melvora.ytky.view.xrecyclerview.anims.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 将view加载在适配器上用属性动画显示出来
 * <hr>
 * 从底部平移的形式进入的recycleview 改变控件的propyerty
 */
public class SlideInBottomAnimationAdapter extends AnimationAdapter {

	public SlideInBottomAnimationAdapter(final RecyclerView.Adapter wrapped) {
		super(wrapped);
	}

	/**
	 * A 120 px tall row starts at translationY 120 and ends at 0.
	 */
	@Override
	protected Animator[] getAnimators(final View view) {
		//利用属性动画改变view的位移属性
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
		};
	}
}
