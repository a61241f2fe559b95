/*
 * Full-screen image viewer: takes a list of image strings and a start index from the intent, pages
 * through them in a ViewPager, and keeps a 1-based "n/total" counter in step with the page. The
 * list and index survive recreation through onSaveInstanceState and are restored in onCreate
 * before super.onCreate, so initData falls back to the intent only when nothing was saved. A tap
 * on an image or the back key closes the viewer.
 */
package com.melvora.ytky.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.activity.viewModel.TempViewModel;
import com.melvora.ytky.adapter.Pictureference_Adapter;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityPictureReferenceBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PictureReference_Activity extends ErshuBaseActivity<TempViewModel> {
    ActivityPictureReferenceBinding binding;
    ArrayList<String> imageList;
    int position;
    Pictureference_Adapter pictureAdapter;


    @Override
    protected void initData() {
        // Restored state takes priority over the intent; without the null check, a recreated
        // viewer would jump back to the intent's start page.
        if (imageList == null) {
            imageList = getIntent().getStringArrayListExtra("pictureReference");
            position = getIntent().getIntExtra("position", 0);
        }
        // position + 1 is added as numbers before the string join, so index 2 of 5 shows 3/5, not
        // 21/5.
        binding.tvTable.setText(position + 1 + "/" + imageList.size());
        pictureAdapter = new Pictureference_Adapter(context, imageList);
        binding.vpPicture.setAdapter(pictureAdapter);
        binding.vpPicture.setCurrentItem(position);
    }

    @Override
    protected void setupListeners() {
        binding.vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field, so the field is set explicitly, and that
                // is what gets saved on rotation.
                PictureReference_Activity.this.position = position;
                binding.tvTable.setText(position + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // pictureAdapter is created in initData, so initData must have run before this method.
        pictureAdapter.setTapListener(new Pictureference_Adapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTapped() {
                finish();
                onFinish();
            }

        });
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityPictureReferenceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected Class<TempViewModel> getViewModelClass() {
        return TempViewModel.class;
    }

    @Override
    protected void loadContent() {
    }


    @Override
    public boolean handleBack() {
        finish();
        return true;
    }

    /**
     * 是否拦截返回键单击事件
     */

    @Override
    public boolean shouldInterceptKeyUp() {
        return true;
    }

    @Override
    public boolean handleBackClick() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before content is added; keeping this
        // ahead of super.onCreate meets that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Read before super.onCreate so that whenever initData runs it finds the restored list and
        // skips the intent.
        if (savedInstanceState != null) {
            imageList = savedInstanceState.getStringArrayList("imags");
            position = savedInstanceState.getInt("position");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key imags must match the one read in onCreate.
        outState.putStringArrayList("imags", imageList);
        outState.putInt("position", position);
    }
}
