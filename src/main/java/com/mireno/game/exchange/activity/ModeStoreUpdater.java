/*
 * Configures ModeExchangeActivity from the store's exchange types on the main thread. All three
 * mode cards start hidden and unclickable, and each listed value 0, 1 or 2 shows and enables its
 * card; other values are ignored. When exactly one type is listed, the activity opens that mode's
 * screen directly and finishes itself. An empty or null list shows the shop name, or a default
 * tip, together with the no-data layout. In every case the loading layout is hidden and its
 * animation stopped.
 */
package com.mireno.game.exchange.activity;

import android.content.Intent;
import android.view.View;

import app.exchange.model.ExchangeTypeList;
import com.mireno.game.R;
import com.cyneno.common.StringUtil;

import java.util.List;

class ModeStoreUpdater implements Runnable {

    final ModeStoreCallback callback;

    final ExchangeTypeList types;

    ModeStoreUpdater(ModeStoreCallback callback, ExchangeTypeList types) {
        this.callback = callback;
        this.types = types;
    }

    @Override
    public void run() {
        // Resetting all cards first keeps a card from an earlier response from staying visible
        // when the new list leaves it out.
        callback.activity.fontExchangeCard.setClickable(false);
        callback.activity.onlineExchangeCard.setClickable(false);
        callback.activity.autoExchangeCard.setClickable(false);
        callback.activity.fontExchangeCard.setVisibility(View.GONE);
        callback.activity.onlineExchangeCard.setVisibility(View.GONE);
        callback.activity.autoExchangeCard.setVisibility(View.GONE);
        List list = types.getExchangeTypes();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // Elements are cast to Integer, so the list must hold boxed integers; order inside
                // the switch does not matter because each case breaks.
                switch (((Integer)list.get(i)).intValue()) {
                    default:
                        break;
                    case 0: //前台兑换
                        callback.activity.fontExchangeCard.setClickable(true);                        
                        callback.activity.fontExchangeCard.setVisibility(View.VISIBLE);                        
                        break;
                    case 1: //在线兑换
                        callback.activity.onlineExchangeCard.setClickable(true);
                		callback.activity.onlineExchangeCard.setVisibility(View.VISIBLE);
                		break;
                    case 2:                    	 
                    	callback.activity.autoExchangeCard.setClickable(true);
                		callback.activity.autoExchangeCard.setVisibility(View.VISIBLE);
                    	break;
                }
            }
            if(list.size() == 1)
            {
            	// Only a single type 0 leads to the ExChangePagerActivity screen; a single 1, 2 or
            	// any other value opens the online exchange screen with type 1.
            	if(((Integer)list.get(0)).intValue() == 0){
                                Intent intent = new Intent(callback.activity, ExChangePagerActivity.class);
                                
                                callback.activity.exchangeGifts.setType(0);
                                callback.activity.exchangeGifts.setTitle("前台兑换");
                                
                                // The activity's shared exchangeGifts bean is changed in place
                                // before it is passed as the extra.
                                intent.putExtra("ExchageGiftsBean", callback.activity.exchangeGifts);
				                                
                				callback.activity.startActivity(intent);
                }
            	else     {
                    
                            Intent intent = new Intent(callback.activity, OnLineExchangeActivity.class);
                            callback.activity.exchangeGifts.setType(1);
                            callback.activity.exchangeGifts.setTitle("在线兑换");
                            
                            intent.putExtra("ExchageGiftsBean", callback.activity.exchangeGifts);
                            
                            callback.activity.startActivity(intent);
                    
                    }
                
                // finish runs after either start, so this chooser screen does not stay on the back
                // stack.
                callback.activity.finish();
            }
            
            callback.activity.pagerLayout.setVisibility(View.GONE);
        } else {
        	// A null or empty shop name falls back to the default tip resource; appending an empty
        	// string turns the name into a String.
        	callback.activity.actionBar.setActionBarTitle(StringUtil.isEmptyOrNull(callback.activity.exchangeGifts.getShopName()) ? callback.activity.getResources().getString(R.string.game_nomal_exchange_which_tip) : callback.activity.exchangeGifts.getShopName() + "");
        	callback.activity.pagerLayout.setVisibility(View.VISIBLE);
            callback.activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        callback.activity.loadingLayout.setVisibility(View.GONE);
        callback.activity.loadingView.setCloseLoadingAnimation();
    }
}
