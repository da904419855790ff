package com.sl.starfish.diary.UI.Tallys.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.TallyPayBean;

import java.util.List;

/**
 * Contract between the add-entry screen and its presenter.
 */
public interface ChildTallyContact {
    interface presenter {
        void getdata(int page );
        /**
         * The presenter parses title and type as integers; from, addtime and des are passed on as
         * given.
         */
        void postPayData(String title, String type, String from, String addtime, String des);
        void postLoanData(String title, String type, String from, String addtime, String des);
        void postIncome(String title, String type, String from, String addtime, String des);
    }

    interface view extends BaseFragmentView {


        void showPayData(List<TallyPayBean> dataBean);

        /**
         * Shows an error message from a failed post.
         */
        void ShowToast(String str);

    }
}
