/*
 * Posts to the getqnToken endpoint, which sits directly under v1Path with no user or store
 * segment, and hands the parsed TokenInfo to the callback.
 */
package requests;

import com.cyneno.IHttpTask;
import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import parsers.TokenParser;

public class QiniuTokenRequest extends SessionHttpTask {

    public QiniuTokenRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getqnToken";
    }

    @Override
    public void onResponse(String responseString) {
        TokenParser parser = new TokenParser(responseString);
        parser.parse();
        notifyCallback(parser.getTokenInfo());
    }

    @Override
    public IHttpTask.HTTPMETHOD getHttpMethod() {
        return IHttpTask.HTTPMETHOD.POST;
    }

    @Override
    public String getJson() {
        // No JSON body is built here; how a null body is sent is up to SessionHttpTask.
        return null;
    }
}
