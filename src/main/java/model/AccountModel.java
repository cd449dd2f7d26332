/*
 * Response model that carries one AccountProfile next to the error fields inherited from
 * BaseResponse.
 */
package model;

import app.account.AccountProfile;
import netmodel.BaseResponse;

/**
 * 账户相关的数据
 */
public class AccountModel extends BaseResponse {

    private AccountProfile detail = new AccountProfile();

    public AccountModel() {
    }

    public void setDetail(AccountProfile detail) {
        // A null argument is ignored, so getDetail always returns a profile, starting with an
        // empty one.
        if(detail!=null) {
            this.detail = detail;
        }
    }

    public AccountProfile getDetail() {
        return detail;
    }
}
