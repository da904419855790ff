/*
 * Contract between the product detail screen, which shows one product, and its presenter, which
 * loads that product by id and applies by URL.
 */
package com.sl.starfish.diary.UI.Loan.contacts;

import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.base.BaseView;

public interface DetailContact {
    interface view extends BaseView{
        void showDetail(ProductDetailBean bean);
    }

    interface presenter{
        void getDetail(int id);
        void performApply(String url);
    }
}
