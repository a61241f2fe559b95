/*
 * Wraps another RecyclerView adapter and fades each newly shown row in, animating its alpha from
 * initialAlpha to fully opaque under AnimationAdapter's timing and first-only rules.
 */
package com.melvora.ytky.view.xrecyclerview.anims.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaInAnimationAdapter extends AnimationAdapter {

	/**
	 * The default start of 0 makes rows fade in from fully transparent.
	 */
	private static final float defaultAlpha = 0f;

	private final float initialAlpha;

	public AlphaInAnimationAdapter(final RecyclerView.Adapter wrapped) {
		this(wrapped, defaultAlpha);
	}

	public AlphaInAnimationAdapter(final RecyclerView.Adapter wrapped, final float initialAlpha) {
		super(wrapped);
		this.initialAlpha = initialAlpha;
	}

	@Override
	protected Animator[] getAnimators(final View view) {
		// 其实只是做的属性动画：效果为渐变的相同的属性动画
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "alpha", initialAlpha, 1)
		};
	}
}
