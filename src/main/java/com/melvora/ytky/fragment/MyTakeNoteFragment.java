/*
 * Lets the user list, add, edit and delete notes for one topic through TopicExerciseViewModel,
 * switching between an editor panel (llContent) and a list panel (rlRecycler). initViews fixes the
 * topic id and builds the adapter, and initLayout registers the observers. The list panel appears
 * once two things have happened: the notes have arrived, and an app-wide member-loaded event has
 * fired. Each one sets its own flag, and whichever comes second reveals the list. A successful
 * save or delete reloads the notes, and a membership banner is shown or hidden from stored
 * preference values on creation, on resume and after returning from the membership screen.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OpenMemberActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.databinding.FragmentMyTakeNoteBinding;
import com.melvora.ytky.dialog.NoTitleDialog;
import com.melvora.ytky.fragment.viewModel.TopicExerciseViewModel;
import com.app.util.DensityUtil2;
import com.app.util.KeyboardUtils2;
import com.app.util.PrefsUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;

public class MyTakeNoteFragment extends ErshuBaseFragment<TopicExerciseViewModel> implements View.OnClickListener {

    FragmentMyTakeNoteBinding binding;
    private String topicId;
    /**
     * 适配器
     */
    private CommonAdapter adapter;
    /**
     * Neither flag is cleared in this class once set, so after both are true every later notes
     * delivery goes straight back to the list panel.
     */
    boolean notesLoaded, memberLoaded;
    /**
     * convert reads rows from this field, and the takeNotes observer replaces it with each
     * non-null list it receives.
     */
    List<TakeNoteBean> notes = new ArrayList<>();

    /**
     * Android recreates fragments through this constructor, which leaves topicId null until
     * initViews reads it back from the view model.
     */
    public MyTakeNoteFragment() {

    }

    public MyTakeNoteFragment(String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected Class<TopicExerciseViewModel> getViewModelClass() {
        return TopicExerciseViewModel.class;
    }

    @Override
    protected View createRootView() {
        binding = FragmentMyTakeNoteBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.rlParent);
        return binding.getRoot();
    }

    /**
     * Null means the next save creates a new note. The edit icon sets it to that note's id, and
     * both the add buttons and a successful submit reset it to null.
     */
    String editingId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 comes from the open-member button, and result 201 counts as membership
        // granted. Writing memberLevel 1 makes the check in onResume fail from then on, so the
        // banner stays hidden.
        if (requestCode == 200 && resultCode == 201) {
            binding.llMemberTip.setVisibility(View.GONE);
            PrefsUtil.putInt(context, "memberLevel", 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSave) {
            String title = binding.etText.getText().toString();
            String content = binding.etText2.getText().toString();
            // The title is checked first, so when both fields are empty only the title message
            // appears. A title of only spaces is not equal to "" and passes this check.
            if (title.equals("")) {
                ToastUtils.showCustomToast("标题不能为空");
            } else if (content.equals("")) {
                ToastUtils.showCustomToast("内容不能为空");
            } else {
                // Hides the keyboard before submitting. editingId decides whether the submit
                // updates an existing note or creates a new one.
                KeyboardUtils2.hideKeyboard(context, binding.etText);
                viewModel.loadingState.postValue(null);
                viewModel.submitExercise(editingId, topicId, title, content);
            }
        } else if (v == binding.tvAdd || v == binding.tvAdd2) {
            // Switches to the editor for a new note by clearing editingId, so a save after this
            // cannot overwrite the note that was last edited.
            viewModel.dismissEvent.postValue(null);
            binding.tvAdd2.setVisibility(View.GONE);
            binding.llArticle2.setVisibility(View.GONE);
            editingId = null;
            binding.llContent.setVisibility(View.VISIBLE);
            binding.rlRecycler.setVisibility(View.GONE);
        } else if (v == binding.llOpenMember) {
            // Uses request code 200, which pairs this launch with the check in onActivityResult.
            startActivityForResult(new Intent(context, OpenMemberActivity.class), 200);
        } else if (v == binding.llArticle || v == binding.llArticle2) {
            // Opens tutorialUrl, which keeps its initial value until the dict observer replaces
            // it.
            context.startActivity(new Intent(context, BaseWebActivity.class)
                    .putExtra("title", "摘取表达")
                    .putExtra("url", tutorialUrl));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否需要显示会员失效
        if (PrefsUtil.getInt(context, "memberLevel", 0) == 0 && PrefsUtil.getInt(context, "memberTrialRemaining", 0) <= 0) {
            binding.llMemberTip.setVisibility(View.VISIBLE);
        } else {
            binding.llMemberTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // This first load takes the id through viewModel.getTopicId, while later reloads pass the
        // topicId field, which initViews has set to the same id.
        viewModel.loadingState.postValue(null);
        viewModel.loadTakeNotes(viewModel.getTopicId());
        viewModel.loadDict("BEGINNER_GUIDE_URL");
    }

    /**
     * Replaced by the BEGINNER_GUIDE_URL dictionary value once loadDict delivers a non-null bean.
     */
    String tutorialUrl = "https://guide.example/beginner";

    @Override
    protected void initData() {
        binding.tvSave.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tvAdd2.setOnClickListener(this);
        binding.llOpenMember.setOnClickListener(this);
        binding.llArticle.setOnClickListener(this);
        binding.llArticle2.setOnClickListener(this);
        //设置条目监听
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
            }

        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        // Stored in the view model so initEvents can read it back. A recreated fragment gets it
        // back from there, as setTopicId ignores null.
        viewModel.setTopicId(topicId);
        topicId = viewModel.getTopicId();
        //判断是否需要显示会员失效
        if (PrefsUtil.getInt(context, "memberLevel", 0) == 0 && PrefsUtil.getInt(context, "memberTrialRemaining", 0) <= 0) {
            binding.llMemberTip.setVisibility(View.VISIBLE);
        } else {
            binding.llMemberTip.setVisibility(View.GONE);
        }
        // Each bind captures that row's bean in the delete and edit listeners, so those actions
        // always use the id of the row that was tapped.
        adapter = new CommonAdapter<TakeNoteBean>(context, R.layout.item_take_note, notes) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final TakeNoteBean bean = notes.get(position);
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());
                final ImageView iv_delete = holder.getView(R.id.iv_delete);
                final ImageView iv_edit = holder.getView(R.id.iv_edit);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion waits for confirmation and then goes through submitCollect with
                        // the note id. A non-null collectResult then reloads the list.
                        final NoTitleDialog dialog = new NoTitleDialog(context);
                        dialog.showDangerConfirm("你确定删除摘取的表达吗?", new NoTitleDialog.NoTitleCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                viewModel.loadingState.postValue(null);
                                viewModel.submitCollect(bean.getId() + "");
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the id as a string so the next save updates this note, then
                        // shows the editor filled with the note's current title and content.
                        editingId = bean.getId() + "";
                        binding.llContent.setVisibility(View.VISIBLE);
                        binding.rlRecycler.setVisibility(View.GONE);
                        binding.etText.setText(bean.getTitle());
                        binding.etText2.setText(bean.getContent());
                    }
                });
            }
        };

        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        viewModel.takeNotes.observe(this, new Observer<List<TakeNoteBean>>() {
            @Override
            public void onChanged(List<TakeNoteBean> beans) {
                // A null list counts as "no notes". It shows the add and article shortcuts and
                // posts an empty page state, and because notesLoaded stays false the list panel is
                // not revealed.
                if (beans != null) {
                    notes = beans;
                    adapter.setData(notes);
                    notesLoaded = true;
                    // The list is revealed here only if the member event has already arrived.
                    // Otherwise the member observer reveals it later.
                    if (memberLoaded) {
                        binding.rlRecycler.setVisibility(View.VISIBLE);
                        binding.llContent.setVisibility(View.GONE);
                        binding.tvAdd2.setVisibility(View.GONE);
                        binding.llArticle2.setVisibility(View.GONE);
                        viewModel.dismissEvent.postValue(null);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.tvAdd2.setVisibility(View.VISIBLE);
                    binding.llArticle2.setVisibility(View.VISIBLE);
                    PageState pageState = new PageState();
                    pageState.setErrorImage(DensityUtil2.dip2px(context, 100));
                    pageState.setEmptyText("你还没摘取任何内容，可以到“老外说”摘取表达，也可以自己写练习大纲哦");
                    viewModel.emptyState.postValue(pageState);
                }
            }
        });


        MyApplication.getViewModel().memberLoadedEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The event is consumed by posting FALSE back. That FALSE delivery, or a later
                // observer seeing it, returns at this guard and does not repeat the reveal.
                if (!aBoolean) return;
                MyApplication.getViewModel().memberLoadedEvent.postValue(Boolean.FALSE);
                memberLoaded = true;
                // Mirrors the reveal in the notes observer, for the case where the notes arrived
                // first.
                if (notesLoaded) {
                    binding.rlRecycler.setVisibility(View.VISIBLE);
                    binding.llContent.setVisibility(View.GONE);
                    binding.tvAdd2.setVisibility(View.GONE);
                    binding.llArticle2.setVisibility(View.GONE);
                    viewModel.dismissEvent.postValue(null);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Observed with this fragment as owner, so the observation lasts as long as the fragment.
        viewModel.exerciseSubmitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // On a non-null result, the editor is cleared and editingId reset so the next save
                // is a new note. The reload then returns to the list through the takeNotes
                // observer, because both flags are already set by then.
                if (o != null) {
                    binding.etText.setText("");
                    binding.etText2.setText("");
                    editingId = null;
                    viewModel.loadTakeNotes(topicId);
                }
            }
        });

        viewModel.collectResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any non-null delete result reloads the notes for the same topic.
                if (o != null) {
                    viewModel.loadTakeNotes(topicId);
                }
            }
        });

        viewModel.dict.observe(this, new Observer<DictBean>() {
            @Override
            public void onChanged(DictBean bean) {
                // A null bean keeps the current tutorialUrl.
                if (bean != null) {
                    tutorialUrl = bean.getValue();
                }
            }
        });
    }
}
