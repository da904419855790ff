/*
 * Declares the contract between the account screen and its presenter: the presenter's totals
 * request, plus the view callbacks for totals, for per-month entries with their response count,
 * and for a failed refresh.
 */
package com.sl.starfish.diary.UI.Count.contacts;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.bean.CountChidListData;
import com.sl.starfish.diary.bean.CountData;

import java.util.List;

public interface CountContact {

    interface presenter {

        void getCountData();
    }

    interface view extends BaseFragmentView {

        void getCountDataSuccess(List<CountData> data);

        //获取二级条目的数据，下拉不刷新二级内容
        void getChildListDataSuccess(List<CountChidListData> countChidListData, int count);

        void refreshError();
    }
}
