/*
 * Replaces a content area with loading, empty or error placeholder layouts. Each show method
 * inflates a fresh layout through the IReplaceViewHelper and then adjusts parts of it: the margins
 * of its ll_parent LinearLayout, its background colour, image, tip text or button. It then hands
 * the result to helper.showLayout. No view is cached between calls, so the helper alone tracks
 * what is currently displayed, and dismiss asks it to remove that. The helper is either passed in
 * or built around an original view.
 */
package com.amqr.loadhelplib;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.amqr.loadhelplib.ReplaceInterface.IReplaceViewHelper;
import com.amqr.loadhelplib.ReplaceInterface.ReplaceViewHelper;

/**
 * 默认实现显示视图的管理类
 *
 */

public class LoadHelpView {

  private AnimationDrawable animationDrawable;
  /**
   * Inflates every placeholder layout and puts it in place of the content; all show and dismiss
   * calls go through it.
   */
  private IReplaceViewHelper helper;

  public LoadHelpView(IReplaceViewHelper helper){
    this.helper = helper;
  }
  /**
   * Wraps the given view in a ReplaceViewHelper so that placeholders appear in that view's place.
   */
  public LoadHelpView(View originalView){
  this(new ReplaceViewHelper(originalView));
  }

  /**
   * 显示加载中内容
   */
  public void showLoading() {
    // A new loading layout is inflated on every call; nothing is reused from earlier calls.
    View mLoadingView = helper.inflate(R.layout.load_ing);
    GifImageView imageView = mLoadingView.findViewById(R.id.mIvAnim);
    // The cast requires the mIvAnim view to hold a GifDrawable; any other drawable throws
    // ClassCastException, and a missing drawable throws NullPointerException on the next line.
    GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
    gifDrawable.setLoopCount(1000);

    TextView mTvTip = mLoadingView.findViewById(R.id.mTvTip);
    mTvTip.setText("加载中..");
    helper.showLayout(mLoadingView);
  }

  /**
   * 显示加载中内容
   */
  public void showLoading(int topMargin,int bottomMargin) {
    View mLoadingView = helper.inflate(R.layout.load_ing);
    GifImageView imageView = mLoadingView.findViewById(R.id.mIvAnim);
    GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
    gifDrawable.setLoopCount(1000);

    LinearLayout mLlp = mLoadingView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    // Only positive margins are applied; zero or negative values keep the margin from the layout
    // file, so (0, 40) changes just the bottom margin.
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }

