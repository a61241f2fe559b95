/*
 * Shows the study notes for one topic, each note a title followed by one child row per content
 * entry with English and Chinese text. The topic key from the constructor is set on the view model
 * in initViews, initEvents requests the notes, and initLayout observes both the note results and
 * the app-wide loadingState. The fields hasData and flagReady record which of those two has
 * arrived, so whichever comes second dismisses the loading view and notifies the adapter. A member
 * tip is shown or hidden from stored preferences, and returning from the member screen with result
 * 201 hides it and stores member level 1.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OpenMemberActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.StudyGodNoteBean;
import com.melvora.ytky.databinding.FragmentStudyDodHelpBinding;
import com.melvora.ytky.fragment.viewModel.TopicExerciseViewModel;
import com.app.util.DensityUtil2;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class StudyGodHelpFragment extends ErshuBaseFragment<TopicExerciseViewModel> implements View.OnClickListener {

    FragmentStudyDodHelpBinding binding;
    private CommonAdapter adapter;
    private long startTime;
    boolean hasData;
    boolean flagReady;

    @Override
    protected void initEvents() {
        // Posts null to the view model's loadingState just before the note request is started.
        viewModel.loadingState.postValue(null);
        viewModel.loadStudyGodNotes(viewModel.getTopicId());
    }

    List<StudyGodNoteBean> noteList = new ArrayList<>();

    @Override
    protected View createRootView() {
        binding = FragmentStudyDodHelpBinding.inflate(getLayoutInflater());
        // Wraps the refresh layout in a LoadHelpView kept in the inherited loadHelpView field.
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    private String topicKey;

    /**
     * Android uses this constructor when it recreates the fragment, and then topicKey stays null
     * when initViews passes it to setTopicId.
     */
    public StudyGodHelpFragment() {

    }

    public StudyGodHelpFragment(String topicKey) {
        this.topicKey = topicKey;
    }


    @Override
    protected Class<TopicExerciseViewModel> getViewModelClass() {
        return TopicExerciseViewModel.class;
    }

    @Override
    protected void initLayout() {
        // The list is only refreshed once both the data has arrived and the app-wide ready signal was received
        viewModel.studyGodNotes.observe(this, new Observer<List<StudyGodNoteBean>>() {
            @Override
            public void onChanged(List<StudyGodNoteBean> studyGodNoteBeans) {
                // A null result builds an empty page state with the text "暂无数据!" and 100dp
                // converted to pixels, and posts it to emptyState.
                if (studyGodNoteBeans != null) {
                    // The field is replaced as well as the adapter data because convert reads
                    // noteList directly, so both must point at the same list or positions would
                    // not match.
                    noteList = studyGodNoteBeans;
                    adapter.setData(noteList);
                    hasData = true;
                    // Without the ready signal, the data is only stored and the loadingState
                    // observer shows it later.
                    if (flagReady) {
                        viewModel.dismissEvent.postValue(null);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    LogUtil.logMessage("onChanged_1");
                    PageState pageState = new PageState();
                    pageState.setErrorImage(DensityUtil2.dpToPx(context, 100.0F));
                    pageState.setEmptyText("暂无数据!");
                    viewModel.emptyState.postValue(pageState);
                }
            }
        });

        MyApplication.getViewModel().loadingState.observe(this, isReady -> {
            if (!isReady) return;
            // Posting false consumes the signal, so this block runs again only after another true
            // arrives.
            MyApplication.getViewModel().loadingState.postValue(false);
            flagReady = true;
            if (hasData) {
                viewModel.dismissEvent.postValue(null);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // adapter is assigned only in initViews, so initViews must run before initData or this
        // line fails.
        binding.llOpenMember.setOnClickListener(this);

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // These listeners only change the inherited page counter, and initViews turns off
                // both refresh and load-more for this list.
                page++;
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initViews() {
        viewModel.setTopicId(topicKey);

        startTime = System.currentTimeMillis();
        // With memberLevel 0 and no trial left the tip is hidden; any other case shows it, e.g.
        // level 0 with 3 trials left shows the tip.
        if (PrefsUtil.getInt(context, "memberLevel", 0) == 0 &&
                PrefsUtil.getInt(context, "memberTrialRemaining", 0) <= 0)
            binding.llMemberTip.setVisibility(View.GONE);
        else
            binding.llMemberTip.setVisibility(View.VISIBLE);

        // Each bind clears ll_child before adding rows, because holders are reused and old child
        // rows would otherwise pile up; a note with three content entries gets exactly three child
        // views.
        adapter = new CommonAdapter<StudyGodNoteBean>(context, R.layout.item_study_god_help, noteList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                StudyGodNoteBean noteBean = noteList.get(position);
                holder.setText(R.id.tv_title, noteBean.getTitle());
                List<StudyGodNoteBean.ContentListBean> contentList = noteBean.getContentList();
                LinearLayout ll_child = holder.getView(R.id.ll_child);
                ll_child.removeAllViews();
                for (int i = 0; i < contentList.size(); i++) {
                    StudyGodNoteBean.ContentListBean bean = contentList.get(i);
                    View inflate = View.inflate(context, R.layout.item_study_god_help_child, null);
                    TextView tvContentEn = inflate.findViewById(R.id.tv_content_en);
                    TextView tvContentZh = inflate.findViewById(R.id.tv_content_zh);
                    tvContentEn.setText(bean.getThoughtsEn());
                    tvContentZh.setText(bean.getThoughtsZh());
                    ll_child.addView(inflate);
                }
            }
        };
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        //动画
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        //布局管理器
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llOpenMember) {
            // Request code 200 is the one onActivityResult checks for.
            startActivityForResult(new Intent(context, OpenMemberActivity.class), 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 201 for request 200 hides the tip and stores level 1; any other result
        // changes nothing.
        if (requestCode == 200 && resultCode == 201) {
            binding.llMemberTip.setVisibility(View.GONE);
            PrefsUtil.putInt(context, "memberLevel", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Report the time spent on the page in seconds, only when it was at least 10 seconds
        long timeConsuming = System.currentTimeMillis() - startTime;
        // E.g. 9,999 ms sends nothing, while 25,400 ms sends "25" because integer division drops
        // the remainder.
        if (timeConsuming < 10000) return;
        viewModel.submitFeedback(viewModel.getTopicId(), timeConsuming / 1000 + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This rule is the reverse of the one in initViews. After the member screen returns 201,
        // the stored level 1 makes this branch hide the tip again.
        if (PrefsUtil.getInt(context, "memberLevel", 0) == 0 &&
                PrefsUtil.getInt(context, "memberTrialRemaining", 0) <= 0)
            binding.llMemberTip.setVisibility(View.VISIBLE);
        else
            binding.llMemberTip.setVisibility(View.GONE);
    }
}
