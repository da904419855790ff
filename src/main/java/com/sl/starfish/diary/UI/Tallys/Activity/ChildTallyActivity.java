/*
 * Hosts the screen for entering one tally record: a ViewPager of loan, pay and income fragments
 * kept in step with a three-button radio group, an amount field driven by a custom keyboard panel,
 * and a date label. The date can be reset to today or picked through DatePickerUtil, and a picked
 * date arrives back as a DateEvent on EventBus. initView builds the pager and then calls initdate,
 * which fills the jsonDateObj that the tv_date click reads. Back first closes the keyboard panel
 * before leaving the screen.
 */
package com.sl.starfish.diary.UI.Tallys.Activity;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Tallys.Adapter.FragmentPageAdapter;
import com.sl.starfish.diary.UI.Tallys.Fragment.ChildIncomeFragment;
import com.sl.starfish.diary.UI.Tallys.Fragment.ChildLoanFragment;
import com.sl.starfish.diary.UI.Tallys.Fragment.ChildPayFragment;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.DateEvent;
import com.sl.starfish.diary.utils.DatePickerUtil;
import com.sl.starfish.diary.utils.KeyboardUtil;
import com.sl.starfish.diary.utils.MyKeyBoardView;
import com.sl.starfish.diary.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildTallyActivity extends BaseActivity {


    @BindView(R.id.tally_icon)
    ImageView mIcon;
    @BindView(R.id.tally_money)
    EditText mMoney;
    @BindView(R.id.btn_1)
    RadioButton btn1;
    @BindView(R.id.btn_2)
    RadioButton btn2;
    @BindView(R.id.btn_3)
    RadioButton btn3;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.remarks)
    EditText mRemarks;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboard_view;
    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.today)
    TextView mToday;

    /**
     * The order of mList fixes the page indices used below: 0 is loan, 1 is pay, 2 is income,
     * matching btn_1 to btn_3.
     */
    private FragmentPageAdapter mAdapter;
    private ChildLoanFragment mLoanFragment;
    private ChildPayFragment mPayFragment;
    private ChildIncomeFragment mIncomeFragment;
    private ArrayList<Fragment> mList = new ArrayList<>();

    private DatePickerUtil datePickerUtil;
    private JSONObject jsonDateObj;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_childtally;
    }

    /**
     * onStart runs on each return to the foreground, so the isRegistered check keeps the activity
     * from registering twice. It is unregistered only in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {

        mLoanFragment = new ChildLoanFragment();
        mPayFragment = new ChildPayFragment();
        mIncomeFragment = new ChildIncomeFragment();

        mList.add(mLoanFragment);
        mList.add(mPayFragment);
        mList.add(mIncomeFragment);

        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(),mList);
        mViewPager.setAdapter(mAdapter);
        // The screen opens on page 1, the pay fragment, and btn2 is checked so the radio group
        // shows the same page.
        mViewPager.setCurrentItem(1);
        btn2.setChecked(true);


        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.btn_1:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.btn_2:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.btn_3:
                        mViewPager.setCurrentItem(2);
                        break;

                }

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled fires repeatedly while the pager moves, so any amount already
                // typed is cleared as soon as the user starts switching pages.
                if (!TextUtils.isEmpty(mMoney.getText())) {
                    mMoney.getText().clear();
                }

            }

            // Child position of the radio group must be the RadioButton for that page, or the cast
            // throws. Checking it calls the group listener, which selects the same page again.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton)mRadiogroup.getChildAt(position)).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any change in scroll state, including the start of a drag, hides the keyboard
                // panel.
                ll_price_select.setVisibility(View.GONE);
            }

        });


        initdate();

    }

    /**
     * Builds the picker's date range and sets the label. today is final because the today click
     * listener below captures it.
     */
    private void initdate() {

        datePickerUtil = new DatePickerUtil(this);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date(System.currentTimeMillis());
        final String today   = sdf1.format(date);  //日期时间格式化输出

        String defaultDate = today;

        // startDate comes from TimeUtil.getDateBefore with an offset of 3 from now. endDate and
        // defaultDate are both today, so the picker's range ends on the current day.
        Date dateBefore = TimeUtil.getDateBefore(date, 3);
        String startDate = sdf1.format(dateBefore);

        String endDate =  today;

        jsonDateObj = new JSONObject();
        try {
            jsonDateObj.put("defaultDate",defaultDate);
            jsonDateObj.put("startDate",startDate);
            jsonDateObj.put("endDate",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvDate.setText(defaultDate);
        // Tapping today restores the value computed when the screen was built, not the time of the
        // tap.
        mToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDate.setText(today);
            }
        });

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {

        // keyboardUtil is a local captured by the listeners below, so one instance serves every
        // click and touch on the amount field.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
               ll_price_select.setVisibility(View.GONE);
            }
        });

        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                ll_price_select.setVisibility(View.GONE);

            }
        });

        // A click attaches the custom keyboard, gives the field focus and shows the panel that
        // holds the keyboard.
        mMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardUtil.attachTo(mMoney);

                mMoney.setFocusable(true);
                mMoney.setFocusableInTouchMode(true);
                mMoney.requestFocus();
                ll_price_select.setVisibility(View.VISIBLE);

            }
        });

        // Returning false leaves the touch unconsumed, so the field still gets its normal focus
        // and click handling after the keyboard is attached.
        mMoney.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                keyboardUtil.attachTo(mMoney);

                return false;
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Clicks arrive here through Butter Knife. The tally_money case does nothing, because the
     * amount field's behaviour comes from the listeners set in initData.
     */
    @OnClick({R.id.tally_money, R.id.tv_date, R.id.tally_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tally_money:
                break;
            case R.id.tv_date:
                datePickerUtil.showDatePicker(jsonDateObj.toString());

                break;
            case R.id.tally_finish:
                finish();
                break;
        }
    }


    /**
     * EventBus calls this with a picked date. The label shows the event's string form, produced by
     * concatenating it with an empty string.
     */
    @Subscribe
    public void onEvent(DateEvent event){
        tvDate.setText(event+"");

    }

    @Override
    public void onBackPressed() {
        // While the keyboard panel is open, back only closes it and the activity stays.
        if (ll_price_select.getVisibility() == View.VISIBLE){
            ll_price_select.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
