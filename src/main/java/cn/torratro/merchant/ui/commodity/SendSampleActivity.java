/*
 * Lets the user choose whether a sample is offered and at what price, starting from the flag and
 * price passed in, and returns both as an activity result on confirm. While the user types, the
 * price field is reformatted after a 600 ms pause whenever the formatter's output differs from the
 * typed text.
 */
package cn.torratro.merchant.ui.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.utils.BigDecimalUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.library.activity.BaseActivity;
import com.library.widget.BGButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SendSampleActivity extends BaseActivity {

    @BindView(R.id.rb_yes)
    RadioButton mRbYes;
    @BindView(R.id.rb_no)
    RadioButton mRbNo;
    @BindView(R.id.rb_content)
    RadioGroup mRbContent;
    @BindView(R.id.et_input)
    EditText   mEtInput;
    @BindView(R.id.btn_confirm)
    BGButton   mBtnConfirm;
    /**
     * 1 means yes and 0 means no. It is -1 when the bundle lacks the key, in which case init
     * checks neither radio button.
     */
    private int hairSamplesFlag;
    private String sampleGoodsPrice = "";
    public static void open(BaseActivity activity, int requestCode, int hairSamplesFlag, String sampleGoodsPrice) {
        Bundle b = new Bundle();
        b.putInt("hairSamplesFlag", hairSamplesFlag);
        b.putString("sampleGoodsPrice", sampleGoodsPrice);
        activity.startForResult(b, requestCode, SendSampleActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle the field defaults stay: flag 0 and an empty price, so init checks the No
        // button.
        if(bundle==null)return;
        hairSamplesFlag = bundle.getInt("hairSamplesFlag",-1);
        sampleGoodsPrice = bundle.getString("sampleGoodsPrice","");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_send_sample;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if(hairSamplesFlag ==1){
            mRbYes.setChecked(true);
        }else if(hairSamplesFlag ==0){
            mRbNo.setChecked(true);
        }
        mEtInput.setText(sampleGoodsPrice);

        // format the entered price to two decimals once typing pauses
        RxTextView.textChanges(mEtInput).debounce(600, TimeUnit.MILLISECONDS)
                .map(charSequence -> mEtInput.getText().toString())
                .observeOn(Schedulers.io()).map(s -> new ArrayList<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayList -> {
                    // Reads the field again instead of using the debounced value, so the check
                    // uses the latest text.
                    String text = mEtInput.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        String number;
                        // Text that BigDecimal cannot parse, such as a lone ".", is left as typed.
                        try {
                            number = BigDecimalUtils.setScareUp(new BigDecimal(text), 2);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Text already in formatted form is not rewritten. So the change event
                        // that setText fires stops here, as long as formatting its own output
                        // gives the same string; after a rewrite the cursor moves to the end of
                        // the new text.
                        if (!number.equals(text)) {
                            mEtInput.setText(number);
                            Selection.setSelection(mEtInput.getText(), mEtInput.getText().toString().length());
                        }
                    }
                });
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Any state other than Yes checked, including neither button checked, is reported as 0.
        if(mRbYes.isChecked()){
            hairSamplesFlag = 1;
        }else {
            hairSamplesFlag =0;
        }
        sampleGoodsPrice = mEtInput.getText().toString();
        // A price is required only for Yes. With No, whatever is in the field, even an empty
        // string, is still returned.
        if(hairSamplesFlag ==1&&TextUtils.isEmpty(sampleGoodsPrice)){
            showToast("请输入样品价格");
            return;
        }
        Intent intent = new Intent();
        // The extra keys match the bundle keys used by open.
        intent.putExtra("sampleGoodsPrice",sampleGoodsPrice);
        intent.putExtra("hairSamplesFlag",hairSamplesFlag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
