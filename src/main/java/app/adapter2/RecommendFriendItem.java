/*
 * Fills one row of the recommended-friends list from a ShopLocationBean. The shop name goes into
 * the time text, and the masked address into the phone text. The friends list is read for its size
 * to style the last row, and the first row also shows the title block.
 */
package app.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.ShopLocationBean;

import java.util.List;

public class RecommendFriendItem extends BindableHolder{
    List friends;
    private LinearLayout titleLayout;
    private TextView timeText;
    private TextView phoneText;
    private View divider;
    private LinearLayout itemLayout;
    @Override
    public void onBind(Object item, int pos){
        bindFriend((ShopLocationBean) item,pos);
    }
    public RecommendFriendItem(List friends){
        this.friends = friends;
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.my_recommend_friends_item, null);
        titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_recommend_title);
        timeText = (TextView) convertView.findViewById(R.id.tv_recommend_time);
        phoneText = (TextView) convertView.findViewById(R.id.tv_recommend_phone);
        divider = convertView.findViewById(R.id.v_recommend_line);
        itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_recommend_item);
        return convertView;
    }

    public void bindFriend(ShopLocationBean item, int pos){

        timeText.setText(item.getShopName());
        phoneText.setText(AppUtil.maskPhone(item.getAddress()));
        // Only position 0 shows the title, so it appears once at the top of the list.
        if (pos == 0) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // The last row drops its divider and gets the bottom shadow; the others get the mid
        // shadow. A single friend gets both the title and the bottom background at pos 0.
        if(friends.size() == pos + 1){
            divider.setVisibility(View.GONE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.bottom_shadow_bg_style));
        }else{
            divider.setVisibility(View.VISIBLE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.mid_shadow_bg_style));
        }
    }
}
