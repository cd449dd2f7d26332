/*
 * Applies a lottery result on the main thread. It stores the lottery count globally and, when
 * canShowDialog allows, picks which lucky draw dialog to show.
 */
package com.mireno.game;

import app.recharge.model.LotteryData;

class GameInfoTask implements Runnable {

    final GameInfoCallback callback;
    final LotteryData info;

    GameInfoTask(GameInfoCallback callback, LotteryData info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        if (info.getErrorCode() == 0) {
            GameApplication.lotteryCount = info.getLotteryCount();
            if (GameApplication.canShowDialog) {
                // Type is 0 when draws remain, 1 when none remain and isLottery is 0, and
                // otherwise -1, which shows nothing. For example, count 2 gives 0, count 0 with
                // isLottery 0 gives 1, and count 0 with isLottery 1 shows nothing. A non-zero
                // error code changes nothing.
                int type = -1;
                if (GameApplication.lotteryCount > 0) {
                    type = 0;
                } else if (info.getIsLottery() == 0) {
                    type = 1;
                }
                if (type != -1) {
                    callback.application.showLuckyDrawDialog(info.getLotteryCount(), info.getTitle(), info.getUrl(), GameApplication.topActivity, type);
                }
            }
        }
    }
}
