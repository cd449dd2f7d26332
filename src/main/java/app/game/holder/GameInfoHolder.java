/*
 * Pairs the error code given to ValueHolder with an EndGameInfo that stays null until setGameInfo
 * stores one, so callers should check it.
 */
package app.game.holder;

import com.mireno.game.receiver.http.bean.EndGameInfo;

import eventbus.ValueHolder;

/**
 * HTTP请求的返回包装类
 */
public class GameInfoHolder extends ValueHolder {
    private EndGameInfo gameInfo;

    public GameInfoHolder(int errorCode) {
        super(errorCode);
    }

    public EndGameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(EndGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
