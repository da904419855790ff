/*
 * Loads each section of the loan screen from ApiFactory and hands the results to the
 * LoanContact.view: the list id, the bottom product list and its title, banners, tabs, three
 * position slots and alerts. Each load goes through HttpUtil.toSubscribe with a ProgressSubscribe
 * built on the stored context. Tap handlers first send a counting request whose result is ignored,
 * then route the user. A non-empty URL opens a web page; otherwise a positive product id opens a
 * detail page; otherwise a positive list id opens a list; otherwise a short toast is shown. The
 * only mutable state is pagaSize, which LoadMore enlarges.
 */
package com.sl.starfish.diary.UI.Loan.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sl.starfish.diary.UI.Loan.Bean.AlertBean;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;
import com.sl.starfish.diary.UI.Loan.Bean.BottomListTitle;
import com.sl.starfish.diary.UI.Loan.Bean.ListIdBean;
import com.sl.starfish.diary.UI.Loan.Bean.LoanFiveBean;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.LoanContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class LoanPresenter extends BasePresenter<LoanContact.view>implements LoanContact.presenter{

    /**
     * Read only by LoadMore. It starts at 10 and grows by 10 on each LoadMore call. Nothing in
     * this class resets it, and it is public, so other code can change it.
     */
    public  int pagaSize=10;
    private Context mContext;

    /**
     * The context feeds every ProgressSubscribe and every toast. The view itself comes from
     * BasePresenter through getView().
     */
    public LoanPresenter(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void getListId() {
        // Uses the fixed arguments 1 and 10. A failure leaves the view unchanged, because _onError
        // is empty.
        Observable<HttpResult<ListIdBean>> listID = ApiFactory.getInstance().getListID(1, 10);
        // Every load in this class passes true, the view and FragmentEvent.DESTROY, which is the
        // rxlifecycle event for the fragment's teardown. The counting calls further down pass
        // false instead.
        HttpUtil.getInstance().toSubscribe(listID, new ProgressSubscribe<ListIdBean>(mContext) {
            @Override
            protected void _onNext(ListIdBean listIdBean) {
                 getView().getListIdSuccess(listIdBean);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }





    @Override
    public void getBottomList(Integer listId) {
        // Always sends 10 as the last argument and neither reads nor resets pagaSize. Only
        // LoadMore asks for a larger list.
        Observable<HttpResult<List<ProductDetailBean>>> bottomList = ApiFactory.getInstance().getBottomList(listId, 1,10);
        HttpUtil.getInstance().toSubscribe(bottomList, new ProgressSubscribe<List<ProductDetailBean>>(mContext) {
            @Override
            protected void _onNext(List<ProductDetailBean> productDetailBeans) {
                   getView().ShowBottomList(productDetailBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);

    }

    @Override
    public void getBottomListTitle(Integer listId) {
        // Sends the result to ShowBottomListTitle. It is a separate request from getBottomList, so
        // the title and the list can arrive in either order.
        Observable<HttpResult<BottomListTitle>> bottomListTitle = ApiFactory.getInstance().getBottomListTitle(listId);
        HttpUtil.getInstance().toSubscribe(bottomListTitle, new ProgressSubscribe<BottomListTitle>(mContext) {
            @Override
            protected void _onNext(BottomListTitle bottomListTitle) {
                 getView().ShowBottomListTitle(bottomListTitle);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getBannerList() {
        // Uses the same endpoint as getTabList; only the first argument differs (1 here, 2 there).
        // The result goes to ShowBanner.
        Observable<HttpResult<List<BannerListItemBean>>> banner_list = ApiFactory.getInstance().getBannerList(1, 0,10);
        HttpUtil.getInstance().toSubscribe(banner_list, new ProgressSubscribe<List<BannerListItemBean>>(mContext) {
            @Override
            protected void _onNext(List<BannerListItemBean> bannerListItemBeans) {
                    getView().ShowBanner(bannerListItemBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getTabList() {
        // The first argument is 2 here and the result goes to ShowTab. The other arguments match
        // getBannerList.
        Observable<HttpResult<List<BannerListItemBean>>> banner_list = ApiFactory.getInstance().getBannerList(2, 0, 10);
        HttpUtil.getInstance().toSubscribe(banner_list, new ProgressSubscribe<List<BannerListItemBean>>(mContext) {
            @Override
            protected void _onNext(List<BannerListItemBean> bannerListItemBeans) {
                     getView().ShowTab(bannerListItemBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getRecommend() {
        // getRecommend, getIndexs and getFloat all call getPosition and differ only in its
        // argument (2, 3, 4) and in the view methods they call. Unlike the other loads, a failure
        // in these three hides the matching section.
        Observable<HttpResult<LoanFiveBean>> position = ApiFactory.getInstance().getPosition(2);
        HttpUtil.getInstance().toSubscribe(position, new ProgressSubscribe<LoanFiveBean>(mContext) {
            @Override
            protected void _onNext(LoanFiveBean loanFiveBeans) {
                    getView().ShowSeekBar(loanFiveBeans);
            }

            @Override
            protected void _onError(String message) {
                getView().hideRecommend();
            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getIndexs() {
        Observable<HttpResult<LoanFiveBean>> position = ApiFactory.getInstance().getPosition(3);
        HttpUtil.getInstance().toSubscribe(position, new ProgressSubscribe<LoanFiveBean>(mContext) {
            @Override
            protected void _onNext(LoanFiveBean loanFiveBean) {
                    getView().ShowIndexs(loanFiveBean);
            }

            @Override
            protected void _onError(String message) {
                getView().hideIndexs();
            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getFloat() {
        Observable<HttpResult<LoanFiveBean>> position = ApiFactory.getInstance().getPosition(4);
        HttpUtil.getInstance().toSubscribe(position, new ProgressSubscribe<LoanFiveBean>(mContext) {
            @Override
            protected void _onNext(LoanFiveBean loanFiveBean) {
                    getView().ShowFloat(loanFiveBean);
            }

            @Override
            protected void _onError(String message) {
                getView().hideFloat();

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getAlert() {
        // Requests with the fixed argument 5 and passes the whole list to ShowAlert. performAlert
        // later reads an entry from that list by its position.
        Observable<HttpResult<List<AlertBean>>> alert = ApiFactory.getInstance().getAlert(5);
        HttpUtil.getInstance().toSubscribe(alert, new ProgressSubscribe<List<AlertBean>>(mContext) {
            @Override
            protected void _onNext(List<AlertBean> alertBeans) {
                    getView().ShowAlert(alertBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void LoadMore(int id) {
        // Grows the size before sending, so from the initial 10 the first call asks for 20 and the
        // second for 30. The second argument stays 1, so each call repeats the request with a
        // larger size instead of moving to another page.
        pagaSize+=10;
        Observable<HttpResult<List<ProductDetailBean>>> bottomList = ApiFactory.getInstance().getBottomList(id, 1, pagaSize);
        HttpUtil.getInstance().toSubscribe(bottomList, new ProgressSubscribe<List<ProductDetailBean>>(mContext) {
            @Override
            protected void _onNext(List<ProductDetailBean> productDetailBeans) {
                 getView().ShowBottomList(productDetailBeans);
                 // refreshComplete runs on both success and failure, so the view's refresh state
                 // ends either way.
                 getView().refreshComplete();
            }

            @Override
            protected void _onError(String message) {
                getView().refreshComplete();
            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void performAlert(List<AlertBean> alertBeans, int position) {
        // Reports the tapped alert's id through indexCount with false passed to toSubscribe, and
        // ignores the result. The routing below does not depend on that request. position must be
        // a valid index into alertBeans, or get throws IndexOutOfBoundsException before anything
        // is sent.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().indexCount(Integer.valueOf(alertBeans.get(position).getId()));
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }
        },false,getView(), FragmentEvent.DESTROY);
        // The routing checks run in a fixed order. Example: URL empty, product id 0, list id 7
        // gives toList(7, name). The same bean with product id 3 would give toDetail(3) and never
        // reach the list check.
        if(!TextUtils.isEmpty(alertBeans.get(position).getUrl())){
            getView().toHtml(alertBeans.get(position).getUrl(),alertBeans.get(position).getName());
        }else if(Integer.valueOf(alertBeans.get(position).getProductId())>0){
            getView().toDetail(Integer.valueOf(alertBeans.get(position).getProductId()));
        }else if(Integer.valueOf(alertBeans.get(position).getListId())>0){
            getView().toList(Integer.valueOf(alertBeans.get(position).getListId()),alertBeans.get(position).getName());
        }else{
            // Reached only when the URL is empty and neither the product id nor the list id is
            // positive.
            ToastUtil.showShort(mContext,"暂无数据");
        }
    }

    @Override
    public void performFive(LoanFiveBean bean) {
        // Same count-then-route steps as performAlert, but for a single LoanFiveBean, so there is
        // no index to check.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().indexCount(Integer.valueOf(bean.getId()));
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }
        },false,getView(), FragmentEvent.DESTROY);
        if(!TextUtils.isEmpty(bean.getUrl())){
            getView().toHtml(bean.getUrl(),bean.getName());
        }else if(Integer.valueOf(bean.getProductId())>0){
            getView().toDetail(Integer.valueOf(bean.getProductId()));
        }else if(Integer.valueOf(bean.getListId())>0){
            getView().toList(Integer.valueOf(bean.getListId()),bean.getName());
        }else{
            ToastUtil.showShort(mContext,"暂无数据");
        }
    }

    @Override
    public void performClick(BannerListItemBean bean) {
        // Counts through homeCenterPage, because top is false, using the bean's int id turned into
        // a string. The routing then uses the bean's int ids directly, so no parsing happens in
        // this method.
        performDoneClick(false,Integer.toString(bean.getId()));
        if(!TextUtils.isEmpty(bean.getUrl())){
            getView().toHtml(bean.getUrl(),bean.getName());
        }else if(bean.getProductId()>0){
            getView().toDetail(bean.getProductId());
        }else if(bean.getListId()>0){
            getView().toList(bean.getListId(),bean.getName());
        }else{
            ToastUtil.showShort(mContext,"暂无数据");
        }
    }

    @Override
    public void performBottomList(String id) {
        // Counts the tap through homePage, then opens the detail page. id must be a decimal
        // integer string; otherwise Integer.valueOf throws NumberFormatException after the request
        // has already been sent.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().homePage(id);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }
        },false,getView(), FragmentEvent.DESTROY);

        getView().toDetail(Integer.valueOf(id));

    }

    @Override
    public void performBottomListItem(String id) {
        // Sends the same homePage count as performBottomList but does not navigate.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().homePage(id);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }
        },false,getView(), FragmentEvent.DESTROY);

    }

    @Override
    public void performTopClick(BannerListItemBean bannerListItemBean) {
        // Counts through homeTopPage, because top is true, then uses the same URL, product, list,
        // toast order as performClick.
        performDoneClick(true,Integer.toString(bannerListItemBean.getId()));
        if(!TextUtils.isEmpty(bannerListItemBean.getUrl())){
            getView().toHtml(bannerListItemBean.getUrl(),bannerListItemBean.getName());
        }else if(bannerListItemBean.getProductId()>0){
            getView().toDetail(bannerListItemBean.getProductId());
        }else if(bannerListItemBean.getListId()>0){
            getView().toList(bannerListItemBean.getListId(),bannerListItemBean.getName());
        }else{
            ToastUtil.showShort(mContext,"暂无数据");
        }

    }

    /**
     * top=true posts to homeTopPage and false to homeCenterPage. Both pass false to toSubscribe
     * and ignore the result.
     */
    private void performDoneClick(boolean top, String id) {
        if(top){
            Observable<HttpResult<String>> observable = ApiFactory.getInstance().homeTopPage(id);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
                @Override
                protected void _onNext(String s) {

                }

                @Override
                protected void _onError(String message) {

                }
            },false,getView(), FragmentEvent.DESTROY);
        }else{
            Observable<HttpResult<String>> observable = ApiFactory.getInstance().homeCenterPage(id);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
                @Override
                protected void _onNext(String s) {

                }

                @Override
                protected void _onError(String message) {

                }
            },false,getView(), FragmentEvent.DESTROY);
        }
    }

}
