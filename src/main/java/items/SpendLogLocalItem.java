/*
 * Renders one spending log row from a SpendLogByuserIdBean, using the same layout as the charge
 * log row. bindView shows the extra text, the creation time, and the operation type with its
 * amount. It then calls bindLocalPlay, which writes the device type name and adds the slot number
 * when there is one.
 */
package items;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.cyneno.common.DateUtil;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.bean.SpendLogByuserIdBean;
import app.ui.dialog.AppUtil;

import java.util.Date;

public class SpendLogLocalItem extends BindableHolder {

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBind(Object data, int position) {
        bindView((SpendLogByuserIdBean) data, position);
    }

    private TextView shopName;
    private TextView shopTime;
    private TextView kind;
    private TextView gameName;

    @Override
    public View createView() {
        //加载布局模板
        View v = View.inflate(AppUtil.getAppContext(), R.layout.item_spend_log_by_layout,null);
        shopName = (TextView) v.findViewById(R.id.tv_shop_name);
        shopTime = (TextView) v.findViewById(R.id.tv_shop_time);
        kind = (TextView) v.findViewById(R.id.tv_kind);
        gameName = (TextView) v.findViewById(R.id.tv_game_name);
        return v;
    }

    @SuppressLint("StringFormatMatches")
    public void bindView(SpendLogByuserIdBean data, int position) {
        shopName.setText("" + data.getExtra());
        // An empty or null creation time is replaced by "0", so parsing gets a number and
        // formatTime formats the start of the epoch.
        shopTime.setText(formatTime(StringUtil.isEmptyOrNull(data.getCreateTime()) ? "0" : data.getCreateTime()));
        String kindFormat = AppUtil.getAppResources().getString(R.string.game_nomal_spend_kind);
        // The format string receives the operation type and then the amount, in that order.
        kind.setText(String.format(kindFormat, data.getOptType(), (data.getAmount())));
        bindLocalPlay(data);
    }

    /**
     * 本地玩
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    private void bindLocalPlay(SpendLogByuserIdBean data) {
        // Only a positive slot number is shown. For slot 3 the text holds both the device type
        // name and 3; for 0 or a negative value it holds the name alone.
        if (data.getSlotNum() > 0) {
            String slotFormat = AppUtil.getAppResources().getString(R.string.game_nomal_spend_paly_local);
            gameName.setText(String.format(slotFormat, data.getDeviceTypename(), data.getSlotNum()));

        } else {
            gameName.setText("" + data.getDeviceTypename());
        }
    }

    public static String formatTime(String createTime) {
        String time = "";
        try {
            // The parsed value is treated as milliseconds; a parse failure is printed and gives an
            // empty string.
            long startTime = Long.parseLong(createTime);
            time = DateUtil.formatSmartTime(new Date(startTime)); //时间格式转换
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
