/*
 * Shows one of the user's shop cards as a list row: the card name, the virtual number spaced into
 * groups of four, and a barcode image made from that number. createView inflates the row and
 * caches its views, so it must run before bindData. bindData keeps the bound card, so a tap on the
 * detail card can open CardDetailsActivity with a copy of its key fields. The code text and image
 * are reset on each bind before the barcode is drawn.
 */
package card.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.card.activity.CardDetailsActivity;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import app.ui.dialog.BarcodeGenerator;

public class UserCardHolder extends BindableHolder implements View.OnClickListener {
	private TextView nameText;
	private TextView codeText;
	private ImageView codeImage;
	private CardView detailCard;
	/**
	 * This is the last card bound, and onClick reads it, so a tap before the first bind would use
	 * a null card.
	 */
	private ShopCardInfoBean card;

	@Override
	public void onBind(Object data, int position) {
		bindData((ShopCardInfoBean) data, position);
	}

	@Override
	public View createView() {
		View v = View.inflate(AppUtil.getAppContext(),
				R.layout.item_game_card_layout, null);
		nameText = (TextView) v.findViewById(R.id.tv_shop_name);
		codeText = (TextView) v.findViewById(R.id.tv_code);
		detailCard = (CardView) v.findViewById(R.id.cd_detail);
		detailCard.setOnClickListener(this);
		codeImage = (ImageView) v.findViewById(R.id.iv_exchange_code);
		return v;
	}

	public void bindData(ShopCardInfoBean card, int position) {
		this.card = card;
		nameText.setText(card.getName());
		// With an empty or null virtual_no, the name is updated and the code text and barcode
		// image are left empty.
		codeText.setText("");
		codeImage.setImageBitmap(null);
		if (!StringUtil.isEmptyOrNull(card.getVirtual_no())) {
			String originCode = "" + card.getVirtual_no();
			try {
				/** format string to 4-number **/
				Bitmap bmp = BarcodeGenerator.createBarcodeBitmap(
						card.getVirtual_no(), 800, 0);
				// A null bitmap leaves the cleared image in place, and the spaced code text is
				// still shown.
				if (bmp != null) {
					codeImage.setImageBitmap(bmp);
				}
				StringBuilder builder = new StringBuilder();
				// Splits the code into groups of 4, each followed by a space, so "1234567890"
				// gives "1234 5678 90 ".
				while (originCode.length() > 4) {
					builder.append(originCode.substring(0, 4)).append(" ");
					originCode = originCode.substring(4);
				}
				// The last group, which holds 1 to 4 characters, also gets a trailing space.
				builder.append(originCode).append(" ");
				codeText.setText(builder.toString());
			} catch (Exception e) {
				// On an exception the row keeps what was set before it: the cleared text, plus the
				// barcode if it had already been drawn.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cd_detail:
			Intent intent = new Intent(AppUtil.getAppContext(),
					CardDetailsActivity.class);
			Bundle b = new Bundle();
			// Only the name, store id, virtual number, card id and real number are copied into a
			// fresh bean, so other fields of the bound card do not reach the detail screen.
			ShopCardInfoBean bean = new ShopCardInfoBean();
			bean.setName(card.getName());
			bean.setStore_id(card.getStore_id());
			bean.setVirtual_no(card.getVirtual_no());
			bean.setCard_id(card.getCard_id());
			bean.setReal_no(card.getReal_no());
			b.putSerializable("ShopCardInfoBeanBundle", bean);
			// The activity is started from the application context rather than an activity, which
			// requires FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtras(b);
			AppUtil.getAppContext().startActivity(intent);
			break;

		default:
			break;
		}

	}
}
