/*
 * Holds no state or requests of its own; it only passes the saved-state handle to the shared base
 * view model.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

//启动
public class LaunchPageViewModel extends BaseViewModel {

    public LaunchPageViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }
}
