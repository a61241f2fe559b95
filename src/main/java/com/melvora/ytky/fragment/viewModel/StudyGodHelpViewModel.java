/*
 * Only forwards its SavedStateHandle to BaseViewModel and adds no members.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

/**
 * 学霸帮
 */
public class StudyGodHelpViewModel extends BaseViewModel  {

    public StudyGodHelpViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

}
