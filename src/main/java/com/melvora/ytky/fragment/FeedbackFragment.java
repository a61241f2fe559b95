/*
 * Collects a feedback report made of a question type from a dictionary list, free text and up to
 * three screenshots. Picked gallery images are re-encoded into app-directory copies whose paths go
 * into imagePaths, which ImageGridAdapter shows and lets the user delete. Confirming with images
 * starts a chain: each uploadResult appends its URL to uploadedUrls and starts the next upload,
 * and the last one calls submitFeedback with every URL. With no images it submits at once.
 * Question types are fetched on the first tap of the type row. The text field also works with the
 * parent Fragment4's app bar to decide when to hide the keyboard.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.PictureReference_Activity;
import com.melvora.ytky.adapter.ImageGridAdapter;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.databinding.FragmentFeedbackBinding;
import com.melvora.ytky.dialog.RequestPermissionDialog;
import com.melvora.ytky.fragment.viewModel.FeedbackViewModel;
import com.app.util.BitmapUtil;
import com.app.util.DebugLog;
import com.app.util.KeyboardUtils2;
import com.app.util.PrefsUtil;
import com.app.util.QiniuUploader;
import com.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * One onClick handles both the confirm button and the question-type row; initData registers this
 * fragment on both views.
 */
public class FeedbackFragment extends ErshuBaseFragment<FeedbackViewModel> implements View.OnClickListener {

    /**
     * Set in createRootView; every view access in the other methods goes through it, so it must be
     * inflated before they run.
     */
    FragmentFeedbackBinding binding;

    /**
     * Matched in onActivityResult so that only the picker's result is handled.
     */
    private static final int REQUEST_IMAGE_SELECT = 1;
    ImageGridAdapter imageAdapter;
    /**
     * Paths of the app-directory copies, in display and upload order. The same instance is shared
     * with imageAdapter and the preview screen. The plus tile and the picker's max count keep it
     * at three entries or fewer.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Filled in upload order, so entry i is the URL for imagePaths.get(i); cleared on each submit
     * tap and after a successful submit.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    private boolean submitEnabled = true;

    /**
     * Empty until the view model's questionTypes LiveData delivers. The observer then replaces
     * this reference, so the row tap only fetches while the list is empty.
     */
    List<DictBean> questionTypes = new ArrayList<>();


