/*
 * Fills one money record row, as the cash history row does, and also gives each row a background
 * by its place in the list so the rows read as one card. createView inflates the layout and caches
 * the views, and it has to run before bindRecord, which writes to them. onBind casts each item to
 * PriceTitleBean. The records list is read for its size on every bind.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.PriceTitleBean;

import java.text.DecimalFormat;
import java.util.List;

public class CashRegisterItem extends BindableHolder{
    private TextView reasonText;
    private TextView moneyText;
    private TextView timeText;
    private LinearLayout itemLayout;
    private View divider;
    private List records;
    public CashRegisterItem(List records){
        this.records = records;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBind(Object item, int pos){
        bindRecord((PriceTitleBean) item,pos);
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.cash_register_item, null);
        reasonText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_why);
        moneyText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_money);
        timeText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_time);
        itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_cash_register_item);
        divider = convertView.findViewById(R.id.v_recommend_line);
        return convertView;
    }

    @SuppressLint("WrongConstant")
    public void bindRecord(PriceTitleBean item, int pos){
        timeText.setText(item.getTitle());
        // "#.##" keeps at most two fraction digits, e.g. 7.125 prints "7.12" under the default
        // half-even rounding.
        DecimalFormat df = new DecimalFormat("#.##");
        // Positive amounts use the string resource; zero or negative amounts print as the bare
        // number.
        if(item.getPrice() > 0){
            String myGetRedBouns = AppUtil.getAppResources().getString(R.string.game_nomal_my_get_red_bouns);
            moneyText.setText(String.format(myGetRedBouns, df.format(item.getPrice())));

        }else{
            moneyText.setText(df.format(item.getPrice()));
        }
        reasonText.setText(item.getSubtitle());
        // The single-record case is tested first because its only row is both pos 0 and the last
        // row. Below the pos 0 test it would get the top background and a visible divider.
        if(records.size() == 1){
            divider.setVisibility(View.INVISIBLE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.all_shadow_bg_style));
        }else if(pos == 0){
            divider.setVisibility(View.VISIBLE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.top_shadow_bg_style));
        }else if(pos + 1 == records.size()){
            divider.setVisibility(View.INVISIBLE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.bottom_shadow_bg_style));
        }else {
            divider.setVisibility(View.VISIBLE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.mid_shadow_bg_style));
        }
    }
}
