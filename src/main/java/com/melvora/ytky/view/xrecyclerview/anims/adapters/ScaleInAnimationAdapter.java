/*
 * Wraps another RecyclerView adapter and grows each newly shown row from initialScale to full
 * size, scaling X and Y together so the row keeps its proportions.
 */
package com.melvora.ytky.view.xrecyclerview.anims.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleInAnimationAdapter extends AnimationAdapter {

	/**
	 * Rows start at 90% size by default; a 400 px wide row begins 360 px wide.
	 */
	private static final float defaultScale = 0.9f;

	private final float initialScale;//初始的比例是多少

	public ScaleInAnimationAdapter(final RecyclerView.Adapter wrapped) {
		this(wrapped, defaultScale);
	}

	public ScaleInAnimationAdapter(final RecyclerView.Adapter wrapped, final float initialScale) {
		super(wrapped);
		this.initialScale = initialScale;
	}



	/**
	 * 动画重载是XY一般差不多。一起做就行了
     */
	@Override
	protected Animator[] getAnimators(final View view) {
		// 通过动画的形式改变 view的缩放比例的属性。从initialScale ->1.0
		return new ObjectAnimator[] {
				ObjectAnimator.ofFloat(view, "scaleX", initialScale, 1),
				ObjectAnimator.ofFloat(view, "scaleY", initialScale, 1)
		};
	}
}