    @Override
    protected View createRootView() {
        binding = FragmentFeedbackBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    /**
     * Opens the picker right away if READ_MEDIA_IMAGES is already granted. Otherwise it shows an
     * explanation dialog first and makes the system request only after the user confirms it.
     */
    private void requestGalleryPermission() {

        if (XXPermissions.isGranted(context, android.Manifest.permission.READ_MEDIA_IMAGES)){
            openImagePicker();
        }else{
            RequestPermissionDialog dialog = new RequestPermissionDialog(context);
            dialog.showRequest("相册权限说明", "便于您上传问题截图，该功能需要打开您的相册权限，请您确认授权，否则无法使用该功能",
                    new RequestPermissionDialog.RequestPermissionListener() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            XXPermissions.with(context)
                                    .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean all) {
                                            // Here all == true is taken as permanent refusal, so
                                            // the user is sent to the app's system permission page
                                            // instead of being asked again.
                                            if (all) {
                                                ToastUtils.showCustomToast("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(context, permissions);
                                            } else {
                                                ToastUtils.showCustomToast("获取权限失败");
                                            }
                                        }

                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                                            // Only one permission is requested, so the picker
                                            // opens only when that permission is in the granted
                                            // set.
                                            if (all) {
                                                openImagePicker();
                                            } else {
                                                ToastUtils.showCustomToast("获取部分权限成功，但部分权限未正常授予");
                                            }
                                        }
                                    });
                        }


                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
        }

    }

    private void showQuestionTypeDialog() {

        // Labels are copied in list order, so the position the popup returns indexes questionTypes
        // directly.
        String[] arr= new String[questionTypes.size()];
        for(int i=0;i<questionTypes.size();i++) {
            arr[i] = questionTypes.get(i).getLabel();
        }

        // Plain centered list with no icons (null) and position 0 as the checked entry.
        new XPopup.Builder(getContext())
                .asCenterList("问题类型", arr, null,
                        0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                DictBean bean = questionTypes.get(position);
                                binding.tvLabel.setText(bean.getLabel());
                                // The tag holds the dictionary value, and onClick passes it to
                                // submitFeedback as the type. The label text is for display only.
                                binding.tvLabel.setTag(bean.getValue());
                            }
                        })
                .show();

    }

    /**
     * The picker is capped at the free slots. With one image already chosen, max_select_count is 3
     * - 1 = 2, and with three chosen the plus tile never gets this far.
     */
    public void openImagePicker() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // The picker offers gallery images only, with no camera entry.
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 3 - imagePaths.size());
        // 选择模式 多选/单选
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE_SELECT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logMessage("requestCode:" + requestCode);
        DebugLog.logMessage("resultCode:" + resultCode);

        // Cancelled picks and other request codes fall through and change nothing.
        if (requestCode == REQUEST_IMAGE_SELECT && resultCode == Activity.RESULT_OK) {

            // 获取选中的所有图片的路径
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
            // A null or empty selection returns before the list or the adapter is touched.
            if (selectedPaths == null || selectedPaths.size() < 1) {
                return;
            }
            ArrayList clips = new ArrayList<>();
            for (String path : selectedPaths) {
                try {
                    //保存截图到本地
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path);
                    // Each pick is decoded downsampled and saved under the current millisecond as
                    // its name. These copies, not the gallery files, are what gets uploaded.
                    String clipPath = BitmapUtil.saveBitmapToAppDir(bitmap, "" + System.currentTimeMillis());
                    clips.add(clipPath);
                } catch (Exception e) {
                    // A file that fails to decode or save is skipped, and the rest of the
                    // selection is still added.
                    e.printStackTrace();
                }
            }

            // New copies are appended after the existing ones, so earlier images keep their
            // positions and upload indices.
            imagePaths.addAll(clips);
            imageAdapter.setImagePaths(imagePaths);
            imageAdapter.notifyDataSetChanged();

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {

        // The confirm button reacts only while its tag is "1", which the text watcher sets
        // whenever the content is non-empty.
        if (view == binding.tvConfirm && binding.tvConfirm.getTag().equals("1")) {

            // The upload observer only appends, so the list must be emptied here or URLs from an
            // earlier attempt would be sent again.
            uploadedUrls.clear();
            if (imagePaths.size() == 0) {
                // Without images the type tag, an empty URL list and the text are submitted
                // immediately.
                viewModel.submitFeedback((String) binding.tvLabel.getTag(), uploadedUrls, binding.etContent.getText().toString());
            } else {

                viewModel.loadingVisible.postValue(true);
                // Only image 0 is uploaded here. The object key is feedbackPathPrefix + current
                // millis + jpgExtension, and the token comes from prefs key "qiniuToken". The
                // uploadResult observer continues from index 1.
                viewModel.uploadImage(new File(imagePaths.get(0)),
                        QiniuUploader.feedbackPathPrefix + System.currentTimeMillis() + QiniuUploader.jpgExtension,
                        PrefsUtil.getString(context, "qiniuToken"), 0);

            }

        } else if (view == binding.selectTypeLayout) {

            if (questionTypes.size() > 0) {
                showQuestionTypeDialog();
            } else {
                // The fetch is asked to report back through finishOnSuccess, whose observer opens
                // the dialog once the types have arrived.
                viewModel.loadQuestionTypes(true);

            }


        }


    }

    @Override
    protected Class<FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }

    @Override
    protected void initViews() {
        // The adapter gets the same list instance that the other methods mutate before calling
        // notifyDataSetChanged.
        imageAdapter = new ImageGridAdapter(context, imagePaths);
        binding.gridView.setAdapter(imageAdapter);

    }

    @Override
    protected void initLayout() {
        // The delivered list replaces the field reference as it is; it is not copied.
        viewModel.questionTypes.observe(this, new Observer<List<DictBean>>() {
            @Override
            public void onChanged(List<DictBean> dictBeans) {
                questionTypes = dictBeans;
            }
        });

        viewModel.finishOnSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finishOnSuccess) {
                if (finishOnSuccess) {
                    // A true value is the cue that types fetched from the row tap are ready, so
                    // the dialog opens without a second tap.
                    showQuestionTypeDialog();
                }
            }
        });


        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                // After success the text, images and URLs are reset. The chosen question type
                // label and tag stay as they are.
                ToastUtils.showCustomToast("提交成功");
                binding.etContent.setText("");
                imagePaths.clear();
                uploadedUrls.clear();
                imageAdapter.setImagePaths(imagePaths);
                imageAdapter.notifyDataSetChanged();
            }
        });


        viewModel.uploadResult.observe(this, new Observer<FeedbackViewModel.UploadResult>() {
            @Override
            public void onChanged(FeedbackViewModel.UploadResult result) {

                uploadedUrls.add(result.getUrl());
                // Chain trace with three images: the result for index 0 is not 3 - 1 = 2, so index
                // 1 uploads, then index 2. Its result matches 2, and submitFeedback gets three
                // URLs in image order.
                if (result.getIndex() == imagePaths.size() - 1) {

                    viewModel.submitFeedback((String) binding.tvLabel.getTag(), uploadedUrls, binding.etContent.getText().toString());
                } else {
                    // Each upload gets a fresh timestamp key and carries its index, so the next
                    // result can tell whether it was the last.
                    viewModel.uploadImage(new File(imagePaths.get(result.getIndex() + 1)),
                            QiniuUploader.feedbackPathPrefix + System.currentTimeMillis() + QiniuUploader.jpgExtension,
                            PrefsUtil.getString(context, "qiniuToken"), result.getIndex() + 1);

                }
            }
        });


    }


    @Override
    protected void initData() {

        binding.tvConfirm.setOnClickListener(this);
        binding.selectTypeLayout.setOnClickListener(this);


        imageAdapter.setOnImageActionListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int position, ImageView imageView) {

                //截取点击加号的事件
                if (position == imagePaths.size()) {
                    // Tapping the plus tile with three images only shows a toast. Below that, the
                    // permission flow leads to the picker.
                    if (imagePaths.size() >= 3) {
                        ToastUtils.showCustomToast("图片超过最大张数");
                    } else {

                        requestGalleryPermission();

                    }

                } else {
                    // The preview gets the whole path list, starting at the tapped image.
                    Intent intent = new Intent(context, PictureReference_Activity.class);
                    // The preview receives the whole path list plus the tapped index.
                    intent.putExtra("pictureReference", imagePaths);
                    intent.putExtra("position", position);
                    launchActivity(intent);
                }


            }

            @Override
            public void onImageDelete(int position, ImageView imageView, ImageView image_font) {
                // Deleting removes only the local path. Uploads happen at confirm time, so there
                // is nothing remote to undo.
                imagePaths.remove(position);
                imageAdapter.setImagePaths(imagePaths);
                imageAdapter.notifyDataSetChanged();
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @SuppressLint("NewApi")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s 变化后的文字
                if (s.toString().length() > 0) {
                    // A non-empty text turns the button to the active style and tag "1". Clearing
                    // the text switches it back to "0", which onClick ignores.
                    binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.base_dialog_confirm_radius40));
                    binding.tvConfirm.setTag("1");
                } else {
                    binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.btn_cccccc_radius24));
                    binding.tvConfirm.setTag("0");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // 标记输入框刚触发了收起 AppBar，避免随后的偏移回调隐藏键盘
        final boolean[] install = {false};
        // Fires on both gaining and losing focus, since hasFocus is not checked. Each time it
        // marks the flag and collapses the parent app bar.
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                install[0] = true;
                ((Fragment4) getParentFragment()).binding.appBarLayout.setExpanded(false);
            }
        });
        // The click listener is needed as well because tapping a field that is already focused
        // produces no focus change.
        binding.etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                install[0] = true;
                ((Fragment4) getParentFragment()).binding.appBarLayout.setExpanded(false);
            }
        });
        ((Fragment4) getParentFragment()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The keyboard is hidden only when the bar is back at offset 0 with the flag
                // clear. The first offset callback after a field tap clears the flag, so a later
                // full expansion of the bar hides the keyboard.
                if (verticalOffset == 0 && !install[0]) {
                    KeyboardUtils2.hideKeyboard(context, binding.etContent);
                } else {
                    install[0] = false;
                }
            }
        });

    }

    /**
     * No events are set up here; all listeners are registered in initData.
     */
    @Override
    protected void initEvents() {


    }



}
