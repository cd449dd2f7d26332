/*
 * Response model that carries one code string next to the error fields it inherits from
 * BaseResponse.
 */
package app.exchange.model;

import netmodel.BaseResponse;

public class ExchangeCode extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
