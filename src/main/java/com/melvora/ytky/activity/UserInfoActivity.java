/*
 * Collects and edits a user's profile (avatar, nickname, birthday, gender, language level and self
 * description) on one screen backed by UserInfoViewModel. Intent extras seed the view model and
 * the fields in initData. Action 0 is a first-time flow whose Next button packs the form into JSON
 * for LableSelectActivity, while any other action loads the stored profile and saves it through
 * updateUserInfo. LiveData observers registered in bindListeners push the loaded profile, avatar
 * URLs, save results and upload tokens back into the views and preferences. The avatar path runs a
 * permission check, then the image picker, a square crop, a local save and an upload, each step
 * started from the previous step's onActivityResult.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melvora.ytky.activity.viewModel.UserInfoViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.ActivityUserInfoBinding;
import com.melvora.ytky.dialog.RequestPermissionDialog;
import com.melvora.ytky.dialog.SexSelectDialog;
import com.app.util.BitmapUtil;
import com.app.util.DateUtil;
import com.app.util.ToastUtils;
import com.app.util.ImageFileUtils;
import com.app.util.GlideImageLoader;
import com.app.util.QiniuUploader;
import com.app.util.KeyboardUtils2;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import com.amqr.loadhelplib.LoadHelpView;
import com.bigkoo.pickerview.TimePickerView;

public class UserInfoActivity extends ErshuBaseActivity<UserInfoViewModel> implements View.OnClickListener {

    /**
     * Request code for the image picker; onActivityResult matches it to start cropping.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;
    TimePickerView birthdayPicker;
    /**
     * Gender code sent on save: "0" goes with 男 in tvSex and "1" with 女. Every place that sets one
     * also sets the other, and the Save branch of onClick reads this field.
     */
    String gender = "0";

    @Override
    protected void initData() {
        // Copies launch extras into the view model. Action defaults to 0 when absent, which
        // selects the Next-button flow below and skips loadUserInfo in loadContent; phone, unionId
        // and verifyToken are forwarded only in the Next JSON.
        viewModel.setAction(getIntent().getIntExtra("action", 0));
        viewModel.setPhone(getIntent().getStringExtra("phone"));
        viewModel.setUnionId(getIntent().getStringExtra("unionId"));
        viewModel.setVerifyToken(getIntent().getStringExtra("verifyToken"));

        // A nickname extra pre-fills the field only when it is non-empty, so an absent or blank
        // extra leaves the layout's text.
        String nickname = getIntent().getStringExtra("nickname");
        if(StringUtil.isNotEmpty(nickname)){
            binding.etNickName.setText(nickname);
        }

        // A gender extra of 0, or a missing one, maps to "0"/男; any other integer, e.g. 2, maps to
        // "1"/女.
        if(getIntent().getIntExtra("gender", 0) == 0){
            gender = "0";
            binding.tvSex.setText("男");
        }else {
            gender = "1";
            binding.tvSex.setText("女");
        }

        binding.tvActionBar.setText("个人信息");
        // Only one of Save and Next is made visible, so each launch offers just one of the two
        // submit branches in onClick.
        if(viewModel.getAction() == 0){
            binding.tvSave.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);
        }else {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.GONE);
        }


        // The picker is built here and its select listener is attached in setupListeners, so this
        // method has to run first or that call hits a null field.
        birthdayPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setTitle("选择出生日期");
        // Years run from 1800 to 2200 and the initial value is today; a future date can be picked,
        // but the select listener rejects it.
        birthdayPicker.setRange(1800, 2200);
//当为true表示循环滚动
        birthdayPicker.setCyclic(true);
//是否能取消
        birthdayPicker.setCancelable(true);
