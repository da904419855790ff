/*
 * Contract for the product list screen. The presenter reloads the list for an id, and the view
 * receives rows through showList and further rows through showListMore.
 */
package com.sl.starfish.diary.UI.Loan.contacts;

import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.base.BaseView;

import java.util.List;

public interface ListContact {
    interface view extends BaseView{
        void showList(List<ProductDetailBean> list);
        void showListMore(List<ProductDetailBean> list);
    }
    interface presenter{
        void refreshListList(int id);
    }

}
