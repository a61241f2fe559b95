/*
 * Declares no state or behaviour of its own beyond passing the SavedStateHandle to BaseViewModel.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

/**
 * 笔记
 */
public class NoteViewModel extends BaseViewModel {

    public NoteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


}
