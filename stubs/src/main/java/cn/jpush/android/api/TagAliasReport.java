/*
 * Part of the JPush stand-in (see JPushInterface): reports a kept alias and tags on the main
 * looper.
 */
package cn.jpush.android.api;

import java.util.Set;

final class TagAliasReport implements Runnable {
    final TagAliasCallback callback;
    final String alias;
    final Set<String> tags;

    TagAliasReport(TagAliasCallback callback, String alias, Set<String> tags) {
        this.callback = callback;
        this.alias = alias;
        this.tags = tags;
    }

    @Override
    public void run() {
        callback.gotResult(0, alias, tags);
    }
}
