/*
 * Runs on the web view's thread to step back through ClientJSObject's visit list, keeping it in
 * step with the WebView's own history.
 */
package com.mireno.game;

class GoBackTask implements Runnable {

    final WebViewActivity.ClientJSObject clientObject;

    GoBackTask(WebViewActivity.ClientJSObject clientObject) {
        this.clientObject = clientObject;
    }

    @Override
    public void run() {
        // With at most one recorded visit, or no WebView history, the activity finishes. Otherwise
        // the current record is popped and the new top's title is shown; for example, visits [A,
        // B] become [A] and the bar shows A's title.
        if (clientObject.visitObjects.size() <= 1 || !clientObject.mWebView.canGoBack()) {
            if (clientObject.activity.isAdvertisement) {
            }
            clientObject.activity.finish();
        } else {
            clientObject.visitObjects.remove(clientObject.visitObjects.size() - 1);
            WebViewActivity.ClientJSObject.VisitRecord visited =
                    (WebViewActivity.ClientJSObject.VisitRecord) clientObject.visitObjects.get(clientObject.visitObjects.size() - 1);
            clientObject.activity.backBar.setActionBarTitle(visited.title);
            clientObject.mWebView.goBack();
        }
    }
}
