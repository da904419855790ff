package com.sl.starfish.diary.UI.Shop.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.ShopCateBean;
import com.sl.starfish.diary.bean.ShopTitleBean;

import java.util.List;

/**
 * Contract between the assets (shop) tab and its presenter: the title and the goods categories.
 */
public interface ShopContact {

    interface presenter {

        void getTitle();

        void getShopCate();
    }

    interface view extends BaseFragmentView {

        void showTitle(ShopTitleBean shopTitleBean);

        void showCate(List<ShopCateBean> shopCateBeans);
    }
}
