/*
 * Shows a popup attached to an anchor view that lists the vote options of one work and lets the
 * user toggle a vote on each. onCreate finds the row container, subscribes a VoteListObserver to
 * the view model's voteDetailList and then asks the view model to load details for worksId. Each
 * list that arrives adds one row per entry. A click on a row sends voteWorks, updates that row's
 * colors and count in place and reports the entry through VoteCallback. The observers are tied to
 * the host activity, so onDismiss clears both LiveData values and removes the observers.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.fragment.viewModel.Fragment3ViewModel;
import com.app.util.ToastUtils;

import java.util.List;

import com.lxj.xpopup.core.AttachPopupView;

public class RankVotePopup extends AttachPopupView {

    Context context;
    String worksId;
    int userId;
    /**
     * Set in onCreate from ll_parent; rows are appended here, so it must be assigned before any
     * list can be delivered.
     */
    LinearLayout container;
    Fragment3ViewModel viewModel;
    VoteCallback callback;

    public RankVotePopup(Context context, String worksId, int userId, Fragment3ViewModel viewModel, VoteCallback callback) {
        super(context);
        this.context = context;
        this.worksId = worksId;
        this.userId = userId;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    public interface VoteCallback {
        void onVoteChanged(WorksVoteDetailBean vote);
    }

    private void observeViewModel() {
        // Casting context to ErshuBaseActivity makes that activity the lifecycle owner, so the
        // popup must be built with such an activity as its context or this line throws.
        viewModel.voteDetailList.observe((ErshuBaseActivity) context, new RankVotePopup.VoteListObserver(this));
        viewModel.voteResult.observe((ErshuBaseActivity) context, new Observer<WorksVoteBean>() {
            @Override
            public void onChanged(WorksVoteBean worksVoteBean) {

            }
        });
    }

    static class VoteListObserver implements Observer<List<WorksVoteDetailBean>> {
        final RankVotePopup rankVotePopup;

        VoteListObserver(RankVotePopup popup) {
            this.rankVotePopup = popup;
        }

        /**
         * List.forEach needs API 24, hence the lint suppression.
         */
        @Override
        @SuppressLint("NewApi")
        public void onChanged(List<WorksVoteDetailBean> list) {
            // onDismiss posts null to this LiveData, and a null list adds no rows.
            if (list == null) return;
            list.forEach(bean -> addVoteItem(list, bean));
        }

        // 添加投票项
        private void addVoteItem(List<WorksVoteDetailBean> list, WorksVoteDetailBean bean) {
            View inflate = View.inflate(rankVotePopup.context, R.layout.item_popup_vote_view, null);
            TextView voteTypeLabel = inflate.findViewById(R.id.tv_voteTypeLabel);
            ImageView votedIcon = inflate.findViewById(R.id.iv_voted);
            TextView votesCount = inflate.findViewById(R.id.tv_votesCount);
            voteTypeLabel.setText(bean.getVoteTypeLabel());
            // The tag keeps the count as a numeric string because the text shows the label 投票 in
            // place of 0; the click handler reads the count from the tag.
            if (bean.getVotesCount() > 0) {
                votesCount.setText(bean.getVotesCount() + "");
                votesCount.setTag(bean.getVotesCount() + "");
            } else {
                votesCount.setText("投票");
                votesCount.setTag("0");
            }
            if (bean.isVoted()) {
                voteTypeLabel.setTextColor(Color.parseColor("#27282E"));
                votedIcon.setBackgroundResource(R.drawable.ic_msg8);
                votesCount.setTextColor(Color.parseColor("#27282E"));
            } else {
                voteTypeLabel.setTextColor(Color.parseColor("#ffa7a7a7"));
                votedIcon.setBackgroundResource(R.drawable.ic_msg9);
                votesCount.setTextColor(Color.parseColor("#ffa7a7a7"));
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 检查是否给自己的作品投票
                    if (rankVotePopup.userId == MyApplication.getInstance().getLoginBean().getUserId()) {
                        ToastUtils.showCustomToast("无法投票自己的作品");
                        return;
                    }
                    // The request goes out first, and the row is then updated locally from bean's
                    // state and the tag, not from any reply.
                    rankVotePopup.viewModel.voteWorks(rankVotePopup.worksId, bean.getVoteType() + "");
                    String tag = (String) votesCount.getTag();
                    if (bean.isVoted()) {
                        bean.setVoted(false);
                        voteTypeLabel.setTextColor(Color.parseColor("#ffa7a7a7"));
                        votedIcon.setBackgroundResource(R.drawable.ic_msg9);
                        votesCount.setTextColor(Color.parseColor("#ffa7a7a7"));
                        // Unvoting lowers the count and falls back to the label at zero: tag 3
                        // gives 2, while tag 1 gives 1-1=0, so the text becomes 投票 and the tag
                        // becomes 0.
                        if (Integer.parseInt(tag) - 1 <= 0) {
                            votesCount.setText("投票");
                            votesCount.setTag("0");
                        } else {
                            votesCount.setText((Integer.parseInt(tag) - 1) + "");
                            votesCount.setTag((Integer.parseInt(tag) - 1) + "");
                        }
                    } else {
                        bean.setVoted(true);
                        voteTypeLabel.setTextColor(Color.parseColor("#27282E"));
                        votedIcon.setBackgroundResource(R.drawable.ic_msg8);
                        votesCount.setTextColor(Color.parseColor("#27282E"));
                        // Voting raises the count: tag 0 gives 1, and tag 4 gives 5.
                        if (tag.equals("0")) {
                            votesCount.setText("1");
                            votesCount.setTag("1");
                        } else {
                            votesCount.setText((Integer.parseInt(tag) + 1) + "");
                            votesCount.setTag((Integer.parseInt(tag) + 1) + "");
                        }
                    }

                    if (rankVotePopup.callback != null) {
                        // 记录列表中是否有任一项已投票
                        boolean[] voted = new boolean[]{false};
                        list.forEach(vote -> {
                            if (vote.isVoted()) {
                                voted[0] = true;
                            }
                        });
                        bean.setAlreadyVoted(voted[0]);
                        rankVotePopup.callback.onVoteChanged(bean);
                    }
                }
            });
            rankVotePopup.container.addView(inflate);
        }
    }



    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vote_view;
    }

    @Override
    protected void onCreate() {
        // container is looked up before observing because a list already held by the LiveData may
        // be delivered as soon as the observer is added.
        super.onCreate();
        container = findViewById(R.id.ll_parent);
        observeViewModel();
        loadVotes();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // LiveData hands its latest value to each new observer, so without this reset a popup
        // opened later would first render this work's list.
        viewModel.voteDetailList.postValue(null);
        viewModel.voteResult.postValue(null);
        viewModel.voteDetailList.removeObservers((ErshuBaseActivity) context);
        viewModel.voteResult.removeObservers((ErshuBaseActivity) context);
    }

    private void loadVotes() {
        viewModel.loadVoteDetails(worksId);
    }
}
