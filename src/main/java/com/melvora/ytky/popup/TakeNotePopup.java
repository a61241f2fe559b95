/*
 * Bottom sheet for viewing, adding, editing and deleting the notes of one topic, backed by a
 * ForeignersSayDetailViewModel. onCreate wires the views, registers three LiveData observers and
 * requests the topic's notes. The popup then switches between a list panel and an editor panel
 * depending on what the takeNotes observer receives. Saving and deleting each go to the view model
 * while the loading view is up, and the matching status observer requests the notes again, so the
 * list observer is what finally hides the loading view. editingNoteId decides whether a save
 * creates a new note or updates an existing one.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.ForeignersSayDetialActivity;
import com.melvora.ytky.activity.OpenMemberActivity;
import com.melvora.ytky.activity.viewModel.ForeignersSayDetailViewModel;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.dialog.NoTitleDialog;
import com.app.util.KeyboardUtils2;
import com.app.util.PrefsUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.core.BottomPopupView;

public class TakeNotePopup extends BottomPopupView {
    ForeignersSayDetailViewModel viewModel;
    String topicId;
    LoadHelpView loadHelpView;
    NoteSaveListener saveListener;
    RelativeLayout recyclerLayout;
    Context context;
    EditText titleEdit;
    EditText bodyEdit;
    /**
     * Starts empty and is handed to the adapter. The takeNotes observer later replaces it and
     * passes the new list to adapter.setData, so convert keeps reading the same list the adapter
     * counts.
     */
    List<TakeNoteBean> notes = new ArrayList<>();
    private CommonAdapter adapter;
    HRecyclerView recycler;
    LinearLayout contentLayout;
    /**
     * Null means the editor is writing a new note. The row's edit button sets it to that note's id
     * as a string, and both the add button and a successful save clear it again.
     */
    String editingNoteId;
    LinearLayout memberTipLayout;
    /**
     * Kept in fields so onDismiss can remove exactly these instances and onShow can register the
     * same ones again.
     */
    private Observer<List<TakeNoteBean>> takeNotesObserver;
    private Observer<Object> saveStatusObserver;
    private Observer<Object> collectStatusObserver;

    /**
     * context is cast to ErshuBaseActivity when observing and to ForeignersSayDetialActivity by
     * the member button, so it must be an activity of those types or those casts throw.
     */
    public TakeNotePopup(@NonNull Context context, String topicId, ForeignersSayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.topicId = topicId;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout parent = findViewById(R.id.rl_parent);
        contentLayout = findViewById(R.id.ll_content);
        recyclerLayout = findViewById(R.id.rl_recycler);
        recycler = findViewById(R.id.recycler);
        memberTipLayout = findViewById(R.id.ll_member_tip);
        // the member tip is shown only to non-members without remaining trial
        if (PrefsUtil.getInt(context, "memberLevel", 0) == 0
        && PrefsUtil.getInt(context, "memberTrialRemaining", 0) <= 0) {
            // For example, memberLevel 0 with memberTrialRemaining 0 shows the tip, while
            // memberLevel 0 with 3 trial uses left, or any non-zero memberLevel, hides it. Both
            // values default to 0 when absent, so with neither stored the tip shows.
            memberTipLayout.setVisibility(VISIBLE);
        } else {
            memberTipLayout.setVisibility(GONE);
        }

        LinearLayout memberBtn = findViewById(R.id.ll_openMember);
        LinearLayout articleBtn = findViewById(R.id.ll_article);
        titleEdit = findViewById(R.id.et_text);
        bodyEdit = findViewById(R.id.et_text2);
        TextView save = findViewById(R.id.tv_save);
        TextView add = findViewById(R.id.tv_add);
        // Covers the whole popup. It is shown before each load, save or delete and is dismissed
        // only by the takeNotes observer.
        loadHelpView = new LoadHelpView(parent);

        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleEdit.getText().toString();
                String content = bodyEdit.getText().toString();
                // Only a string of length zero is rejected, so a title made of spaces passes; the
                // content check below works the same way.
                if(title.equals("")){
                    ToastUtils.showCustomToast("标题不能为空");
                    return;
                }
                if(content.equals("")){
                    ToastUtils.showCustomToast("内容不能为空");
                    return;
                }
                KeyboardUtils2.hideKeyboard(context,titleEdit);
                loadHelpView.showLoading();
                // Passes editingNoteId, so a null id creates a note and an id updates that note. A
                // non-null saveStatus then clears the fields and reloads the list, and that reload
                // is what hides the loading view.
                viewModel.saveTakeNote(editingNoteId, topicId, title, content);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the id makes the next save a new note even if an edit was open; the
                // text fields keep whatever they held.
                editingNoteId = null;
                contentLayout.setVisibility(VISIBLE);
                recyclerLayout.setVisibility(GONE);
            }
        });

        // Starts the member screen with request code 200 through the hosting
        // ForeignersSayDetialActivity, so any result goes to that activity, not to this popup.
        memberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ForeignersSayDetialActivity)context).startActivityForResult(new Intent(context, OpenMemberActivity.class), 200);
            }
        });

        articleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide link is read from the view model at click time.
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "摘取表达")
                        .putExtra("url", viewModel.getGuideLink()));
            }
        });

        // The adapter must exist before observeViewModel, because the takeNotes observer calls
        // adapter.setData, and both must be ready before loadNotes makes that observer fire.
        setupRecycler(recycler);
        observeViewModel();
        loadNotes();
    }

    private void loadNotes(){
        loadHelpView.showLoading();
        viewModel.loadTakeNotes(topicId);
    }

    private void setupRecycler(HRecyclerView recyclerView) {
        // Binds each TakeNoteBean to item_take_note. The listeners created on each bind capture
        // that row's bean, so a recycled row's buttons act on the note it currently shows.
        adapter = new CommonAdapter<TakeNoteBean>(context, R.layout.item_take_note, notes) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

                TakeNoteBean bean = TakeNotePopup.this.notes.get(position);
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());
                ImageView delete = holder.getView(R.id.iv_delete);
                ImageView edit = holder.getView(R.id.iv_edit);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoTitleDialog mDialog = new NoTitleDialog(TakeNotePopup.this.context);
                        mDialog.showDangerConfirm("你确定删除摘取的表达吗?", new NoTitleDialog.NoTitleCallback() {
                            @Override
                            public void onConfirm() {
                                mDialog.dismiss();
                                loadHelpView.showLoading();
                                // Deletion goes through collectArticle with the note id as a
                                // string. The collectStatus observer reacts to a non-null result
                                // by reloading the notes, which hides the loading view.
                                viewModel.collectArticle("" + bean.getId());

                            }

                            @Override
                            public void cancel() {
                                mDialog.dismiss();
                            }
                        });
                    }
                });

                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the id switches the next save from create to update, and the
                        // editor is filled from the bean so the current text is what gets edited.
                        editingNoteId = "" + bean.getId();
                        contentLayout.setVisibility(View.VISIBLE);
                        recyclerLayout.setVisibility(View.GONE);
                        titleEdit.setText(bean.getTitle());
                        bodyEdit.setText(bean.getContent());
                    }
                });
            }

        };
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

    }

    private void observeViewModel() {
        // Created only once; later calls from onShow reuse the same instance.
        if (takeNotesObserver == null) takeNotesObserver = new Observer<List<TakeNoteBean>>() {
            @Override
            public void onChanged(List<TakeNoteBean> takeNotes) {
                // A non-null list, even an empty one, shows the list panel. A null value hides the
                // list and shows the editor instead.
                if(takeNotes != null){
                    recyclerLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    notes = takeNotes;
                    adapter.setData(notes);
                    adapter.notifyDataSetChanged();
                }else{
                    recyclerLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
                loadHelpView.dismiss();
            }
        };
        // LiveData ignores a repeat observe of the same observer with the same owner, and replays
        // its latest value to a newly added observer. Re-registering after a dismiss therefore
        // re-delivers the last note list, and any non-null last save or delete status, each of
        // which calls loadTakeNotes again.
        viewModel.takeNotes.observe((ErshuBaseActivity) context, takeNotesObserver);

        if (saveStatusObserver == null) saveStatusObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object saveStatus) {
                // Only a non-null status counts as a finished save. Clearing editingNoteId here
                // makes the next save create a new note.
                if(saveStatus!= null){
                    titleEdit.setText("");
                    bodyEdit.setText("");
                    editingNoteId = null;
                    viewModel.loadTakeNotes(topicId);
                }
            }
        };
        viewModel.saveStatus.observe((ErshuBaseActivity) context, saveStatusObserver);

        if (collectStatusObserver == null) collectStatusObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                if(object != null){
                    viewModel.loadTakeNotes(topicId);
                }
            }
        };
        viewModel.collectStatus.observe((ErshuBaseActivity) context, collectStatusObserver);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // All three observers are created together in observeViewModel, so checking one shows
        // whether they exist yet.
        if (takeNotesObserver != null) {
            viewModel.takeNotes.removeObserver(takeNotesObserver);
            viewModel.saveStatus.removeObserver(saveStatusObserver);
            viewModel.collectStatus.removeObserver(collectStatusObserver);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Re-adds the observers removed by onDismiss. The null check keeps this from running
        // before onCreate has built them, and on a show right after onCreate the repeated observe
        // calls change nothing.
        if (takeNotesObserver != null) {
            observeViewModel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_take_note;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }


    public interface NoteSaveListener {
        void onSave(String title, String content);
    }

    /**
     * Needs onCreate to have run, since memberTipLayout is looked up there.
     */
    public void setMemberTipGONE() {
        memberTipLayout.setVisibility(GONE);
    }
}
