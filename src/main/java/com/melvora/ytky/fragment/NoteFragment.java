/*
 * Displays a fixed list of ten rows using the item_note layout, with nothing bound into them and
 * no view model data observed; the refresh and load-more listeners only change the page counter
 * inherited from the base fragment.
 */
package com.melvora.ytky.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.databinding.FragmentNoteBinding;
import com.melvora.ytky.fragment.viewModel.NoteViewModel;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoteFragment extends ErshuBaseFragment<NoteViewModel> {
    FragmentNoteBinding binding;

    /**
     * Ten empty strings are added in initViews only to give the adapter a row count; convert reads
     * nothing from them.
     */
    List<String> noteItems = new ArrayList<>();

    private CommonAdapter adapter;
    @Override
    protected View createRootView() {
        binding = FragmentNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, RecyclerView.ViewHolder holder, int position) {
            }

        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
                // Refresh resets the inherited page counter to 1 and load more adds one to it;
                // neither makes a data request.
                page=1;
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                page++;
            }
        });
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < 10; i++) {
            noteItems.add("");
        }

        // convert is empty, so each row shows item_note exactly as its layout defines it.
        adapter = new CommonAdapter<String>(context, R.layout.item_note, noteItems) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

            }
        };
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected Class<NoteViewModel> getViewModelClass() {
        return NoteViewModel.class;
    }

    @Override
    protected void initData() {

    }
}
