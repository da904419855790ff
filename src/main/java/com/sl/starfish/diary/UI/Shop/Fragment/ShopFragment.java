/*
 * Asks the presenter for the shop title and the category list as soon as the views are found; each
 * answer arrives later through showTitle or showCate. showCate builds a pager adapter over the
 * received list. That adapter makes one ChildShopFragment per category with that category's id and
 * names each tab from the category name. showCate then links the tabs to the pager.
 */
package com.sl.starfish.diary.UI.Shop.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Shop.contacts.ShopContact;
import com.sl.starfish.diary.UI.Shop.presenter.ShopPresenter;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.bean.ShopCateBean;
import com.sl.starfish.diary.bean.ShopTitleBean;
import com.sl.starfish.diary.utils.MyUtils;

import java.util.List;

/**
 * The assets (shop) tab: the shop's title and one tab per goods category, each tab's page listing
 * that category's goods.
 */
public class ShopFragment extends BaseFragment<ShopContact.view, ShopPresenter> implements ShopContact.view {

    private TextView title;
    private TabLayout tabs;
    private ViewPager pager;

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(mActivity);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        title = view.findViewById(R.id.shop_title);
        tabs = view.findViewById(R.id.shop_tabs);
        pager = view.findViewById(R.id.shop_pager);
        // Both requests go out from initView, so the views they fill are already found when the
        // answers come back.
        mPresenter.getTitle();
        mPresenter.getShopCate();
    }

    @Override
    public void showTitle(ShopTitleBean shopTitleBean) {
        title.setText(shopTitleBean.getTitle());
    }

    @Override
    public void showCate(final List<ShopCateBean> shopCateBeans) {
        // Child fragments, so each page lives and dies with this tab.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for a page it doesn't already hold, so
                // each category's fragment is made on demand.
                return ChildShopFragment.newInstance(shopCateBeans.get(position).getId());
            }

            @Override
            public int getCount() {
                // The count follows the list given to showCate; an empty list gives no pages and
                // no tabs.
                return shopCateBeans.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return shopCateBeans.get(position).getName();
            }
        });
        // The tabs take their titles from getPageTitle, so this call must follow setAdapter.
        tabs.setupWithViewPager(pager);
        // Runs after setupWithViewPager, so it sees the final set of tabs.
        MyUtils.dynamicSetTabLayoutMode(tabs);
    }
}
