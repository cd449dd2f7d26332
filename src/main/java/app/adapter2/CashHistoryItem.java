/*
 * Builds and fills one row of a money record list. createView inflates the row and caches its text
 * views and divider. onBind casts each item to PriceTitleBean and passes it to bindRecord. The
 * records list is only read for its size, so it has to be the list the rows come from for the
 * last-row check to hold.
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

public class CashHistoryItem extends BindableHolder{
    private TextView reasonText;
    private TextView moneyText;
    private TextView timeText;
    private View divider;
    /**
     * The constructor stores this reference as given, so its size is read fresh on every bind.
     */
    private List records;
    public CashHistoryItem(List records){
        this.records = records;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBind(Object item, int pos){
        bindRecord((PriceTitleBean) item,pos);
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.cash_history_item, null);
        reasonText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_why);
        moneyText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_money);
        timeText = (TextView) convertView.findViewById(R.id.tv_carsh_regiter_time);
        LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_cash_register_item);
        divider = convertView.findViewById(R.id.v_recommend_line);
        return convertView;
    }

    @SuppressLint("WrongConstant")
    public void bindRecord(PriceTitleBean item, int pos){
        timeText.setText(item.getTitle());
        // "#.##" prints at most two fraction digits and drops trailing zeros, e.g. 12.50 becomes
        // "12.5" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("#.##");
        // Only positive amounts go through the string resource; zero and negatives print bare,
        // e.g. -8 shows "-8".
        if(item.getPrice() > 0){
            String myGetRedBouns = AppUtil.getAppResources().getString(R.string.game_nomal_my_get_red_bouns);
            moneyText.setText(String.format(myGetRedBouns, df.format(item.getPrice())));

        }else{
            moneyText.setText(df.format(item.getPrice()));
        }
        reasonText.setText(item.getSubtitle());
        // With 3 records, pos 2 gives 3 == 3, so only the last row hides its divider, which still
        // keeps its space.
        if(pos + 1 == records.size()){
            divider.setVisibility(View.INVISIBLE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
    }
}
