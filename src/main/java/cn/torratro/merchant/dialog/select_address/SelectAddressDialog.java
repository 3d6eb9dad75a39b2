/*
 * Loads a province and city tree from the bundled areas.json asset and shows it in a two-level
 * options picker that reports the chosen province, city, joined name and city code. The
 * constructor posts MSG_LOAD_DATA to mHandler, which starts one worker thread running
 * initJsonData. That thread fills the parallel name lists and posts MSG_LOAD_SUCCESS or
 * MSG_LOAD_FAILED back. Success builds the picker on the handler's thread and only then sets
 * isLoaded, so show() opens either the picker or a loading toast.
 */
package cn.torratro.merchant.dialog.select_address;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择地址的dialog
 */
public class SelectAddressDialog {

    private final String TAG = SelectAddressDialog.class.getSimpleName();

    private Context context;
    /**
     * Polled by the worker thread in initJsonData; once true, the nested loops return without
     * posting any result message.
     */
    private boolean activityIsFinish = false;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Thread thread;
    /**
     * Parsed beans in file order; index i here is the same province as provinces index i, which
     * the selection listener relies on to find the city code.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    private ArrayList<String> provinces = new ArrayList<>(); //    省级数据
    private ArrayList<ArrayList<String>> citys = new ArrayList<>(); //市级数据
    /**
     * areas.get(i).get(j) lists the districts of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//县级数据

    private String areaStr;
    private String areaId;

    private OptionsPickerView addressPickerView;
    /**
     * Becomes true only after the picker is built, so show() never calls a null addressPickerView.
     */
    private boolean isLoaded = false;

    /**
     * Field initializers, including mHandler, run before this body, so the handler exists when
     * loading is posted and loading starts as soon as the object is created.
     */
    public SelectAddressDialog( Context context) {
        super();
        this.context = context;
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Built without an explicit Looper, so it binds to the constructing thread's looper; worker
     * messages are delivered back on that thread, where the picker is built.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    LogUtil.e(TAG, "省市区数据加载失败了");
                    break;
            }
            return false;
        }
    });


    /**
     * Runs on the worker thread. It joins the asset's lines into one string, parses it with Gson,
     * then walks province, city and district to fill the three lists. Any exception, such as a
     * missing asset or bad JSON, becomes MSG_LOAD_FAILED, and isLoaded then stays false.
     */
    private void initJsonData() {
        try {
            StringBuilder builder = new StringBuilder();
            AssetManager assets = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open("areas.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                if (activityIsFinish) break;
                builder.append(line);
            }
            String json = builder.toString();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List element type, which a plain
            // class literal would lose to erasure.
            provinceCityAreaBeen = gson.fromJson(json, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());
            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {
                if (activityIsFinish) return;
                // 添加省份
                provinces.add(provinceCityAreaBeen.get(i).getName());
                // 添加城市
                ArrayList<String> cityList = new ArrayList<>();
                //该省各城市的地区列表（第三级）
                ArrayList<ArrayList<String>> area_List = new ArrayList<>();
                for (int j = 0; j < provinceCityAreaBeen.get(i).getSub().size(); j++) {
                    if (activityIsFinish) return;
                    cityList.add(provinceCityAreaBeen.get(i).getSub().get(j).getName());
                    ArrayList<String> area_choose = new ArrayList<>();
                    // A city with a null name or zero districts gets one empty entry, [""], so
                    // every city still has a district list.
                    if (provinceCityAreaBeen.get(i).getSub().get(j).getName() ==null ||provinceCityAreaBeen.get(i).getSub().get(j).getSub().size() == 0) {
                        area_choose.add("");
                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getSub().get(j).getSub().size(); k++) {//AreaBean 该城市对应地区所有数据
                            if (activityIsFinish) return;
                            area_choose.add(provinceCityAreaBeen.get(i).getSub().get(j).getSub().get(k).getName());
                        }
                    }
                    area_List.add(area_choose);
                }
                citys.add(cityList);
                areas.add(area_List);
            }
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.e(TAG, "异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }


    /**
     * Runs on the handler thread after MSG_LOAD_SUCCESS. The wheels are set not to wrap, and
     * setPicker gets only two levels, so options3 is ignored.
     */
    private void initProvinceCityCountryDialog() {  //条件选择器初始化
        addressPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
               areaStr = provinces.get(options1) + citys.get(options1).get(options2);
                // areaStr is a plain join with no separator: province "A" and city "B" give "AB".
                // The same two indexes then reach the city bean.
                ProvinceCityAreaBean city = provinceCityAreaBeen.get(options1).getSub().get(options2);
                // Only provinces and cities are shown, so the chosen city's code goes with its name.
                areaId = city.getCode();

                // Without a callback, the selection is only kept in areaStr and areaId.
                if (callBack!=null){
                    callBack.onSelectAddress(provinces.get(options1), citys.get(options1).get(options2),areaStr,areaId);
                }
            }
        }).setCyclic(false, false, false).build();
        addressPickerView.setPicker(provinces, citys);
    }

    //弹出选择器
    public void show() {
        // After a failed load this stays false, so every call shows the toast.
        if (isLoaded) {
            addressPickerView.show();
        } else {
            Toast.makeText(context,"数据加载中",Toast.LENGTH_SHORT).show();
        }
    }

    public interface CallBack{
        void onSelectAddress(String province,String city,String areaString,String areaId);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
