/*
 * Wraps a JSON reply and, when parse runs, copies its ret_msg and ret_code into one BaseResponse
 * that getResult hands back.
 */
package json;

import netmodel.BaseResponse;

/**
 * 解析返回的json数据,对外提供BaseResponse作为数据交互
 *
 */
public class ApiResponse extends JsonResponse {

    private BaseResponse result = new BaseResponse();

    public ApiResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }

}