//setTime为选中时初始值
        birthdayPicker.setTime(DateUtil.now());
    }

    @Override
    protected void bindListeners() {
        // Every new avatar URL, whether it comes from the avatar extra, the loaded profile or the
        // view model, is drawn as a circle and hides the camera icon.
        viewModel.avatarUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                GlideImageLoader.loadCircleUrl(context,url,binding.ivHead);
                binding.ivCamera.setVisibility(View.INVISIBLE);
            }
        });

        // Fills the form from a loaded profile. A blank avatar, nickname, birthday or description
        // leaves the current value, while gender and language level are always overwritten.
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                if(StringUtil.isNotEmpty(userInfoBean.getAvatar())){
                    // postValue delivers the value later on the main thread, so the avatarUrl
                    // observer above updates the image only after this callback returns.
                    viewModel.avatarUrl.postValue(userInfoBean.getAvatar());
                }
                if(StringUtil.isNotEmpty(userInfoBean.getNickName())){
                    binding.etNickName.setText(userInfoBean.getNickName());
                }
                int age = 0;
                if(StringUtil.isNotEmpty(userInfoBean.getBirthday())){
                    binding.tvBirthday.setText(userInfoBean.getBirthday());

                    // The age is the first element DateUtil.dateDifference returns for today and
                    // the birthday. A value below zero is shown as 0, and exactly 0 is raised to
                    // 1, so a result of 0 displays "1".
                    int[] difference = DateUtil.dateDifference(DateUtil.formatNow("yyyy-MM-dd"),userInfoBean.getBirthday());
                    age = difference[0];
                    if(age < 0){
                        age = 0;
                    }else {
                        if(age == 0){
                            age = 1;
                        }
                    }
                    binding.tvAge.setText(age+"");
                }
                // Any gender other than 0 is treated as female here, matching initData.
                if(userInfoBean.getGender() == 0){
                    binding.tvSex.setText("男");
                    gender = "0";
                }else {
                    binding.tvSex.setText("女");
                    gender = "1";
                }
                // The id is stored as a string built by concatenation, so after a load it is
                // non-null and the null check in onClick passes.
                viewModel.setLangLevelId(userInfoBean.getLangLevelId()+"");
                viewModel.setLangLevelName(userInfoBean.getLangLevelLabel());
                binding.tvLanguageLevel.setText(viewModel.getLangLevelName());
                if(StringUtil.isNotEmpty(userInfoBean.getSelfDesc())){
                    binding.etDes.setText(userInfoBean.getSelfDesc());
                }
            }
        });

        // Fires after a successful save: it shows a toast, stores a LoginBean carrying only the
        // new avatar and nickname, reloads it into MyApplication and closes this screen.
        viewModel.updatedUserInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                ToastUtils.showCustomToast("保存成功");
                LoginBean loginBean = new LoginBean();
                loginBean.setAvatar(userInfoBean.getAvatar());
                loginBean.setNickname(userInfoBean.getNickName());
                MyApplication.getInstance().saveLoginBean(loginBean);
                MyApplication.getInstance().loadLoginBean();
                finish();
            }
        });

        // Keeps the upload token and domain in preferences, where the crop branch of
        // onActivityResult reads "qiniuToken" back when uploading; the domain is stored with a
        // trailing slash appended.
        viewModel.qiniuToken.observe(this, new Observer<QiniuTokenBean>() {
            @Override
            public void onChanged(QiniuTokenBean qiniuTokenBean) {
                PrefsUtil.putString(context,"qiniuToken",qiniuTokenBean.getToken());
                PrefsUtil.putString(context,"qiniuDomain",qiniuTokenBean.getDomain() + "/");
            }
        });


    }

    /**
     * Opens the picker with the camera option, at most one image and single-select mode; its
     * result returns under REQUEST_CODE_SELECT_IMAGE.
     */
    public void openImagePicker() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 1);
        // select mode
        intent.putExtra("select_count_mode", 1);

        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // No selection, or an empty list, ends handling without cropping.
            if(pathList == null || pathList.size()< 1){
                return;
            }

            // Blocks the main thread for 200 ms before the cropper starts; an interruption is only
            // printed and does not stop the crop.
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only the first picked path is cropped, as a 1:1 rectangle; the cropper's result is
            // read back in the 203 branch below through CropImage.getActivityResult.
            CropImage.activity(ImageFileUtils.getImageUriByName(context,pathList.get(0)))
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1,1)
                    .start(this);
        }else if(requestCode == 203 && resultCode == RESULT_OK){
            // A crop result without extras uploads nothing.
            if (data.getExtras() != null) {
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                try {
                    // The cropped file is decoded, saved in the app directory under the current
                    // time in milliseconds, and uploaded under avatarPathPrefix plus a second time
                    // reading plus jpgExtension with the stored token. An IOException is printed
                    // and skips the upload.
                    String path = BitmapUtil.saveBitmapToAppDir(BitmapUtil.decodeSampledBitmap(resultUri.getPath()),""+System.currentTimeMillis());
                    viewModel.uploadAvatar(new File(path),QiniuUploader.avatarPathPrefix+System.currentTimeMillis()+QiniuUploader.jpgExtension, PrefsUtil.getString(context,"qiniuToken"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(requestCode == 200 && resultCode == 201){
            // Runs only when the level screen, started with request 200, answers with result 201.
            // The id, name and list position are stored so the next launch can preselect the same
            // row.
            viewModel.setLangLevelId(data.getStringExtra("langLevelId"));
            viewModel.setLangLevelName(data.getStringExtra("langLevelName"));
            viewModel.setLanguageSelectedPosition(data.getIntExtra("languageSelectedPosition",0));
            binding.tvLanguageLevel.setText(viewModel.getLangLevelName());
        }
    }


    @Override
    public void onClick(View v) {
        // Save path: checks nickname, then birthday, then language level, stopping at the first
        // missing one with a toast.
        if(v == binding.tvSave){
            String nickName = binding.etNickName.getText().toString();
            if(nickName.equals("")){
                ToastUtils.showCustomToast("请输入昵称");
                return;
            }

            String bth = binding.tvBirthday.getText().toString();
            if(bth.equals("")){
                ToastUtils.showCustomToast("请选择出生日期");
                return;
            }

            if(viewModel.getLangLevelId() == null){
                ToastUtils.showCustomToast("请选语言水平");
                return;
            }
            // With no avatar yet, an empty string is sent rather than null.
            String iconUrl = "";
            if(viewModel.avatarUrl.getValue() != null){
                iconUrl = viewModel.avatarUrl.getValue();
            }
            viewModel.updateUserInfo(iconUrl,nickName,bth,gender,viewModel.getLangLevelId(),binding.etDes.getText().toString());
        }else if(v == binding.rlLanguageLevel){
            // The current position is passed in so the level list can mark it; the choice comes
            // back through onActivityResult with request 200.
            Intent intent = new Intent(context, LanguagelevelSelectActivity.class);
            intent.putExtra("languageSelectedPosition",viewModel.getLanguageSelectedPosition());
            startActivityForResult(intent,200);
        }else if(v == binding.rlHead){
            // Both READ_MEDIA_IMAGES and CAMERA must already be granted to open the picker
            // directly. Otherwise an explanation dialog comes first, and the system request starts
            // only after the user confirms it.
            if(XXPermissions.isGranted(context, "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")) {
                openImagePicker();
            }else {
                RequestPermissionDialog dialog = new RequestPermissionDialog(context);
                dialog.showRequest("相册或相机权限说明","便于您成功更换头像，该功能需要打开您的相册或调用相机拍摄照片，请您确认授权，否则无法使用该功能", new RequestPermissionDialog.RequestPermissionListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        XXPermissions.with(context).permission("android.permission.READ_MEDIA_IMAGES").permission("android.permission.CAMERA")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        // Permanently denied permissions open the permission
                                        // settings page through startPermissionActivity; other
                                        // denials only show a failure toast.
                                        if (doNotAskAgain) {
                                            ToastUtils.showCustomToast("被永久拒绝授权，请手动授予权限");
                                            XXPermissions.startPermissionActivity(context,permissions);
                                        } else {
                                            ToastUtils.showCustomToast("获取权限失败");
                                        }
                                    }

                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        // A partial grant shows a toast and does not open the
                                        // picker.
                                        if (allGranted) {
                                            openImagePicker();
                                        }else{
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
        }else if(v == binding.tvNext){
            // Next path runs the same three checks as Save, then hands the form to
            // LableSelectActivity instead of saving it.
            String nickName = binding.etNickName.getText().toString();
            if(nickName.equals("")){
                ToastUtils.showCustomToast("请输入昵称");
                return;
            }

            String bth = binding.tvBirthday.getText().toString();
            if(bth.equals("")){
                ToastUtils.showCustomToast("请选择出生日期");
                return;
            }

            if(viewModel.getLangLevelId() == null){
                ToastUtils.showCustomToast("请选语言水平");
                return;
            }


            JSONObject jsonObject = new JSONObject();
            // The avatar key is left out entirely when no avatar URL exists.
            if(viewModel.avatarUrl.getValue() != null){
                jsonObject.put("avatar",viewModel.avatarUrl.getValue());
            }
            jsonObject.put("nickname",nickName);
            jsonObject.put("birthday",bth);
            // Gender here comes from the tvSex text, not from the gender field. Both are always
            // set together, so they agree: 男 gives "0" and anything else gives "1".
            jsonObject.put("gender",binding.tvSex.getText().toString().equals("男")?"0":"1");
            jsonObject.put("langLevelId",viewModel.getLangLevelId());
            jsonObject.put("selfDesc",binding.etDes.getText().toString());
            // mobile, unionId and verifyToken come straight from the launch extras through the
            // view model.
            jsonObject.put("mobile",viewModel.getPhone());
            jsonObject.put("unionId",viewModel.getUnionId());
            jsonObject.put("verifyToken",viewModel.getVerifyToken());
            String jsonString = jsonObject.toJSONString();

            launchActivity(new Intent(context, LableSelectActivity.class).putExtra("jsonString",jsonString));
        }else if(v == binding.rlBirthday){
            // Hides the keyboard opened for the nickname field before the picker is shown.
            KeyboardUtils2.hideKeyboard(context,binding.etNickName);
            birthdayPicker.show();
        }else if(v == binding.rlSex){
            // Each choice sets both the label and the gender code, then closes the dialog.
            SexSelectDialog dialog = new SexSelectDialog(context);
            dialog.showSexSelect("男", "女", new SexSelectDialog.SexSelectListener() {
                @Override
                public void onSelectSecond() {
                    binding.tvSex.setText("女");
                    gender = "1";
                    dialog.dismiss();
                }

                @Override
                public void onSelectFirst() {
                    binding.tvSex.setText("男");
                    gender = "0";
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Assigned in createContentView; every other method reaches the views through it.
     */
    ActivityUserInfoBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        // The load helper wraps the scroll view rather than the whole root.
        loadHelpView = new LoadHelpView(binding.scrollView);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // Only non-zero actions fetch a stored profile. The avatar extra is posted in either case,
        // and whichever avatarUrl value is delivered last is the one shown.
        if(viewModel.getAction() != 0){
            viewModel.loadUserInfo();
        }
        String avatar = getIntent().getStringExtra("avatar");
        if(StringUtil.isNotEmpty(avatar)){
            viewModel.avatarUrl.postValue(avatar);
        }
    }

    @Override
    protected void setupListeners() {
        binding.tvSave.setOnClickListener(this);
        binding.rlLanguageLevel.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.rlSex.setOnClickListener(this);
        binding.rlHead.setOnClickListener(this);
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date later than today gives a negative first element, so the toast shows and
                // neither field changes; a result of 0 shows age 1.
                String time = DateUtil.formatDate(date, "yyyy-MM-dd");
                int[] difference = DateUtil.dateDifference(DateUtil.formatNow("yyyy-MM-dd"),time);
                int age = difference[0];
                if(age < 0){
                    ToastUtils.showCustomToast("生日不能大于今天");
                    return;
                }else {
                    if(age == 0){
                        age = 1;
                    }
                }
                binding.tvAge.setText(age+"");
                binding.tvBirthday.setText(time);
            }
        });

        binding.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence src, int start, int before, int count) {
                // Shows the characters left out of 100, e.g. 30 typed characters give "70/100".
                binding.tvNum.setText(""+(100 - src.toString().length()) + "/100");
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {}
            @Override
            public void afterTextChanged(Editable arg0) {}
        });
    }

    @Override
    protected Class<UserInfoViewModel> getViewModelClass() {
        return UserInfoViewModel.class;
    }
}
