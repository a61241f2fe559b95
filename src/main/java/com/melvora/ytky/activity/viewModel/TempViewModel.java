/*
 * Screen ViewModel that adds nothing to BaseViewModel beyond passing on its SavedStateHandle.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

public class TempViewModel extends BaseViewModel {
    public TempViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
