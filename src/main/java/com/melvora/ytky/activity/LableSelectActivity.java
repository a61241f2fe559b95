/*
 * Lets the user pick topic tags in a two-column grid and then finishes sign-up with them. A JSON
 * string passed in the intent is kept in the view model. Tapping a tag flips the selected flag on
 * its bean and redraws only that cell. Tapping next parses the stored JSON, adds the ids of all
 * selected tags as classifyList and hands the object to the view model's login. A successful login
 * result is saved on the application, then WelcomeActivity is launched.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.LableSelectViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.CategoryBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.databinding.ActivityLableSelectBinding;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * 选择标签
 */
public class LableSelectActivity extends ErshuBaseActivity<LableSelectViewModel> implements View.OnClickListener {


    ActivityLableSelectBinding binding;

    private CommonAdapter adapter;

    /**
     * The categories observer replaces this field. convert and the item-click handler index into
     * it, so it must be the same list the adapter was given, or positions would not match.
     */
    List<CategoryBean> categories = new ArrayList<>();


    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("选择你喜欢的话题标签");
        viewModel.setJsonString(getIntent().getStringExtra("jsonString"));
        adapter = new CommonAdapter<CategoryBean>(context, R.layout.item_lable_select, categories) {

            @SuppressLint("NewApi")
            @Override
            public void convert(BaseViewHolder baseViewHolder, int position) {
                CategoryBean bean = categories.get(position);
                TextView textView = baseViewHolder.getView(R.id.tv_lable);
                textView.setText(bean.getLabelZh());
                // Selection state lives on the bean itself, so the redraw after notifyItemChanged
                // picks up the flipped flag and shows the selected or normal background and text
                // color.
                if (bean.isSelect()) {
                    textView.setBackground(getResources().getDrawable(R.drawable.lable_select_bg_radius16));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.lable_normal_bg_radius16));
                    textView.setTextColor(Color.parseColor("#27282E"));
                }
            }
        };

        // The grid is a fixed list: pull-to-refresh and load-more are both turned off.
        binding.recycler.setLoadMoreEnabled(false);
        binding.recycler.setRefreshEnabled(false);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        viewModel.categories.observe(this, new Observer<List<CategoryBean>>() {
            @Override
            public void onChanged(List<CategoryBean> list) {
                // The field and the adapter are both pointed at the new list, which keeps the
                // indices used by convert and onItemClick in step.
                categories = list;
                adapter.setData(categories);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loginResult.observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean loginBean) {
                MyApplication.getInstance().saveLoginBean(loginBean);
                launchActivity(new Intent(context, WelcomeActivity.class));
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v == binding.nextText) {
            // The intent's JSON is parsed again on each tap, so repeated taps start from the same
            // base payload instead of building on an earlier one.
            JSONObject jsonObject = JSON.parseObject(viewModel.getJsonString());
            JSONArray jsonArray = new JSONArray();
            categories.forEach(item -> {
                if (item.isSelect()) {
                    jsonArray.add(item.getId());
                }
            });
            // At least one tag must be chosen. With none, a toast repeats the page prompt and
            // login is not called.
            if (jsonArray.size() == 0) {
                ToastUtils.showCustomToast("选择你喜欢的话题标签");
                return;
            }
            // For example, if the tags with ids 3 and 7 are selected, classifyList becomes [3,7],
            // placed next to the fields already in the JSON; put overwrites any earlier
            // classifyList key.
            jsonObject.put("classifyList", jsonArray);
            viewModel.login(jsonObject);
        }
    }

    @Override
    protected View createContentView() {
        binding = ActivityLableSelectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.nextText.setOnClickListener(this);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Toggles the tapped tag's flag and redraws only its cell; the flag is read again
                // when next is pressed.
                CategoryBean bean = categories.get(pos);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                adapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    protected Class<LableSelectViewModel> getViewModelClass() {
        return LableSelectViewModel.class;
    }

    @Override
    protected void loadContent() {

    }
}
