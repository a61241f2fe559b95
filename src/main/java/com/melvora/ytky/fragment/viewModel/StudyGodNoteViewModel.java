/*
 * Carries no fields or overrides; construction simply passes the SavedStateHandle to
 * BaseViewModel.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

/**
 * 学霸笔记
 */
public class StudyGodNoteViewModel extends BaseViewModel {

    public StudyGodNoteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


}
