package com.sl.starfish.diary.UI.Tallys.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.TallyPayBean;

import java.util.List;

/**
 * Contract between the add-entry screen and its presenter.
 */
public interface ChildTallyContact {
    interface presenter {
        void getdata(int type );
        /**
         * The presenter parses uid and tid as integers; money, addtime and remark are passed on as
         * given.
         */
        void postPayData(String uid, String tid, String money, String addtime, String remark);
        void postLoanData(String uid, String tid, String money, String addtime, String remark);
        void postIncome(String uid, String tid, String money, String addtime, String remark);
    }

    interface view extends BaseFragmentView {


        void showPayData(List<TallyPayBean> dataBean);

        /**
         * Shows an error message from a failed post.
         */
        void ShowToast(String str);

    }
}
