/*
 * Renders one charge log row. createView looks up four TextViews, and bindView fills them from a
 * ChargeLogBean with the shop name, the charge time, the paid sum and the coins gained; each
 * number is put into a string resource with String.format.
 */
package items;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.cyneno.common.DateUtil;

import app.adapter.BindableHolder;
import app.bean.ChargeLogBean;
import app.ui.dialog.AppUtil;

import java.text.DecimalFormat;
import java.util.Date;

public class SpendLogItem extends BindableHolder {

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBind(Object data, int position) {
        bindView((ChargeLogBean) data, position);
    }

    /** * 店铺名称 */
    private TextView shopName;
    private TextView shopTime;
    private TextView kind;
    private TextView gameName;


    @Override
    public View createView() {
        View v = View.inflate(AppUtil.getAppContext(), R.layout.item_spend_log_by_layout,null);
        shopName = (TextView) v.findViewById(R.id.tv_shop_name);
        shopTime = (TextView) v.findViewById(R.id.tv_shop_time);
        kind = (TextView) v.findViewById(R.id.tv_kind);
        gameName = (TextView) v.findViewById(R.id.tv_game_name);
        return v;
    }

    @SuppressLint("StringFormatMatches")
    public void bindView(ChargeLogBean data, int position) {
        shopName.setText("" + data.getName());
        shopTime.setText(formatTime("" + data.getChargeTime()));
        String chargeFormat = AppUtil.getAppResources().getString(R.string.game_nomal_cahrge_money);
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 shows as "12.5", 3.0
        // as "3" and 1.234 as "1.23".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");//格式化小数
        kind.setText(String.format(chargeFormat, decimalFormat.format(data.getRealPaySum())));//返回的是String类型的
        String coinsFormat = AppUtil.getAppResources().getString(R.string.game_nomal_get_coin);
        gameName.setText(String.format(coinsFormat, data.getForCoins()));
    }

    /** * 时间格式转换 */
    public  static String formatTime(String createTime) {
        String time = "";
        try {
            // The parsed value is used directly as milliseconds since the epoch, with no scaling;
            // a string that is not a number is caught and gives an empty label.
            long startTime = Long.parseLong(createTime);
            time = DateUtil.formatSmartTime( new Date(startTime)); //时间格式转换
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
