/*
 * Runs on the web view's thread to open a page. It records the title and URL as a new visit, shows
 * the title in the back bar and loads the URL; GoBackTask later pops these records.
 */
package com.mireno.game;

class LoadUrlTask implements Runnable {

    final WebViewActivity.ClientJSObject clientObject;
    final String title;
    final String url;

    LoadUrlTask(WebViewActivity.ClientJSObject clientObject, String title, String url) {
        this.clientObject = clientObject;
        this.title = title;
        this.url = url;
    }

    @Override
    public void run() {
        clientObject.visitObjects.add(clientObject.new VisitRecord(title, url));
        clientObject.activity.backBar.setActionBarTitle(title);
        clientObject.mWebView.loadUrl(url);
    }
}
