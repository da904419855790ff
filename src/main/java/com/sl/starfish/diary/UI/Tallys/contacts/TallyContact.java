/*
 * Pairs the home-page presenter calls with the view callbacks that deliver their results: token,
 * device activation and the entry list.
 */
package com.sl.starfish.diary.UI.Tallys.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.bean.TokenBean;

import java.util.List;

public interface TallyContact {
    interface presenter {
        void getToken();
        /**
         * The fragment passes the stored token, with 1 on start and 0 on destroy.
         */
        void active(int channel, String token,int isactive);
        /**
         * The presenter always asks for page 1 with 30 entries.
         */
        void getindexdata(String userid);
    }

    interface view extends BaseFragmentView {
        void showIndexBean(List<IndexBean> indexBeans);
        void getTokenSuccess(TokenBean token);
        void getIndexError();
    }
}
