/*
 * Switches a TabLayout between scrollable and fixed mode by comparing the summed width of its
 * children with the screen width. It also returns the screen width from the application context
 * and an activity's root content view.
 */
package com.sl.starfish.diary.utils;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.sl.starfish.diary.MainApplication;

public class MyUtils {

    /**
     * 如果所有tab宽度大于屏幕，则设置tablayout模式为scrollable,否则为fixed
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabWidth = calculateTabWidth(tabLayout);
        if (tabWidth > getScreenWith()) {
            //设置tab模式为可滚动
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            //设置tab模式为自动填充
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    /**
     * 计算所有tab的宽度总合
     */
    private static int calculateTabWidth(TabLayout tabLayout) {
        int tabWidth = 0;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final View view = tabLayout.getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each child reports its natural,
            // unconstrained width.
            view.measure(0, 0);
            tabWidth += view.getMeasuredWidth();
        }
        return tabWidth;
    }

    /**
     * 获取设备的屏幕宽度
     */
    public static int getScreenWith() {
        // Width is in pixels, taken from the application's display metrics rather than from any
        // one activity.
        return MainApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取activity的根部局
     */
    public static View getRootView(Activity context) {
        // Returns the first child of the content frame, i.e. the view set by setContentView, or
        // null when it has no children.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }
}
