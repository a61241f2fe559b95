/*
 * Adds no state or behaviour of its own; the constructor only passes the SavedStateHandle up to
 * BaseViewModel.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

public class AnswerSubmitSuccessViewModel extends BaseViewModel {

    public AnswerSubmitSuccessViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

}
