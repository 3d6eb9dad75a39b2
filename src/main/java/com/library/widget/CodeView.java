/*
 * A countdown button built on a text view. start() disables the view, loads totalTimes into
 * residualTime and posts the first tick after during ms. Each tick runs changeStatus, which
 * decrements residualTime. While the value is positive, the tick shows it in seconds in a fixed
 * colour and reposts itself. Once it reaches zero or below, the tick re-enables the view and
 * restores the text and colours captured at construction. setRest forces that end state on the
 * next tick.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.library.R;
import com.library.utils.StringUtil;

/**
 * 验证码控件
 */
public class CodeView extends AppCompatTextView {


    private Context mContext;
    private long totalTimes = 60; //总的发送时间，单位：s
    private long during = 1000; //每次发送间隔，单位：ms
    private ColorStateList textColor;
    private LinearGradient linearGradient;
    private long residualTime; //剩余时间
    private String srcStr;
    private Handler handler;
    private Runnable runnable;

    private String residualTimeText = "";



    public CodeView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // Text and colours are captured once, from the constructor's attributes, and restored when
        // a countdown ends; text set later through setText is not captured.
        srcStr = getText() + "";
        textColor = getTextColors();
        mContext = context;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                changeStatus();
            }
        };
    }


    /**
     * With residualTime at 0, the posted tick decrements it to -1 and takes the restore branch,
     * ending the countdown at once.
     */
    public void setRest() {
        residualTime = 0;
        handler.postDelayed(runnable, 0);
    }

    private void changeStatus() {
        residualTime--;
        // This passes only positive values: after start() with 60, ticks show 59s down to 1s, and
        // the tick that reaches 0 restores the view.
        if (residualTime != 0 && residualTime >= 0) {
            if (StringUtil.isEmpty(residualTimeText)) {
                setText(residualTime + "s");
            } else {
                try {
                    // residualTimeText is used as a format pattern whose argument is, for example,
                    // "59s"; if formatting throws, the text is used as a plain prefix instead.
                    setText(String.format(residualTimeText, residualTime + "s"));
                } catch (Exception e) {
                    setText(residualTimeText + residualTime + "s");
                }
            }

            setTextColor(mContext.getResources().getColor(R.color.color_99));
            handler.postDelayed(runnable, during);
        } else {
            setEnabled(true);
            setText(srcStr);
            setTextColor(textColor);
        }
    }


    /**
     * 开始计时
     */
    public void start() {
        // The first tick comes during ms later and already shows totalTimes minus one.
        residualTime = totalTimes;
        // A tick still pending from an earlier run or a reset is dropped, so only one chain runs.
        handler.removeCallbacks(runnable);
        // Disabled while counting so taps do nothing; changeStatus re-enables it at the end.
        setEnabled(false);
        handler.postDelayed(runnable, during);
    }

    public void setResidualTimeText(String text) {
        residualTimeText = text;
    }
}
