package user;

import android.content.Context;

import app.account.UserInfo;
import app.login.LoginUtils;
import session.UserSession;

/**
 * Login state of the current user, as LoginUtils and UserSession keep it.
 */
public class UserManager {

    public static UserInfo getInstance() {
        return UserSession.getInstance();
    }

    public static boolean isLogin() {
        return LoginUtils.isLoggedIn();
    }

    /**
     * Opens the login page when nobody is logged in.
     */
    public static boolean checkLogin(Context context) {
        return LoginUtils.checkLoginOrRedirect(context);
    }
}
