/*
 * Builds a device screen model from one reply. With a zero error code, ret_module supplies the
 * current device fields, a deviceCombosStyle array and a deviceCombos array. The first style whose
 * pay_type equals payType provides button images and colours, copied into a single
 * UserPutCoinBean. Every combo is wrapped in a meal bean and a list item, and all of them share
 * that one button bean. The results gather in one DeviceInformationBean, which the
 * DeviceListHolder receives both directly and inside a one-element item list. The inherited json
 * field moves from ret_module to each style and then to each combo, so the order of reads matters.
 */
package app.home.result;

import com.mireno.game.equipment.bean.DirectInvestEquipMealBean;
import com.mireno.game.equipment.item.DirectInvestEquipUseCoinItem;
import com.mireno.game.equipment.item.NonDirectEquipMealItem;
import com.mireno.game.home.bean.UserPutCoinBean;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;

import java.util.ArrayList;
import java.util.List;

import app.model4.DeviceListHolder;
import json.JsonResponse;
import netmodel.BaseResponse;
import org.json.JSONArray;
import org.json.JSONException;

public class DeviceComboParser extends JsonResponse{

    private DeviceListHolder comboResult = new DeviceListHolder();

    @Override
    public BaseResponse getResult() {
        return getComboResult();
    }

    public DeviceComboParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        comboResult.setErrMsg(getErrorMsg());
        comboResult.setErrorCode(getErrorCode());
        if (comboResult.getErrorCode() == 0) {
            parseDeviceInfo();
        }
    }

     /*******************************
     *  机台数据部分
     ********************************/

    private static final String COINS_KEY = "coins";
    private static final String DEVICE_NO_KEY = "device_no";
    private static final String STORE_ID_KEY = "store_id";
    private static final String USAGE_MODE_KEY = "usage_mode";
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String DEVICE_TYPENAME_KEY = "device_typename";
    private static final String STORE_NAME_KEY = "store_name";
    private static final String SLOT_NUM_KEY = "slot_num";
    private static final String MODEL_NAME_KEY = "model_name";
    private static final String SEL_SLOT_NUM_KEY = "selSlotNum";
    private static final String LEAST_COINS_KEY = "leastCoins";
    private static final String COMBO_ID_KEY = "comboId";

    private static final String COST_PER_COIN_KEY = "cost_per_coin";
    private static final String CONSUME_TYPE_KEY = "consume_type";
    private static final String SELECTED_LOCATION_KEY = "selected_location";
    private static final String DEVICE_COMBOS_KEY = "deviceCombos";


    private static final String COMBOS_COINS_KEY = "combosCoins";
    private static final String COMBOS_ID_ALT_KEY = "combosId";
    private static final String COMBOS_MONEY_KEY = "combosMoney";
    private static final String COMBOS_NAME_ALT_KEY = "combosName";
    private static final String DEVICE_ID_ALT_KEY = "deviceId";
    private static final String MASTER_ID_KEY = "masterId";
    private static final String REMARK_KEY = "remark";
    private static final String DEVICE_COMBOS_STYLE_KEY = "deviceCombosStyle";


    private static final String BG_COLOR_KEY = "bg_color";
    private static final String BG_URL_KEY = "bg_url";
    private static final String BOTTOM_AMOUNTS_COLOR_KEY = "bottom_amounts_color";
    private static final String BOTTOM_BG_COLOR_KEY = "bottom_bg_color";
    private static final String BOTTOM_FONT_COLOR_KEY = "bottom_font_color";
    private static final String BTN_COLOR_AFTER_KEY = "btn_color_after";
    private static final String BTN_COLOR_BEFORE_KEY = "btn_color_before";
    private static final String BTN_EXCHANGE_URL_AFTER_KEY = "btn_exchange_url_after";
    private static final String BTN_EXCHANGE_URL_BEFORE_KEY = "btn_exchange_url_before";
    private static final String BTN_RECHARGE_URL_AFTER_KEY = "btn_recharge_url_after";
    private static final String BTN_RECHARGE_URL_BEFORE_KEY = "btn_recharge_url_before";
    private static final String BTN_URL_AFTER_KEY = "btn_url_after";
    private static final String BTN_URL_BEFORE_KEY = "btn_url_before";
    private static final String COMBOS_ID_KEY = "combosId";
    private static final String COMBOS_NAME_KEY = "combosName";
    private static final String CONTENT_FONT_COLOR_KEY = "content_font_color";
    private static final String IMPROSSION_URL_KEY = "improssion_url";
    private static final String PROMPT_COLOR_KEY = "prompt_color";
    private static final String PROMPT_URL_AFTER_KEY = "prompt_url_after";
    private static final String PROMPT_URL_BEFORE_KEY = "prompt_url_before";
    private static final String SHOW_TYPE_KEY = "show_type";
    private static final String PAY_TYPE_KEY = "pay_type";

    private static final String CONTENT_LINE_COLOR_KEY = "content_line_color";
    private static final String BTN_DESCRIPT_COLOR_BEFORE_KEY = "btn_descript_color_before";
    /**
     * Each style's pay_type is compared with this value, and only the first style that matches
     * feeds the shared button bean. Nothing in this class assigns the field again, so the value
     * compared is always 1.
     */
    private int payType = 1;

    private void parseDeviceInfo() {  //解析diviceCombos 下来的套餐列表

        this.parseRetModule();
        // This bean collects everything parsed below. It is created before either try block, so
        // the holder still gets it when one of the arrays fails to parse.
        DeviceInformationBean devicebBean = new DeviceInformationBean();

        //curdevinfo
        CurDeviceInformationInfo curDeviceinfo = new CurDeviceInformationInfo();
        // These reads happen while json is ret_module itself, before either loop moves it.
        curDeviceinfo.setCoins(this.getInt(COINS_KEY));
        curDeviceinfo.setDevice_id(this.getInt(DEVICE_ID_KEY));
        curDeviceinfo.setDevice_no(this.getString(DEVICE_NO_KEY));
        curDeviceinfo.setDevice_typename(this.getString(DEVICE_TYPENAME_KEY));
        curDeviceinfo.setStore_id(this.getInt(STORE_ID_KEY));
        // selected_location is not read from the reply; the position is set to 0 here.
        curDeviceinfo.setSelected_location(0);
        curDeviceinfo.setCost_per_coin(this.getDouble(COST_PER_COIN_KEY));
        curDeviceinfo.setConsume_type(this.getInt(CONSUME_TYPE_KEY));
        curDeviceinfo.setLeastCoins(this.getInt(LEAST_COINS_KEY));
        curDeviceinfo.setUsage_mode(this.getInt(USAGE_MODE_KEY));
        curDeviceinfo.setSelSlotNum(this.getInt(SEL_SLOT_NUM_KEY));
        curDeviceinfo.setStore_name(this.getString(STORE_NAME_KEY));
        curDeviceinfo.setSlot_num(this.getInt(SLOT_NUM_KEY));
        curDeviceinfo.setModel_name(this.getString(MODEL_NAME_KEY));
        // comboId is an int at ret_module level, separate from the combosId read from each style
        // and each combo.
        curDeviceinfo.setComboId(this.getInt(COMBO_ID_KEY));

        devicebBean.setCurDeviceInfo(curDeviceinfo);

        // Both arrays are taken now because the style loop reassigns json. Fetched after that
        // loop, they would be looked up in the last style element instead of in ret_module.
        JSONArray combosArray = this.getJSONArray(DEVICE_COMBOS_KEY);  //获取deviceCombos列表
        JSONArray stylesArray = this.getJSONArray(DEVICE_COMBOS_STYLE_KEY);
        // There is one instance for the whole reply. Every meal bean below holds this same object,
        // so whatever the style search writes here appears in all of them.
        UserPutCoinBean userPusCoinBean = new UserPutCoinBean();
        // These are raw lists: the first receives DirectInvestEquipMealBean objects and the second
        // DirectInvestEquipUseCoinItem objects, and both are handed to the device bean as built.
        List deviceEquipBeans = new ArrayList<>();
        List items = new ArrayList<>();
        try {
            //deviceCombosStyle

            List<DeviceCombosStyleBean> deviceCombosStyleLits = new ArrayList<DeviceCombosStyleBean>();

            // A JSONException on any style element jumps to the catch. The style list is then not
            // attached and the pay-type search is skipped, which leaves the shared button bean
            // unfilled; the combos are still parsed by the second try.
            for (int i = 0; i < stylesArray.length(); i++) {
                json = stylesArray.getJSONObject(i);

                DeviceCombosStyleBean deviceCombosStyle = new DeviceCombosStyleBean();
                deviceCombosStyle.setBg_color(this.getString(BG_COLOR_KEY));
                deviceCombosStyle.setBg_url(this.getString(BG_URL_KEY));
                deviceCombosStyle.setBottom_amounts_color(this.getString(BOTTOM_AMOUNTS_COLOR_KEY));
                deviceCombosStyle.setBottom_bg_color(this.getString(BOTTOM_BG_COLOR_KEY));
                deviceCombosStyle.setBottom_font_color(this.getString(BOTTOM_FONT_COLOR_KEY));
                deviceCombosStyle.setBtn_color_after(this.getString(BTN_COLOR_AFTER_KEY));
                deviceCombosStyle.setBtn_color_before(this.getString(BTN_COLOR_BEFORE_KEY));
                deviceCombosStyle.setBtn_exchange_url_after(this.getString(BTN_EXCHANGE_URL_AFTER_KEY));
                deviceCombosStyle.setBtn_exchange_url_before(this.getString(BTN_EXCHANGE_URL_BEFORE_KEY));
                deviceCombosStyle.setBtn_recharge_url_after(this.getString(BTN_RECHARGE_URL_AFTER_KEY));
                deviceCombosStyle.setBtn_recharge_url_before(this.getString(BTN_RECHARGE_URL_BEFORE_KEY));
                deviceCombosStyle.setBtn_url_after(this.getString(BTN_URL_AFTER_KEY));
                deviceCombosStyle.setBtn_url_before(this.getString(BTN_URL_BEFORE_KEY));
                deviceCombosStyle.setCombosId(this.getInt(COMBOS_ID_KEY));
                deviceCombosStyle.setCombosName(this.getString(COMBOS_NAME_KEY));
                deviceCombosStyle.setContent_font_color(this.getString(CONTENT_FONT_COLOR_KEY));
                deviceCombosStyle.setImprossion_url(this.getString(IMPROSSION_URL_KEY));
                deviceCombosStyle.setPrompt_color(this.getString(PROMPT_COLOR_KEY));
                deviceCombosStyle.setPrompt_url_after(this.getString(PROMPT_URL_AFTER_KEY));
                deviceCombosStyle.setPrompt_url_before(this.getString(PROMPT_URL_BEFORE_KEY));
                deviceCombosStyle.setShow_type(this.getInt(SHOW_TYPE_KEY));
                deviceCombosStyle.setPay_type(this.getInt(PAY_TYPE_KEY));

                deviceCombosStyle.setContent_line_color(this.getString(CONTENT_LINE_COLOR_KEY));
                deviceCombosStyle.setBtn_descript_color_before(this.getString(BTN_DESCRIPT_COLOR_BEFORE_KEY));

                deviceCombosStyleLits.add(deviceCombosStyle);
            }

            devicebBean.setDeviceCombosStyleLits(deviceCombosStyleLits);

            // With pay_type values 2, 1, 1, the element at index 1 is chosen and the break stops
            // the loop before index 2. With values 2, 3, nothing matches and the button bean is
            // left as constructed.
            if (deviceCombosStyleLits.size() > 0) {
                for (int i = 0; i < devicebBean.getDeviceCombosStyleLits().size(); i++) {
                    DeviceCombosStyleBean combosStyleBean = devicebBean.getDeviceCombosStyleLits().get(i);
                    if (combosStyleBean.getPay_type() == payType) {
                        //确定支付方式

                        userPusCoinBean.setBtn_url_after(combosStyleBean.getBtn_url_after());
                        userPusCoinBean.setBtn_url_before(combosStyleBean.getBtn_url_before());
                        userPusCoinBean.setBtn_color_after(combosStyleBean.getBtn_color_after());
                        userPusCoinBean.setBtn_color_before(combosStyleBean.getBtn_color_before());

                        break;
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The combos are parsed in their own try, so a failure among the styles does not stop
            // the combos from loading, and the other way round.
            List<DeviceCombosBean> deviceCombosLits = new ArrayList<DeviceCombosBean>();

            for (int i = 0; i < combosArray.length(); i++) {

                // Each combo element replaces json, so the keys below come from the combo and not
                // from ret_module.
                json = combosArray.getJSONObject(i);


                DeviceCombosBean deviceCombosBean = new DeviceCombosBean();

                deviceCombosBean.setCombosCoins(this.getInt(COMBOS_COINS_KEY));
                // COMBOS_ID_ALT_KEY and COMBOS_NAME_ALT_KEY hold the same strings as COMBOS_ID_KEY
                // and COMBOS_NAME_KEY, which the style loop uses.
                deviceCombosBean.setCombosId(this.getInt(COMBOS_ID_ALT_KEY));
                deviceCombosBean.setCombosMoney(this.getDouble(COMBOS_MONEY_KEY));
                deviceCombosBean.setCombosName(this.getString(COMBOS_NAME_ALT_KEY));
                deviceCombosBean.setDeviceId(this.getInt(DEVICE_ID_ALT_KEY));
                deviceCombosBean.setMasterId(this.getInt(MASTER_ID_KEY));
                deviceCombosBean.setRemark(this.getString(REMARK_KEY));
                deviceCombosLits.add(deviceCombosBean);
                // For 3 combos this gives 3 DeviceCombosBean objects, 3 meal beans and 3 list
                // items, in array order, all pointing to the same UserPutCoinBean.
                DirectInvestEquipMealBean equipMealBean = new DirectInvestEquipMealBean();
                equipMealBean.setDeviceCombosBean(deviceCombosBean);
                equipMealBean.setUserPutCoinBean(userPusCoinBean);

                deviceEquipBeans.add(equipMealBean);
                items.add(new DirectInvestEquipUseCoinItem(equipMealBean));
            }

            // The three lists are attached only after the loop ends. A JSONException partway
            // through the array leaves all three unset on the bean, even though the earlier
            // elements were built.
            devicebBean.setDeviceEquipMealBeanLits(deviceEquipBeans);
            devicebBean.setDeviceCombosLits(deviceCombosLits);
            devicebBean.setDeviceItemLists(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This raw list holds exactly one NonDirectEquipMealItem, which wraps the whole device
        // bean.
        List nonDirectInvestEquipItems = new ArrayList<>();
        NonDirectEquipMealItem equipItem = new NonDirectEquipMealItem(devicebBean);//创建一个item
        nonDirectInvestEquipItems.add(equipItem);

        comboResult.setDevices(nonDirectInvestEquipItems);
        // The same bean is also set directly, so callers can reach it without unwrapping the item.
        comboResult.setDevice(devicebBean);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public DeviceListHolder getComboResult() {
        return comboResult;
    }


}
