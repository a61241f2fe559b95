/*
 * Keeps one target id in the SavedStateHandle so it survives recreation, and the getter rereads it
 * from the handle each time.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

public class FollowViewModel extends BaseViewModel {

    private String targetId;

    /**
     * Null ids are ignored, so a saved value is never cleared.
     */
    public void setTargetId(String targetId) {
        if(targetId!=null) {
            this.targetId = targetId;
            savedState.set("targetId", targetId);
        }
    }

    public FollowViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }



    public String getTargetId() {
        targetId = savedState.get("targetId");
        return targetId;
    }
}
