/*
 * Finds the five views of one system-message row inside its item view and stores them on the
 * holder, which build then fills and wires for clicks. unbind releases them and can run only once.
 */
package cn.torratro.merchant.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHolder target;

  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the view to exist in the row layout with the stated type; otherwise it
    // throws, naming the field.
    target.rlCancelCollection = Utils.findRequiredViewAsType(source, R.id.rl_cancelCollection, "field 'rlCancelCollection'", RelativeLayout.class);
    target.llCollectionItem = Utils.findRequiredViewAsType(source, R.id.ll_collectionItem, "field 'llCollectionItem'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancelCollection = null;
    target.llCollectionItem = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_message_number = null;
  }
}
