package com.sl.starfish.diary.UI.Shop.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.GoodsBean;

import java.util.List;

/**
 * Contract between one goods category page and its presenter.
 */
public interface ChildShopContact {

    interface presenter {

        /**
         * Fetches page {@code page} (1-based) of the goods in category {@code id}.
         */
        void getGoods(String id, int page);
    }

    interface view extends BaseFragmentView {

        void showGoods(List<GoodsBean> goodsBeans);

        /**
         * Ends the pull-down or pull-up indicator, after success or failure.
         */
        void refreshComplete();
    }
}
