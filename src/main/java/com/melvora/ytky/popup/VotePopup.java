/*
 * Anchored popup listing the vote types for one work, each row showing a label, a voted icon and a
 * count, with votes sent through an OthersTopicWorksViewModel. onCreate registers observers on
 * voteDetails and vote before asking for the details, so the list that arrives is turned into
 * rows. Clicking a row copies that row's three views into the popup's fields and calls voteWorks.
 * The vote observer then restyles those views, adjusts the count and tells the listener.
 * Dismissing clears both LiveData values and removes the activity's observers on them.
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
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.fragment.viewModel.OthersTopicWorksViewModel;
import com.app.util.ToastUtils;

import java.util.List;

import com.lxj.xpopup.core.AttachPopupView;

public class VotePopup extends AttachPopupView {

    Context context;
    String worksId;

    /**
     * Views of the row clicked last. They stay null until a row is clicked, and the vote observer
     * updates whichever row they point to.
     */
    TextView labelView;
    ImageView votedIcon;
    TextView countView;

    OthersTopicWorksViewModel viewModel;
    LinearLayout container;

    public interface VoteChangeListener{
        void onVoteChanged(WorksVoteBean vote);
    }

    VoteChangeListener listener;

    public VotePopup(Context context, String worksId, OthersTopicWorksViewModel viewModel, VoteChangeListener listener) {
        super(context);
        this.context = context;
        this.worksId = worksId;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vote_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        container = findViewById(R.id.ll_parent);
        observeVoteState();
        loadVoteDetails();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // postValue applies on a later main-thread pass, after the removeObservers calls below, so
        // the current observers never see these nulls. A popup that observes the same LiveData
        // later gets null as the replayed value, which both observers ignore, rather than this
        // popup's list or vote result.
        viewModel.voteDetails.postValue(null);
        viewModel.vote.postValue(null);
        // removeObservers drops every observer this activity has on the LiveData, not only the
        // ones this popup added.
        viewModel.voteDetails.removeObservers((ErshuBaseActivity)context);
        viewModel.vote.removeObservers((ErshuBaseActivity)context);
    }

    private void observeVoteState(){
        viewModel.voteDetails.observe((ErshuBaseActivity)context, new VoteListObserver(this));
        viewModel.vote.observe((ErshuBaseActivity)context, new Observer<WorksVoteBean>() {
            @Override
            public void onChanged(WorksVoteBean votes) {
                // Skips the null posted on dismiss and replayed to later observers.
                if(votes==null){
                    return;
                }
                ToastUtils.showCustomToast(votes.getStatusDesc());
                // the count view's tag holds the current vote count as text
                String votedCount = (String) countView.getTag();
                // A true status means the vote was counted: the row gets the voted color and
                // ic_msg8 and the count goes up. For example, tag "0" becomes "1" and tag "4"
                // becomes "5".
                if(votes.isStatus()){
                    labelView.setTextColor(Color.parseColor("#27282E"));
                    votedIcon.setBackgroundResource(R.drawable.ic_msg8);
                    countView.setTextColor(Color.parseColor("#27282E"));

                    if(votedCount.equals("0")){
                        countView.setText("1");
                        countView.setTag("1");
                    }else{
                        countView.setText(""+(Integer.parseInt(votedCount)+1));
                        countView.setTag(""+(Integer.parseInt(votedCount)+1));
                    }
                }else{
                    labelView.setTextColor(Color.parseColor("#ffa7a7a7"));
                    votedIcon.setBackgroundResource(R.drawable.ic_msg9);
                    countView.setTextColor(Color.parseColor("#ffa7a7a7"));
                    // Withdrawing lowers the count: tag "5" becomes "4". Tag "1" or "0" gives zero
                    // or less, so the text falls back to the same placeholder that addVoteItem
                    // uses for zero counts, and the tag is reset to "0" so later parsing still
                    // works.
                    if(Integer.parseInt(votedCount)-1<=0){
                        countView.setText("投票");
                        countView.setTag("0");
                    }
                    else{
                        countView.setText(""+(Integer.parseInt(votedCount)-1));
                        countView.setTag(""+(Integer.parseInt(votedCount)-1));
                    }

                }
                if(listener!=null){
                    listener.onVoteChanged(votes);
                }
            }
        });

    }

    private void loadVoteDetails(){
        viewModel.loadVoteDetails(worksId);
    }

    /**
     * Holds the popup explicitly instead of being an inner class. Each non-null list appends one
     * row per entry to container without removing rows added earlier.
     */
    static class VoteListObserver implements Observer<List<WorksVoteDetailBean>>{
        final VotePopup votePopup;

        VoteListObserver(VotePopup votePopup){
            this.votePopup = votePopup;
        }
        /**
         * List.forEach is a Java 8 default method that lint reports against lower API levels; the
         * annotation turns that check off.
         */
        @SuppressLint("NewApi")
        @Override
        public void onChanged(List<WorksVoteDetailBean> voteDetails) {
            if(voteDetails == null){
                return;
            }

            voteDetails.forEach(item -> addVoteItem(item));
        }

        private void addVoteItem(WorksVoteDetailBean voteDetail){
            View popupItemView = View.inflate(this.votePopup.context,R.layout.item_popup_vote_view,null);
            TextView labelView = popupItemView.findViewById(R.id.tv_voteTypeLabel);
            ImageView votedIcon = popupItemView.findViewById(R.id.iv_voted);
            TextView countView = popupItemView.findViewById(R.id.tv_votesCount);

            labelView.setText(voteDetail.getVoteTypeLabel());
            // A count of zero or less shows the placeholder text instead of a number, but the tag
            // always holds a parseable number, which the vote observer depends on.
            if(voteDetail.getVotesCount()>0){
                countView.setText(voteDetail.getVotesCount() + "");
                countView.setTag(voteDetail.getVotesCount() + "");
            }else{
                countView.setText("投票");
                countView.setTag("0");
            }
            if(voteDetail.isVoted()){
                labelView.setTextColor(Color.parseColor("#27282E"));
                votedIcon.setBackgroundResource(R.drawable.ic_msg8);
                countView.setTextColor(Color.parseColor("#27282E"));
            }else{
                labelView.setTextColor(Color.parseColor("#ffa7a7a7"));
                votedIcon.setBackgroundResource(R.drawable.ic_msg9);
                countView.setTextColor(Color.parseColor("#ffa7a7a7"));
            }
            popupItemView.setOnClickListener(new VoteItemClickListener(this,labelView,votedIcon,countView,voteDetail));
            this.votePopup.container.addView(popupItemView);
        }

        /**
         * Holds the views and bean of a single row, so a click hands exactly that row to the popup
         * before voting.
         */
        static class VoteItemClickListener implements View.OnClickListener {
            final VoteListObserver observer;

            final TextView labelView;
            final ImageView votedIcon;
            final TextView countView;
            final WorksVoteDetailBean bean;

            VoteItemClickListener(VoteListObserver observer, TextView labelView, ImageView votedIcon, TextView countView, WorksVoteDetailBean bean){
                this.observer = observer;
                this.labelView = labelView;
                this.votedIcon = votedIcon;
                this.countView = countView;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                // These fields must be set before voteWorks, because the vote observer reads them
                // when the result arrives.
                observer.votePopup.labelView = this.labelView;
                observer.votePopup.votedIcon = this.votedIcon;
                observer.votePopup.countView = this.countView;
                observer.votePopup.viewModel.voteWorks(observer.votePopup.worksId, bean.getVoteType()+"");
            }
        }
    }


}
