/*
 * Shows message settings with six bound views, all of which send their clicks to onClick. onClick
 * chooses by the clicked view's id. The linear_tongzhishijianduan row opens TimeSettingActivity
 * and the linear_yinxiaoshezhi row opens AudioSettingActivity, both with no extras.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

public class MessageSettingActivity extends BaseActivity {
    @BindView(R.id.linear_tongzhishijianduan)
    LinearLayout linearTongzhishijianduan;
    @BindView(R.id.linear_yinxiaoshezhi)
    LinearLayout linearYinxiaoshezhi;
    @BindView(R.id.image_shengying)
    ImageView imageShengying;
    @BindView(R.id.linear_shengyi)
    LinearLayout linearShengyi;
    @BindView(R.id.image_zhendong)
    ImageView imageZhendong;
    @BindView(R.id.linear_zhengdong)
    LinearLayout linearZhengdong;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.message_settings));

    }

    @OnClick({R.id.linear_tongzhishijianduan, R.id.linear_yinxiaoshezhi, R.id.image_shengying, R.id.linear_shengyi, R.id.image_zhendong, R.id.linear_zhengdong})
    public void onClick(View view) {
        // The other four bound ids match no case, so clicking them does nothing here.
        switch (view.getId()) {
            case R.id.linear_tongzhishijianduan:
                // Passing a null Bundle means no extras reach the next screen.
                startActivity(null, TimeSettingActivity.class);
                break;
            case R.id.linear_yinxiaoshezhi:
                startActivity(null, AudioSettingActivity.class);
                break;
        }
    }
}
