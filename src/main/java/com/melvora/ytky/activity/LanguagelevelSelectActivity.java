/*
 * Shows language levels as a stack of inflated rows, with one row highlighted at a time. The
 * starting choice comes from the languageSelectedPosition extra and is kept in the view model.
 * Three fields remember the views of the highlighted row, so a tap can reset that row before
 * highlighting the tapped one. Pressing next returns result code 201 with the chosen level's id,
 * label and position on the launching intent, then finishes.
 */
package com.melvora.ytky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.LanguagelevelViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.LanguageLevelBean;
import com.melvora.ytky.databinding.ActivityLanguagelevelSelectBinding;

import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * 语言水平选择
 */
public class LanguagelevelSelectActivity extends ErshuBaseActivity<LanguagelevelViewModel> implements View.OnClickListener {


    ActivityLanguagelevelSelectBinding binding;
    /**
     * Filled by the languages observer; onClick indexes it with the selected position, so the list
     * must have arrived before next is pressed.
     */
    List<LanguageLevelBean> levelList;
    //选择的item
    LinearLayout ll_item;
    /**
     * iv1 and iv2 are the level icon and the radio icon of the same highlighted row as ll_item; a
     * tap swaps all three together.
     */
    ImageView iv1;
    ImageView iv2;

    @Override
    protected View createContentView() {
        binding = ActivityLanguagelevelSelectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llLayout);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // If the caller passes no position, the first level (index 0) starts selected.
        viewModel.setSelectedPosition(getIntent().getIntExtra("languageSelectedPosition", 0));
        binding.actionBar.titleText.setText("语言水平选择");
    }

    @Override
    protected void bindListeners() {
        viewModel.languages.observe(this, new Observer<List<LanguageLevelBean>>() {
            @Override
            public void onChanged(List<LanguageLevelBean> list) {
                levelList = list;
                addLevelItems(list);
            }
        });
    }

    /**
     * Builds one row per level from view_language_level and appends it to llParent. The row whose
     * index equals the view model's selected position is drawn highlighted, and its views are
     * stored in the fields.
     */
    private void addLevelItems(List<LanguageLevelBean> list) {

        for (int i = 0; i < list.size(); i++) {
            LanguageLevelBean bean = list.get(i);
            View view = View.inflate(context, R.layout.view_language_level, null);
            LinearLayout ll_item = view.findViewById(R.id.ll_item);
            TextView tv_position = view.findViewById(R.id.tv_position);
            // The row shows its zero-based index, so the first level shows "0".
            tv_position.setText("" + i);
            ImageView iv1 = view.findViewById(R.id.iv1);
            ImageView iv2 = view.findViewById(R.id.iv2);
            TextView tv_lable = view.findViewById(R.id.tv_lable);
            TextView tv_desc = view.findViewById(R.id.tv_desc);
            tv_lable.setText(bean.getLabel());
            tv_desc.setText(bean.getDescription());
            if (i == viewModel.getSelectedPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.language_level_select_bg_radius12));
                iv1.setBackground(getResources().getDrawable(R.drawable.ic_level_click));
                iv2.setBackground(getResources().getDrawable(R.drawable.ic_check_radio_click));
                this.ll_item = ll_item;
                this.iv1 = iv1;
                this.iv2 = iv2;
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.language_level_normal_bg_radius12));
                iv1.setBackground(getResources().getDrawable(R.drawable.ic_level_normal));
                iv2.setBackground(getResources().getDrawable(R.drawable.ic_check_radio_normal));
            }
            // Copies the loop index into an effectively final local so the click listener can
            // capture it.
            int finalI = i;
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the fields still point at the previous row here, so that row
                    // is reset first, then this row is highlighted, and only then are the fields
                    // moved to this row.
                    viewModel.setSelectedPosition(finalI);
                    LanguagelevelSelectActivity.this.ll_item.setBackground(getResources().getDrawable(R.drawable.language_level_normal_bg_radius12));
                    LanguagelevelSelectActivity.this.iv1.setBackground(getResources().getDrawable(R.drawable.ic_level_normal));
                    LanguagelevelSelectActivity.this.iv2.setBackground(getResources().getDrawable(R.drawable.ic_check_radio_normal));
                    ll_item.setBackground(getResources().getDrawable(R.drawable.language_level_select_bg_radius12));
                    iv1.setBackground(getResources().getDrawable(R.drawable.ic_level_click));
                    iv2.setBackground(getResources().getDrawable(R.drawable.ic_check_radio_click));
                    LanguagelevelSelectActivity.this.ll_item = ll_item;
                    LanguagelevelSelectActivity.this.iv1 = iv1;
                    LanguagelevelSelectActivity.this.iv2 = iv2;
                }
            });

            binding.llParent.addView(view);
        }
    }

    @Override
    protected void setupListeners() {
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected Class<LanguagelevelViewModel> getViewModelClass() {
        return LanguagelevelViewModel.class;
    }

    @Override
    protected void loadContent() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvNext) {
            // The caller gets result code 201. The id is turned into a string by appending an
            // empty string, so id 4 becomes "4". The position is also returned, so the caller can
            // pass it back in as the next starting choice.
            setResult(201, getIntent()
                    .putExtra("langLevelId", levelList.get(viewModel.getSelectedPosition()).getId() + "")
                    .putExtra("langLevelName", levelList.get(viewModel.getSelectedPosition()).getLabel())
                    .putExtra("languageSelectedPosition", viewModel.getSelectedPosition()));
            finish();
        }
    }
}