    // Setting the params again makes the LinearLayout request a new layout pass with the changed
    // margins.
    mLlp.setLayoutParams(mllp);
    TextView mTvTip = mLoadingView.findViewById(R.id.mTvTip);
    mTvTip.setText("加载中..");
    helper.showLayout(mLoadingView);
  }

  /**
   * 显示加载中内容
   */
  public void showLoading(int topMargin,int bottomMargin,int background) {
    View mLoadingView = helper.inflate(R.layout.load_ing);
    GifImageView imageView = mLoadingView.findViewById(R.id.mIvAnim);
    GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
    gifDrawable.setLoopCount(1000);

    // The background argument is a colour value, not a resource id, because it goes to
    // setBackgroundColor.
    mLoadingView.setBackgroundColor(background);

    LinearLayout mLlp = mLoadingView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }

    mLlp.setLayoutParams(mllp);
    TextView mTvTip = mLoadingView.findViewById(R.id.mTvTip);
    mTvTip.setText("加载中..");
    helper.showLayout(mLoadingView);
  }


  /**
   * 显示加载中内容
   */
  public void showLoading(String s) {
    // Unlike the other loading overloads, this one leaves the GIF's loop count as the layout
    // defines it.
    View mLoadingView = helper.inflate(R.layout.load_ing);
    TextView mTvTip = mLoadingView.findViewById(R.id.mTvTip);
    // A null or empty message falls back to a default loading text instead of clearing the tip.
    if (s==null||s.equals("")){
      mTvTip.setText("正在为您拼命加载");
    }else {
      mTvTip.setText(s);
    }
    helper.showLayout(mLoadingView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty() {
    // Shows the empty layout exactly as the layout file defines it.
    View mEmptyView = helper.inflate(R.layout.load_empty);
    helper.showLayout(mEmptyView);
  }


  /**
   * 显示空的内容
   */
  public void showEmpty(int topMargin, int bottomMargin) {
    View mEmptyView = helper.inflate(R.layout.load_empty);

    LinearLayout mLlp = mEmptyView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }
    mLlp.setLayoutParams(mllp);

    helper.showLayout(mEmptyView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty(String s, int topMargin, int bottomMargin) {
    View mEmptyView = helper.inflate(R.layout.load_empty);

    TextView mTvTip = mEmptyView.findViewById(R.id.mTvTip);
    // The text is applied as given, with no fallback for null or empty values.
    mTvTip.setText(s);

    LinearLayout mLlp = mEmptyView.findViewById(R.id.ll_parent);

    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }
    mLlp.setLayoutParams(mllp);

    helper.showLayout(mEmptyView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty(String s, int topMargin, int bottomMargin,int sourceId) {
    View mEmptyView = helper.inflate(R.layout.load_empty);
    ImageView mivShowPic = mEmptyView.findViewById(R.id.mIvShowPic);
    // The sourceId drawable is set as the image view's background, not its source image.
    mivShowPic.setBackgroundResource(sourceId);
    TextView mTvTip = mEmptyView.findViewById(R.id.mTvTip);
    mTvTip.setText(s);

    LinearLayout mLlp = mEmptyView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }
    mLlp.setLayoutParams(mllp);
    helper.showLayout(mEmptyView);
  }


  /**
   * 显示空的内容
   */
  public void showEmpty(int topMargin, int bottomMargin, int background) {
    View mEmptyView = helper.inflate(R.layout.load_empty);
    mEmptyView.setBackgroundColor(background);
    LinearLayout mLlp = mEmptyView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }
    mLlp.setLayoutParams(mllp);
    helper.showLayout(mEmptyView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty(String s, int topMargin, int bottomMargin, View.OnClickListener onClickListener) {
    View mEmptyView = helper.inflate(R.layout.load_empty);
    LinearLayout mLlp = mEmptyView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    // Here the margins are applied without the positive check, so zero clears the layout file's
    // margin and negative values are passed through.
    mllp.topMargin = topMargin;
    mllp.bottomMargin = bottomMargin;
    mLlp.setLayoutParams(mllp);

    // Looks up the mTvBtn button; a null or empty s keeps the button text from the layout file.
    TextView mTvTip = mEmptyView.findViewById(R.id.mTvBtn);
    if (s!=null&&!s.equals("")){
      mTvTip.setText(s);
    }
    // The button is made visible explicitly and given the listener, so the listener fires only on
    // a tap on the button.
    mTvTip.setVisibility(View.VISIBLE);
    mTvTip.setOnClickListener(onClickListener);
    helper.showLayout(mEmptyView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty(String tip, String s,int sourceId,View.OnClickListener onClickListener) {
    View mEmptyView = helper.inflate(R.layout.load_empty);
    ImageView mivShowPic = mEmptyView.findViewById(R.id.mIvShowPic);
    mivShowPic.setBackgroundResource(sourceId);
    // This overload never changes the button's visibility, so the button shows only if the layout
    // file makes it visible.
    TextView mTvBtn = mEmptyView.findViewById(R.id.mTvBtn);
    mTvBtn.setText(s);
    TextView mTvTip = mEmptyView.findViewById(R.id.mTvTip);
    mTvTip.setText(tip);
    mTvBtn.setOnClickListener(onClickListener);
    helper.showLayout(mEmptyView);
  }
  /**
   * 显示错误的内容
   */
  public void showError() {
    // Shows the error layout exactly as the layout file defines it.
    View mErrorView = helper.inflate(R.layout.load_error);
    helper.showLayout(mErrorView);
  }


  /**
   * 显示错误的内容
   */
  public void showError(int topMargin, int bottomMargin, int background) {
    View mErrorView = helper.inflate(R.layout.load_error);
    mErrorView.setBackgroundColor(background);
    LinearLayout mLlp = mErrorView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    if (topMargin>0){
      mllp.topMargin = topMargin;
    }
    if (bottomMargin>0){
      mllp.bottomMargin = bottomMargin;
    }
    mLlp.setLayoutParams(mllp);
    helper.showLayout(mErrorView);
  }

  /**
   * 显示错误的内容
   */
  public void showError(String s, int topMargin, int bottomMargin, View.OnClickListener onClickListener) {
    View mErrorView = helper.inflate(R.layout.load_error);

    LinearLayout mLlp = mErrorView.findViewById(R.id.ll_parent);
    LayoutParams mllp = (LayoutParams) mLlp.getLayoutParams();
    // As in the matching empty overload, both margins are set unconditionally, including zero and
    // negative values.
    mllp.topMargin = topMargin;
    mllp.bottomMargin = bottomMargin;
    mLlp.setLayoutParams(mllp);

    TextView mTvTip = mErrorView.findViewById(R.id.mTvBtn);
    if (s!=null&&!s.equals("")){
      mTvTip.setText(s);
    }
    mTvTip.setVisibility(View.VISIBLE);
    mTvTip.setOnClickListener(onClickListener);
    helper.showLayout(mErrorView);
  }

  /**
   * 显示错误的内容
   */
  public void showError(View.OnClickListener onClickListener) {
    View mErrorView = helper.inflate(R.layout.load_error);
    TextView mTvTip = mErrorView.findViewById(R.id.mTvBtn);
    mTvTip.setVisibility(View.VISIBLE);
    mTvTip.setOnClickListener(onClickListener);
    // The listener goes on both the button and the whole error view, so a tap anywhere on the
    // placeholder triggers it.
    mErrorView.setOnClickListener(onClickListener);
    helper.showLayout(mErrorView);
  }

  /**
   * 显示空的内容
   */
  public void showEmpty(View.OnClickListener onClickListener) {
    // Unlike showError with a listener, only the button gets the listener here, so a tap elsewhere
    // on the empty view does nothing.
    View mEmptyView = helper.inflate(R.layout.load_empty);
    TextView mTvTip = mEmptyView.findViewById(R.id.mTvBtn);
    mTvTip.setVisibility(View.VISIBLE);
    mTvTip.setOnClickListener(onClickListener);
    helper.showLayout(mEmptyView);
  }

  /**
   * 显示错误的内容
   */
  public void showError(String tip, String s, int sourceId, View.OnClickListener onClickListener) {
    View mErrorView = helper.inflate(R.layout.load_error);
    ImageView mivShowPic = mErrorView.findViewById(R.id.mIvShowPic);
    mivShowPic.setBackgroundResource(sourceId);
    TextView mTvTip = mErrorView.findViewById(R.id.mTvTip);
    mTvTip.setText(tip);
    TextView mTvBtn = mErrorView.findViewById(R.id.mTvBtn);
    mTvBtn.setText(s);
    mTvBtn.setOnClickListener(onClickListener);
    // Also makes the whole error view clickable with the same listener, just like the
    // single-listener showError.
    mErrorView.setOnClickListener(onClickListener);
    helper.showLayout(mErrorView);
  }




    /**
     * 隐藏所有添加的布局
     */
    public void dismiss() {
      // Removing the placeholder is left entirely to the helper, since this class keeps no
      // reference to the views it showed.
      helper.dismissView();
  }
}
