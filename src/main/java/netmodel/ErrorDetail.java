/*
 * Carries an error's message and numeric code beside whatever BaseResponse holds; before the
 * setters run, the message is null and the code 0.
 */
package netmodel;

/**
 *错误详细信息
 *
 */
public class ErrorDetail extends BaseResponse {

    /**
     * 消息内容
     */
    private String message;
    /**
     * 错误码
     */
    private int code;


    public  String getMessage(){
        return message;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public int getCode(){
        return code;
    }

    public void setCode(int errCode){
        this.code = errCode;
    }
}
