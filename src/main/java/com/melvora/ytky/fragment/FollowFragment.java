/*
 * Shows a paged list of users for a given user id and list type, with pull-to-refresh and
 * load-more. The constructor values are passed to FollowViewModel in initViews. initEvents loads
 * from offset 0, refresh reloads from 0, and load-more continues from viewModel.currentCount. Each
 * row shows avatar, nickname, language level and works count, plus a button styled by the item's
 * follow status. Tapping the button stores it in followButton and asks the view model to toggle.
 * The followResult observer then restyles that button and writes the new status back into
 * followList.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.FollowBean;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.databinding.FragmentFollowBinding;
import com.melvora.ytky.fragment.viewModel.FollowViewModel;
import com.app.util.GlideImageLoader;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

//FollowFragment 是特定于关注、粉丝列表的自定义 Fragment
public class FollowFragment extends ErshuBaseFragment<FollowViewModel> {

    /**
     * Set in createRootView; all view access in the other methods goes through it.
     */
    FragmentFollowBinding binding;

    //RecyclerView 的适配器
    private CommonAdapter adapter;


    /**
     * convert reads rows from this field by position, so it must always be the same list the
     * adapter holds. The follows observer keeps the two in step.
     */
    List<FollowBean.FollowListBean> followList = new ArrayList<>();


    /**
     * The button from the most recent tap. It stays null until a follow button is tapped, and a
     * result is always applied to the latest tapped button.
     */
    TextView followButton;

    private String userId;    // 用户 ID
    private String listType; // 列表类型

    // 构造函数用于接收传递的参数
    public FollowFragment(String userId, String listType) {
        // These values reach the view model only in initViews. The no-arg constructor leaves both
        // null.
        this.userId = userId;
        this.listType = listType;
    }

    /**
     * Ends both indicators because either a refresh or a load-more may be pending.
     */
    private void stopRefreshing() {

        binding.refreshLayout.finishRefresh();    // 结束下拉刷新
        binding.refreshLayout.finishLoadMore(); // 结束上拉加载
    }

    // 空构造函数，为了支持默认实例化
    public FollowFragment() {
    }


    /**
     * Besides inflating the layout, it wraps refreshLayout in a LoadHelpView and assigns it to the
     * inherited loadHelpView field.
     */
    @Override
    protected View createRootView() {

        binding = FragmentFollowBinding.inflate(getLayoutInflater()); //加载 ViewBinding，关联布局
        // 初始化 loadHelpView 在刷新的布局上，用于显示加载或错误界面
        loadHelpView = new LoadHelpView(binding.refreshLayout);

        return binding.getRoot();
    }

    /**
     * Clears loadingState before requesting the first page at offset 0 for the stored target id
     * and type.
     */
    @Override
    protected void initEvents() {
        //重置加载状态
        viewModel.loadingState.postValue(null);
        //调用 FollowViewModel 的 loadFollows 方法，根据当前 followType 加载数据。从第0条开始
        viewModel.loadFollows(viewModel.getTargetId(), 0, viewModel.getFollowType());

    }

    @Override
    protected void initData() {

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position2) {

            }
        });


        //设置下拉刷新 (Pull to Refresh) 和上拉加载 (Load More) 的事件监听器
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // The offset is viewModel.currentCount, which the view model maintains. If it is 20,
            // the next request starts at entry 20.
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                //上拉加载，当用户向上拉动时，加载更多的数据
                viewModel.loadFollows(viewModel.getTargetId(), viewModel.currentCount, viewModel.getFollowType());

            }

            // A refresh restarts at offset 0, and the follows observer replaces the whole list
            // with the result.
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                //重新加载数据, 用户的手指滑动到顶部向下滑动才会触发
                viewModel.loadFollows(viewModel.getTargetId(), 0, viewModel.getFollowType());

            }
        });
    }

    @Override
    protected Class<FollowViewModel> getViewModelClass() {
        return FollowViewModel.class;
    }

    @Override
    protected void initViews() {


        // Must run before any loadFollows call, since every load reads the id and type back from
        // the view model.
        viewModel.setTargetId(userId);
        viewModel.setFollowType(listType);


        // Rows come from the followList field, not from the adapter's own copy. position2 is also
        // passed to toggleFollow, so a result can find its row.
        adapter = new CommonAdapter<FollowBean.FollowListBean>(context, R.layout.item_follow, followList) {


            @Override
            public void convert(final BaseViewHolder holder, final int position2) {

                final FollowBean.FollowListBean item = followList.get(position2);
                //作用：用于显示关注或粉丝用户的头像 <ImageView .../>
                ImageView imageView = holder.getView(R.id.iv_head);
                //加载头像
                GlideImageLoader.loadCircleUrlWithError(context, item.getAvatar(), imageView, R.drawable.bg_circle_cccccc);

                //监听头像点击，点击进入用户的主页。
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OthersMainPageActivity.class);
                        // The user id is converted to a string for the profile screen extra.
                        intent.putExtra("userId", "" + item.getUserId());
                        startActivity(intent);
                    }
                });


                //姓名和语言等级
                TextView nameView = holder.getView(R.id.tv_name);
                nameView.setText(item.getNickName());
                //会员的昵称使用主题色
                if (item.getMemberLevel() > 0) {
                    nameView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    nameView.setTextColor(Color.parseColor("#ff27282e"));
                }
                holder.setText(R.id.tv_languageLevel, item.getLangLevelLabel());
                holder.setText(R.id.tv_worksCount, "作品数" + item.getWorksCount());


                //关注按钮：按关注状态设置文字和样式
                TextView followView = holder.getView(R.id.tv_follow);
                // Status mapping: 0 shows 关注 (follow), 1 shows 回关 (follow back), 2 shows 已关注
                // (following), and any other value shows 已互粉 (mutual). The first two use the
                // active style and the rest the grey one.
                if (item.getFollowStatus() == 0) {
                    followView.setText("关注");
                    followView.setTextColor(getResources().getColor(R.color.main_color));
                    followView.setBackgroundResource(R.drawable.follow_bg);
                } else if (item.getFollowStatus() == 1) {
                    followView.setText("回关");
                    followView.setTextColor(getResources().getColor(R.color.main_color));
                    followView.setBackgroundResource(R.drawable.follow_bg);
                } else if (item.getFollowStatus() == 2) {
                    followView.setText("已关注");
                    followView.setTextColor(Color.parseColor("#ffa7a7a7"));
                    followView.setBackgroundResource(R.drawable.unfollow_bg);
                } else {
                    followView.setText("已互粉");
                    followView.setTextColor(Color.parseColor("#ffa7a7a7"));
                    followView.setBackgroundResource(R.drawable.unfollow_bg);
                }

                followView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Remembered so the followResult observer can restyle exactly this view
                        // once the toggle answers.
                        followButton = followView; //记住被点击的按钮，结果回调时更新它

                        // The id is stringified. The row position travels with the request and
                        // comes back in FollowingBean.getPosition().
                        viewModel.toggleFollow(item.getUserId() + "", position2);
                    }
                });

            }
        };


        //设置下拉刷新和上拉加载
        binding.refreshLayout.setEnableRefresh(true); //使能下拉刷新
        // Both gestures are on; their listeners are registered in initData.
        binding.refreshLayout.setEnableLoadMore(true); //使能上拉加载
        //动画
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        //设置RecyclerView的排列方式
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached only after the layout manager is set, so the list lays out
        // vertically.
        binding.recycler.setAdapter(adapter);
    }


    @Override
    protected void initLayout() {
        // The field is reassigned before setData and notify, so convert and the adapter read the
        // same list.
        viewModel.follows.observe(this, new Observer<List<FollowBean.FollowListBean>>() {
            @Override
            public void onChanged(List<FollowBean.FollowListBean> follows) {

                followList = follows;
                adapter.setData(followList);
                adapter.notifyDataSetChanged();

            }
        });


        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // stopRefreshing runs only when loading posts true. False or other values leave
                // the indicators alone.
                if (loading) {
                    stopRefreshing();
                }
            }
        });


        viewModel.followResult.observe(this, new Observer<FollowingBean>() {
            @Override
            public void onChanged(FollowingBean followingBean) {
                // Same status-to-style mapping as convert, applied to the remembered followButton.
                if (followingBean.getStatus() == 0) {
                    followButton.setText("关注");
                    followButton.setTextColor(getResources().getColor(R.color.main_color));
                    followButton.setBackgroundResource(R.drawable.follow_bg);
                } else if (followingBean.getStatus() == 1) {
                    followButton.setText("回关");
                    followButton.setTextColor(getResources().getColor(R.color.main_color));
                    followButton.setBackgroundResource(R.drawable.follow_bg);
                } else if (followingBean.getStatus() == 2) {
                    followButton.setText("已关注");
                    followButton.setTextColor(Color.parseColor("#ffa7a7a7"));
                    followButton.setBackgroundResource(R.drawable.unfollow_bg);
                } else {
                    followButton.setText("已互粉");
                    followButton.setTextColor(Color.parseColor("#ffa7a7a7"));
                    followButton.setBackgroundResource(R.drawable.unfollow_bg);
                }

                // Writing the status back keeps the row correct when it is rebound after
                // scrolling. Without this, the old status would be redrawn.
                followList.get(followingBean.getPosition()).setFollowStatus(followingBean.getStatus());
            }
        });
    }



}
