/*
 * Feeds banner images to a ViewPager and makes them loop when there are two or more, by reporting
 * Integer.MAX_VALUE as the count and mapping each page position back into the list with a modulo.
 * Every page inflates a fresh item_banner_iv view and loads the banner URL with rounded corners
 * through GlideImageLoader. Clicks are forwarded to an optional listener.
 */
package com.melvora.ytky.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvora.ytky.R;
import com.melvora.ytky.bean.HomeBannerBean;
import com.app.util.GlideImageLoader;

import java.util.List;

public class HomeBanner_Adapter extends PagerAdapter {
    Context context;
    List<HomeBannerBean> banners;
    OnBannerClickListener clickListener;

    public HomeBanner_Adapter(Context context, List<HomeBannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // With zero or one banner the real size is returned, so a single banner does not scroll.
        // For two or more, the huge count lets the pager keep swiping forward.
        if (banners.size() < 2) {
            return banners.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_banner_iv, null);
        ImageView iv = view.findViewById(R.id.iv);
        // For example, with 3 banners, position 7 gives 7 % 3 = 1, the second banner.
        HomeBannerBean banner = banners.get(position % banners.size());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener gets the raw pager position, which can be far larger than the
                    // list size, together with the already-resolved banner. The listener field is
                    // read at click time, so setting it after pages exist still works.
                    clickListener.onBannerClick(position, banner);
                }
            }
        });
        GlideImageLoader.loadRoundedUrl(context, banner.getUrl(), iv, 20);
        container.addView(view);
        return view;
    }

    public OnBannerClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position, HomeBannerBean bean);
    }
}
