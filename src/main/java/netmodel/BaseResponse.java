package netmodel;

/**
 * Common part of every answer: ret_code (0 = success) and ret_msg. Parsers fill it and subclasses
 * add the fields of ret_module.
 */
public class BaseResponse {

    /**
     * ret_code
     */
    private int errorCode;
    /**
     * ret_msg
     */
    private String errMsg;

    public BaseResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
