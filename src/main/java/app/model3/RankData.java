/*
 * Result model for rank responses. The parser stores count and fills two separate RankAllBean
 * lists, selfRank and rankList, next to the inherited error fields.
 */
package app.model3;

import com.mireno.game.games.http.bean.RankAllBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class RankData extends BaseResponse {
	
	private int count;
	
	private List selfRank;
	
	private List rankList;
	
	public RankData(){
		selfRank = new ArrayList();
		rankList = new ArrayList();
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public int getCount() {
		return count;
	}
	
	/**
	 * Each add method ignores an item already in its own list by equals, and the two lists are
	 * never checked against each other.
	 */
	public void addRankListItem(RankAllBean item){
		if(!this.rankList.contains(item)){
			this.rankList.add(item);
		}
	}
	
	public List getRankList(){
		return rankList;
	}
	
	public List getSelfRank() {
		return selfRank;
	}
	
	public void addSelfRankItem(RankAllBean item) {
		if(!this.selfRank.contains(item)){
			this.selfRank.add(item);
		}
	}
	
}
