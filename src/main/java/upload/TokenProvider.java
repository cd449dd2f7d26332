/*
 * Supplies upload tokens; UploadService.refreshToken stores whatever getToken returns, null
 * included.
 */
package upload;

public interface TokenProvider {
    String getToken();
}
