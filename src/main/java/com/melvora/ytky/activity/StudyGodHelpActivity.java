/*
 * Screen that, during setup, opens a StudyGodHelpPopup built with the argument "1" over an
 * otherwise empty layout; it uses TempViewModel and registers no listeners.
 */
package com.melvora.ytky.activity;

import android.view.View;

import com.melvora.ytky.activity.viewModel.TempViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityStudyGodHelpBinding;
import com.melvora.ytky.popup.StudyGodHelpPopup;

import com.lxj.xpopup.XPopup;

public class StudyGodHelpActivity extends ErshuBaseActivity<TempViewModel> {
    ActivityStudyGodHelpBinding binding;


    @Override
    protected Class<TempViewModel> getViewModelClass() {
        return TempViewModel.class;
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void initData() {
        StudyGodHelpPopup popup = new StudyGodHelpPopup(context, "1");
        // View mode is on, dragging is disabled, and the popup is destroyed on dismiss, so each
        // setup of this screen builds a fresh one.
        new XPopup.Builder(context).isViewMode(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityStudyGodHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
