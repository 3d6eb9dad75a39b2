/*
 * Binds the message settings screen's six views into the activity's fields and gives each one a
 * debouncing click listener that calls the activity's onClick with the clicked view. Each view is
 * also kept in its own field here. unbind clears the activity's fields first, so it needs these
 * copies to detach the listeners. A binding can be unbound only once, and a second unbind throws.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    private MessageSettingActivity target;

    /**
     * Each of these six fields holds one bound view from construction until unbind, and they are
     * used only to remove that view's listener.
     */
    private View view7f0902bf;
    private View view7f0902c3;
    private View view7f09020c;
    private View view7f0902ba;
    private View view7f090212;
    private View view7f0902c4;

    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set, or the first lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it, and each listener forwards
     * straight to target.onClick.
     */
    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        // If any lookup or cast fails, the constructor throws at that point, and the views bound
        // before it keep their fields and listeners.
        view = Utils.findRequiredView(source, R.id.linear_tongzhishijianduan, "field 'linearTongzhishijianduan' and method 'onClick'");
        target.linearTongzhishijianduan = Utils.castView(view, R.id.linear_tongzhishijianduan, "field 'linearTongzhishijianduan'", LinearLayout.class);
        view7f0902bf = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_yinxiaoshezhi, "field 'linearYinxiaoshezhi' and method 'onClick'");
        target.linearYinxiaoshezhi = Utils.castView(view, R.id.linear_yinxiaoshezhi, "field 'linearYinxiaoshezhi'", LinearLayout.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ImageViews get the same handler as the rows, and onClick decides what to do from the
        // view's id.
        view = Utils.findRequiredView(source, R.id.image_shengying, "field 'imageShengying' and method 'onClick'");
        target.imageShengying = Utils.castView(view, R.id.image_shengying, "field 'imageShengying'", ImageView.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_shengyi, "field 'linearShengyi' and method 'onClick'");
        target.linearShengyi = Utils.castView(view, R.id.linear_shengyi, "field 'linearShengyi'", LinearLayout.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_zhendong, "field 'imageZhendong' and method 'onClick'");
        target.imageZhendong = Utils.castView(view, R.id.image_zhendong, "field 'imageZhendong'", ImageView.class);
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_zhengdong, "field 'linearZhengdong' and method 'onClick'");
        target.linearZhengdong = Utils.castView(view, R.id.linear_zhengdong, "field 'linearZhengdong'", LinearLayout.class);
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so this.target can be cleared first, which marks the binding as
        // used before its fields are reset.
        MessageSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearTongzhishijianduan = null;
        target.linearYinxiaoshezhi = null;
        target.imageShengying = null;
        target.linearShengyi = null;
        target.imageZhendong = null;
        target.linearZhengdong = null;

        // Listeners are removed through the stored views because the activity's fields were
        // already set to null above. Each view is then set to null so the binding holds no views.
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
