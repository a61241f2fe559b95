/*
 * Holds a target id for a parent screen and keeps it in the SavedStateHandle so that it survives
 * recreation.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;

public class CollectParentViewModel extends BaseViewModel {
    private String targetId;
    public void setTargetId(String id) {
        if(id != null) {
            targetId = id;
            savedState.set("targetId", targetId);
        }
    }

    public CollectParentViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public String getTargetId() {
        // Reads back from saved state, so a null passed to the setter keeps the earlier value;
        // before any set this returns null.
        return targetId = savedState.get("targetId");
    }
}
