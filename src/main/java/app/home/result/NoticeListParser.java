/*
 * Parses a notice list into a GroupListHolder. With a zero error code, ret_module supplies
 * totalCount as the holder's count and a data array whose elements each become a PersonMessageData
 * with content, timestamp, flag, ids, title and link. The inherited json field points at
 * ret_module and then at each element, so reads after the loop starts come from the current
 * notice.
 */
package app.home.result;

import org.json.JSONArray;
import org.json.JSONException;

import app.model4.GroupListHolder;
import com.mireno.game.home.http.bean.PersonMessageData;
import json.JsonResponse;
import netmodel.BaseResponse;

public class NoticeListParser extends JsonResponse {

    private GroupListHolder noticeListResult = new GroupListHolder();

    @Override
    public BaseResponse getResult() {
        return getNoticeListResult();
    }

    public NoticeListParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        noticeListResult.setErrMsg(getErrorMsg());
        noticeListResult.setErrorCode(getErrorCode());
        if (noticeListResult.getErrorCode() == 0) {
            parseNoticeList();
        }
    }
    /*******************************
     *  通知列表部分
     ********************************/
    private static final String RET_MODULE_KEY = "ret_module";
    private static final String TOTAL_COUNT_NOTICE_KEY = "totalCount";
    private static final String DATA_NOTICE_KEY = "data";
    private static final String CONTENT_KEY = "content";
    private static final String CREATE_TIME_KEY = "create_time";
    private static final String FLAG_KEY = "flag";
    private static final String NOTICE_ID_KEY = "notice_id";
    private static final String TITLE_KEY = "title";
    private static final String URL_NOTICE_KEY = "url";
    private static final String USER_ID_KEY_NOTICE = "user_id";


    private void parseNoticeList() {
        this.parseRetModule();
        noticeListResult.setCount(this.getInt(TOTAL_COUNT_NOTICE_KEY));
        // The array is read while json is still ret_module; the loop below replaces json.
        JSONArray jsonArray = this.getJSONArray(DATA_NOTICE_KEY);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // If element i is not an object, JSONException ends the loop, with the earlier
                // notices already in the holder.
                json = jsonArray.getJSONObject(i);
                PersonMessageData message = new PersonMessageData();
                //初始化属性
                message.setContent(this.getString(CONTENT_KEY));
                // create_time is read with getLong and stored as the message timestamp.
                message.setTimestamp(this.getLong(CREATE_TIME_KEY));
                message.setStatus(this.getInt(FLAG_KEY));
                // notice_id fills the type, user_id the message id, and flag (read just above) the
                // status.
                message.setType(this.getInt(NOTICE_ID_KEY));
                message.setTitle(this.getString(TITLE_KEY));
                message.setMessageId(this.getInt(USER_ID_KEY_NOTICE));
                message.setDetailUrl(this.getString(URL_NOTICE_KEY));
                noticeListResult.addItem(message);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private void parseRetModule() {
        json = getJSONObject(RET_MODULE_KEY);
    }

    public GroupListHolder getNoticeListResult() {
        return noticeListResult;
    }
}
