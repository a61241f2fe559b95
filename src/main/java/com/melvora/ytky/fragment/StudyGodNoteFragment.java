/*
 * Shows a note list whose data is ten empty strings, drawn with R.layout.item_note through an
 * adapter whose convert binds nothing. Refresh and load-more are turned on, but their listeners
 * only change the inherited page counter. The adapter is built in initViews, which has to run
 * before initData attaches the item click listener.
 */
package com.melvora.ytky.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.databinding.FragmentStudyGodNoteBinding;
import com.melvora.ytky.fragment.viewModel.StudyGodNoteViewModel;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudyGodNoteFragment extends ErshuBaseFragment<StudyGodNoteViewModel> {


    FragmentStudyGodNoteBinding binding;
    private CommonAdapter adapter;

    @Override
    protected void initEvents() {

    }

    List<String> noteList = new ArrayList<>();

    @Override
    protected View createRootView() {
        binding = FragmentStudyGodNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected Class<StudyGodNoteViewModel> getViewModelClass() {
        return StudyGodNoteViewModel.class;
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initData() {
        // adapter is assigned only in initViews, so that method must already have run.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Only the page counter moves; no data request is made here.
                page++;
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
            }
        });

    }

    @Override
    protected void initViews() {
        // The ten empty strings give the adapter ten rows, and since convert sets no values, each
        // row shows the item layout as inflated.
        for (int i = 0; i < 10; i++) {
            noteList.add("");
        }
        adapter = new CommonAdapter<String>(context, R.layout.item_note, noteList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

            }
        };
        // Both gestures are enabled here, so the listeners from initData fire on pull-down and on
        // scrolling to the end.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        //动画
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        //布局管理器
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }
}
