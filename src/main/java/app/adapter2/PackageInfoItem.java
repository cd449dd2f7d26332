/*
 * Builds one recharge-package row whose text shows two numbers. Both come from the device's least
 * coin count, multiplied by the package's free coin value and by its free coupon value. The device
 * info is passed once to the constructor and used for every row. The string resource used depends
 * on the device type name.
 */
package app.adapter2;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.recharge.http.bean.RechargeCombo;

public class PackageInfoItem extends BindableHolder{
    private CurDeviceInformationInfo info;
    private TextView packageNumberText;
    public PackageInfoItem(CurDeviceInformationInfo info){
        this.info = info;
    }

    @Override
    public void onBind(Object item, int pos){
        bindPackage((RechargeCombo) item,pos);
    }

    @Override
    public View createView(){
        View view = View.inflate(AppUtil.getAppContext(), R.layout.item_package_infor_layout, null);
        CardView cardView = (CardView) view.findViewById(R.id.cd_package_info);
        packageNumberText = (TextView) view.findViewById(R.id.tv_package_number);
        return view;
    }

    public void bindPackage(RechargeCombo item, int pos){
        // A least coin count of zero or below is treated as 1.
        int deviceCoins = 1;
        int leastCoins = info.getLeastCoins();
        if (leastCoins > 0) {
            deviceCoins = leastCoins;
        }
        double result = 1.0 * deviceCoins;
        // A free coin or free coupon of zero or below counts as 1.0. For example, leastCoins 3,
        // freeCoin 2 and freeCoupon 0 give 6 and 3.
        double freeCoin = 1.0;
        if (item.getFreeCoin() > 0) {
            freeCoin = item.getFreeCoin();
        }
        double freeCoupon = 1.0;
        if (item.getFreeCoupon() > 0) {
            freeCoupon = item.getFreeCoupon();
        }
        String yyjPlayNumberTip2 = AppUtil.getAppResources().getString(R.string.game_nomal_yyj_play_number2_tip);
        String yyjPlayNumberCotent = yyjPlayNumberTip2;
        //按摩椅
        if (info.getDevice_typename() != null && info.getDevice_typename().contains("按摩椅")) {
            yyjPlayNumberCotent = AppUtil.getAppResources().getString(R.string.game_nomal_yyj_play_number3_tip);
        }
        packageNumberText.setText(String.format(yyjPlayNumberCotent, AppUtil.formatDecimal(result * freeCoin),AppUtil.formatDecimal(result * freeCoupon)));
    }
}
