/*
 * Decorator adapter that hands data, view types, ids and view creation to a wrapped adapter and
 * only adds an entry animation when a row is bound. Subclasses supply the animators;
 * onBindViewHolder runs them with the shared duration and interpolator and tracks the highest
 * animated position, so in first-only mode rows seen before are cleared instead of replayed. Data
 * observers are registered on both adapters so that notifications sent by the wrapped adapter
 * reach the RecyclerView.
 */
package com.melvora.ytky.view.xrecyclerview.anims.adapters;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.view.xrecyclerview.anims.animators.AnimatorHelper;

/**
 * 抽象类是在你需要继承一系列的类的时候再做
 * <hr>
 * 做动画的加载item界面的适配器，不可以直接用recycleview。因为设置其他与动画无关的内容则没有动画办法
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

	private int duration = 300;
	private Interpolator interpolator = new LinearInterpolator();
	/**
	 * Highest adapter position animated so far; -1 means none yet, so position 0 animates on first
	 * bind, and setLastPosition can move it.
	 */
	private int lastPosition = -1;
	private boolean firstOnly = true;

	public AnimationAdapter(final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
		wrappedAdapter = wrapped; // 真正被装饰的类别
	}

	/**
	 * 抽象方法，子类扩展动画效果
     */
	protected abstract Animator[] getAnimators(View view);

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The wrapped adapter binds content first, so the animators run on the row's bound views.
		wrappedAdapter.onBindViewHolder(holder, position);

		final int adapterPosition = holder.getAdapterPosition();
		// firstOnly 时只对首次出现的位置执行动画，否则每次绑定都执行
		if (!firstOnly || adapterPosition > lastPosition) {
			for (final Animator anim : getAnimators(holder.itemView)) {
				anim.setDuration(duration).start();
				anim.setInterpolator(interpolator);
			}
			lastPosition = adapterPosition;//本itemView已经被加载过了，暂时将它的位置信息存储起来。等用到滑动的item的时候进行判断
		} else {
			AnimatorHelper.clear(holder.itemView);
		}
	}

	@Override
	public void onViewRecycled(final RecyclerView.ViewHolder holder) {
		// Both adapters get the recycle callback, the wrapped one first.
		wrappedAdapter.onViewRecycled(holder);
		super.onViewRecycled(holder);
	}

	@Override
	public void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
		super.registerAdapterDataObserver(observer);
		// The wrapped adapter gets the same observer, so its notifyItem calls reach the
		// RecyclerView showing this adapter.
		wrappedAdapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		// Unregistering mirrors registration on both adapters so neither keeps sending changes to
		// a removed observer.
		wrappedAdapter.unregisterAdapterDataObserver(observer);
	}

	public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
		return wrappedAdapter;
	}

	@Override
	public int getItemCount() {
		return wrappedAdapter.getItemCount();
	}

	@Override
	public long getItemId(final int position) {
		return wrappedAdapter.getItemId(position);
	}

	@Override
	public int getItemViewType(final int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Holders come from the wrapped adapter, so they match what its onBindViewHolder expects.
		return wrappedAdapter.onCreateViewHolder(parent, viewType);
	}

	/**
	 * Duration in milliseconds, read at each bind, so a change applies to rows bound afterwards.
	 */
	public void setDuration(final int duration) {
		this.duration = duration;
	}

	public void setFirstOnly(final boolean firstOnly) {
		this.firstOnly = firstOnly;
	}

	public void setInterpolator(final Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setLastPosition(final int lastPosition) {
		this.lastPosition = lastPosition;
	}

}
