/*
 * On opening, both 24-hour pickers show the stored start and end hours, or 8 and 22 when none are
 * stored, with minutes at 0. Save writes both hours back through Hawk and closes the screen;
 * leaving any other way keeps the old values.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import cn.torratro.merchant.R;

/**
 * 通知时间段: the hours in which message notifications may sound, kept on the device.
 */
public class TimeSettingActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_time_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.notification_period);
        final TimePicker start = findViewById(R.id.tp_start);
        final TimePicker end = findViewById(R.id.tp_end);
        start.setIs24HourView(true);
        end.setIs24HourView(true);
        start.setHour(Hawk.get("notify_start_hour", 8));
        start.setMinute(0);
        end.setHour(Hawk.get("notify_end_hour", 22));
        end.setMinute(0);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hours are stored: a start picked as 8:30 is saved as 8 and reopens as 8:00.
                Hawk.put("notify_start_hour", start.getHour());
                Hawk.put("notify_end_hour", end.getHour());
                finish();
            }
        });
    }
}
