/*
 * Builds and fills one row of a card history list from a CardHisRecordInfoBean. createView must
 * run first, because it inflates the row and caches the six text views that bindData writes into.
 * The type fixed at construction picks the row layout. Type 1 shows a consumption value, while any
 * other type shows a price with remaining days and times, where -1 reads as unlimited.
 */
package card.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.card.http.bean.CardHisRecordInfoBean;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextFormatUtil;

public class CardHistoryHolder extends BindableHolder {
	private TextView timeText;
	private TextView cardTimeText;
	private TextView useNumberText;
	private TextView lessNumberText;
	private TextView lessTimeText;
	private TextView shopNameText;
	private CardHisRecordInfoBean record;
	/**
	 * Fixed per holder: 1 selects the consumption layout, and every other value selects the price
	 * layout.
	 */
	private int type;
	@SuppressLint("WrongConstant")
	@Override
	public void onBind(Object data, int position) {
		bindData((CardHisRecordInfoBean)data, position);

	}

	public CardHistoryHolder(int type) {
		this.type = type;
	}

	@Override
	public View createView() {
		View v = View.inflate(AppUtil.getAppContext(),
				R.layout.item_card_hoistory_detail_layout, null);
		timeText = (TextView) v.findViewById(R.id.tv_time);
		cardTimeText = (TextView) v.findViewById(R.id.tv_card_time);
		shopNameText = (TextView) v.findViewById(R.id.tv_shop_name);
		useNumberText = (TextView) v.findViewById(R.id.tv_use_number);
		lessNumberText = (TextView) v.findViewById(R.id.tv_less_number);
		lessTimeText = (TextView) v.findViewById(R.id.tv_less_time);
		return v;
	}

	@SuppressLint("WrongConstant")
	public void bindData(CardHisRecordInfoBean record, int position) {
		this.record = record;
		shopNameText.setText(record.getCardName());
		timeText.setText(record.getCreateTime());
		// Type 1 writes the consume time into both cardTimeText and useNumberText with different
		// string resources. It then hides useNumberText and both remaining-value views, so only
		// cardTimeText shows it.
		if(type == 1){
			TextFormatUtil.setFormattedText(cardTimeText, R.string.game_nomal_card_use_number1_tip, record.getConsumeTime());
			TextFormatUtil.setFormattedText(useNumberText, R.string.game_nomal_card_use_number_tip, record.getConsumeTime());
			lessNumberText.setVisibility(View.GONE);
			lessTimeText.setVisibility(View.GONE);
			useNumberText.setVisibility(View.GONE);
		}else{
			// Both branches set every visibility explicitly, so a later bind of this holder never
			// keeps the state of an earlier one. useNumberText stays hidden either way.
			lessNumberText.setVisibility(View.VISIBLE);
			lessTimeText.setVisibility(View.VISIBLE);
			useNumberText.setVisibility(View.GONE);
			TextFormatUtil.setFormattedText(cardTimeText, R.string.game_nomal_his_money_or_number_tip, record.getPrice());
			if(record.getDays() == -1){
				//-1表示不限制天数
				TextFormatUtil.setFormattedText(lessTimeText, R.string.game_nomal_card_can_use_time_tip, "不限");
			}else{
			// The unit is appended here rather than in the resource, so a value of 30 shows as
			// "30天".
			TextFormatUtil.setFormattedText(lessTimeText, R.string.game_nomal_card_can_use_time_tip, record.getDays()+"天");
			}
			// Same rule for times: -1 gives "不限", and 5 gives "5次".
			if(record.getTimes() == -1){
				TextFormatUtil.setFormattedText(lessNumberText, R.string.game_nomal_card_less_number_tip, "不限");
			}else{
			TextFormatUtil.setFormattedText(lessNumberText, R.string.game_nomal_card_less_number_tip, record.getTimes()+"次");
			}
		}
	}

}
