/*
 * Opens a screen that only inflates the sound effect settings layout and titles it, and reads
 * nothing from the bundle.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

public class AudioSettingActivity extends BaseActivity {
    @Override
    protected int getViewId() {
        return R.layout.activity_audio_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.sound_effect_settings));
    }
}
