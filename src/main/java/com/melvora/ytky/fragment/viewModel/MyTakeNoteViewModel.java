/*
 * Adds nothing to BaseViewModel; the constructor only hands the SavedStateHandle up.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

/**
 * 上课笔记
 */
public class MyTakeNoteViewModel extends BaseViewModel {

    public MyTakeNoteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

}
