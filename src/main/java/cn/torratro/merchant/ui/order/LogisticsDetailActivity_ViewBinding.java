/*
 * Looks up LogisticsDetailActivity's nine view fields by id in a source view, casting each one to
 * its declared type, and clears them again in unbind. It attaches no click listeners, so the
 * binding refers to the activity only through its target field.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set. An id that is
    // absent or a view of the wrong type makes the lookup throw, naming the field given in the
    // description string.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llReceivedRoot = Utils.findRequiredViewAsType(source, R.id.ll_received_root, "field 'llReceivedRoot'", LinearLayout.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", NestedScrollView.class);
    // The refresh layout is bound as SmartRefreshLayout, so the view with this id in the layout
    // must be of that type or a subclass of it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // Throws on a second call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code in the activity that uses them must
    // not run once the binding is unbound.
    target.tvName = null;
    target.iv_country = null;
    target.tvCountry = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llReceivedRoot = null;
    target.rvLogistics = null;
    target.svRoot = null;
    target.mRefreshLayout = null;
  }
}
