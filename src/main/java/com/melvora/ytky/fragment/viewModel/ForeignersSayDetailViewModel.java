/*
 * Detail view model that adds nothing to BaseViewModel beyond handing it the SavedStateHandle.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

public class ForeignersSayDetailViewModel extends BaseViewModel {
    public ForeignersSayDetailViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
