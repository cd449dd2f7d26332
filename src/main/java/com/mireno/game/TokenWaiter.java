/*
 * Blocking token provider: getToken sends a fresh request, waits until the response callback
 * notifies, and then returns the stored token.
 */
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

            // The fetch is started inside the lock, and notifyAll also needs that lock, so the
            // notify cannot arrive before wait has begun; wait releases the lock.
            synchronized (holder.lock) {
                holder.fetchToken();
                holder.lock.wait();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; whatever token is currently stored is returned.
            Thread.currentThread().interrupt();
        }
        return holder.token;
    }

}
