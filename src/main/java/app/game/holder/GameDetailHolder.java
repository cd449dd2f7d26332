/*
 * Pairs the error code given to ValueHolder with a RankInfo detail that stays null until
 * setGameDetail is called; no other state is kept.
 */
package app.game.holder;

import com.mireno.game.receiver.http.bean.RankInfo;

import eventbus.ValueHolder;

/**
 * HTTP请求的返回包装类
 */
public class GameDetailHolder extends ValueHolder {
    private RankInfo gameDetail;

    public GameDetailHolder(int errorCode) {
        super(errorCode);
    }

    public RankInfo getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(RankInfo gameDetail) {
        this.gameDetail = gameDetail;
    }
}
