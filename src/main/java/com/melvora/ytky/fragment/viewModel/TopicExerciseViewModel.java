/*
 * Fetches and submits the per-topic exercise data: dictionary lookups, two kinds of note lists,
 * exercise answers, a removal request and a feedback vote. Each load posts either usable data or
 * null; empty lists become null, so observers treat null as "nothing to show". submitExercise and
 * submitCollect post "1" on success, or null plus a toast of the server message on failure.
 * submitFeedback sends its request and ignores the outcome. topicId is kept in the
 * SavedStateHandle so getTopicId can recover it.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.bean.StudyGodNoteBean;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class TopicExerciseViewModel extends BaseViewModel {
    /**
     * getTopicId overwrites this field with the saved value each time it is called.
     */
    private String topicId;
    public MutableLiveData<List<TakeNoteBean>> takeNotes = new MutableLiveData<>();
    public MutableLiveData<List<StudyGodNoteBean>> studyGodNotes = new MutableLiveData<>();
    public MutableLiveData<Object> exerciseSubmitResult = new MutableLiveData<>();
    public MutableLiveData<Object> collectResult = new MutableLiveData<>();
    public MutableLiveData<DictBean> dict = new MutableLiveData<>();
    public TopicExerciseViewModel(SavedStateHandle savedState) {
        super(savedState);
    }

    public void setTopicId(String topicId) {
        // A null id is ignored and the earlier value stays in place.
        if (topicId != null) {
            this.topicId = topicId;
            savedState.set("topicId", topicId);
        }
    }

    /**
     * Failure and an empty response both post null, so the observer cannot tell them apart.
     */
    public void loadDict(String word) {
        ApiRequests.getDict(word, new BaseObserver<DictBean>() {
            @Override
            public void onSuccess(DictBean dictBean, int errorCode, String msg) {
                // Either branch posts the value that arrived, so a null body reaches the observer
                // as null.
                if (dictBean != null)
                    dict.postValue(dictBean);
                else
                    dict.postValue(null);
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                dict.postValue(null);
            }
        });
    }

    /**
     * Returns null if no non-null id has been saved.
     */
    public String getTopicId() {
        return topicId = savedState.get("topicId");
    }

    public void loadStudyGodNotes(String topicId) {
        ApiRequests.getStudyAssistNotes(topicId, new BaseObserver<List<StudyGodNoteBean>>() {
            @Override
            public void onSuccess(List<StudyGodNoteBean> studyGodNoteList, int errorCode, String msg) {
                // An empty list becomes null, so observers only ever see null or a list with at
                // least one note.
                if (studyGodNoteList != null && studyGodNoteList.size() > 0) {
                    studyGodNotes.postValue(studyGodNoteList);
                } else {
                    studyGodNotes.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                studyGodNotes.postValue(null);
            }
        });
    }

    /**
     * Both callbacks are empty, so no LiveData changes and no error is shown, whatever the result.
     */
    public void submitFeedback(String topicId, String liked) {
        ApiRequests.submitStudyAssist(topicId, liked, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int errorCode, String msg) {
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
            }
        });
    }

    public void submitCollect(String topicId) {
        // Sends the request through deleteTopicAssist, and the string "1" marks success in the
        // Object-typed result.
        ApiRequests.deleteTopicAssist(topicId, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int errorCode, String msg) {
                collectResult.postValue("1");
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                collectResult.postValue(null);
                // Shows the server's message as a toast, alongside the null result.
                ToastUtils.showCustomToast(msg);
            }
        });
    }

    public void loadTakeNotes(String topicId) {
        ApiRequests.getTakeNoteList(topicId, new BaseObserver<List<TakeNoteBean>>() {
            @Override
            public void onSuccess(List<TakeNoteBean> noteList, int errorCode, String msg) {
                // Uses the same rule as the other note list: an empty list becomes null.
                if (noteList != null && noteList.size() > 0) {
                    takeNotes.postValue(noteList);
                } else {
                    takeNotes.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                takeNotes.postValue(null);
            }
        });
    }

    public void submitExercise(String topicId, String answer, String takeNote, String exerciseType) {
        // All four strings are passed to saveTopicAssist unchanged.
        ApiRequests.saveTopicAssist(topicId, answer, takeNote, exerciseType, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int errorCode, String msg) {
                exerciseSubmitResult.postValue("1");
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                exerciseSubmitResult.postValue(null);
                ToastUtils.showCustomToast(msg);
            }
        });
    }
}
