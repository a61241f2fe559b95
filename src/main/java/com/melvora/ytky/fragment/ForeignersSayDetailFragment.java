/*
 * Inflates FragmentForeignersSayDetailBinding as its root view and binds to
 * ForeignersSayDetailViewModel. All four init hooks are empty, so the layout appears with no data,
 * observers or listeners.
 */
package com.melvora.ytky.fragment;

import android.view.View;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.databinding.FragmentForeignersSayDetailBinding;
import com.melvora.ytky.activity.viewModel.ForeignersSayDetailViewModel;

public class ForeignersSayDetailFragment extends ErshuBaseFragment<ForeignersSayDetailViewModel> {

    FragmentForeignersSayDetailBinding binding;

    @Override
    protected View createRootView() {
        // Kept in a field so the init hooks can reach the views once they are filled in.
        binding = FragmentForeignersSayDetailBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected Class<ForeignersSayDetailViewModel> getViewModelClass() {
        return ForeignersSayDetailViewModel.class;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {


    }
}
