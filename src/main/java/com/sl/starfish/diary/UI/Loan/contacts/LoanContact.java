/*
 * Contract for the loan home fragment. The presenter getters fetch sections such as banners, tabs,
 * index and float entries, alerts, a recommendation, a list id, and the bottom list and its title.
 * The view exposes Show, hide and success callbacks for these results. The perform methods take
 * tapped or chosen items. The view also offers toHtml, toList, toDetail and refreshComplete.
 */
package com.sl.starfish.diary.UI.Loan.contacts;

import com.sl.starfish.diary.UI.Loan.Bean.AlertBean;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;
import com.sl.starfish.diary.UI.Loan.Bean.BottomListTitle;
import com.sl.starfish.diary.UI.Loan.Bean.ListIdBean;
import com.sl.starfish.diary.UI.Loan.Bean.LoanFiveBean;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.base.BaseFragmentView;

import java.util.List;

public interface LoanContact {
    /**
     * Extends BaseFragmentView rather than the BaseView used by the detail and list contracts.
     */
    interface view extends BaseFragmentView {
        void ShowSeekBar(LoanFiveBean bean);

        void ShowBanner(List<BannerListItemBean> beanList);

        void ShowTab(List<BannerListItemBean> beanList);

        void ShowBottomListTitle(BottomListTitle bean);

        void ShowBottomList(List<ProductDetailBean> productDetailBeanList);

        void ShowAlert(List<AlertBean> alertBeans);

        void ShowFloat(LoanFiveBean bean);

        void ShowIndexs(LoanFiveBean bean);
        void hideFloat(  );
        void hideIndexs(  );
        void hideRecommend();
        void toHtml(String url, String title);
        void toList(int id, String name);
        void toDetail(int id);
        void getListIdSuccess(ListIdBean listIdBean);

        void refreshComplete();
    }

    interface presenter {
        void getBannerList();

        void getTabList();

        void getIndexs();

        void getFloat();

        void getAlert();

        /**
         * listId is an Integer, so callers can pass null here and in getBottomListTitle.
         */
        void getBottomList(Integer listId);

        void getRecommend();

        /**
         * Takes the whole alert list together with the index of the chosen entry.
         */
        void performAlert(List<AlertBean> alert,int position);

        void getBottomListTitle(Integer listId);

        /**
         * Takes a plain int id, so unlike the two Integer-taking methods it cannot receive null.
         */
        void LoadMore(int id);


        void performClick(BannerListItemBean bean);

        void performTopClick(BannerListItemBean bean);

        void performFive(LoanFiveBean bean);

        void performBottomListItem(String id);

        void getListId();

        void performBottomList(String id);
    }
}
