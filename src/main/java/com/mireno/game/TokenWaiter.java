package com.mireno.game;

import upload.TokenProvider;

class TokenWaiter implements TokenProvider {

    final TokenHolder holder;

    TokenWaiter(TokenHolder holder) {
        this.holder = holder;
    }

    @Override
    public String getToken() {

        try {

            holder.fetchToken();

            synchronized (holder.lock) {
                holder.lock.wait();
            }
        } catch (InterruptedException e) {

        }
        return holder.token;
    }

}
