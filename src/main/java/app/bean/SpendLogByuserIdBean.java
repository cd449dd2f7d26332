/*
 * Holds one spend record for a user: amount, time, device type name, name, operation type, slot
 * number and extra text. Each field has a getter and setter, and toString prints every field
 * except extra.
 */
package app.bean;

/**
 * 兑换详情
 */
public class SpendLogByuserIdBean {

    private int amount;
    private String createTime;
    private String deviceTypename;
    private String extra;
    private String name;
    /**
     * A String here, while SpendLogRequest sends optType as an int.
     */
    private String optType;
    /**
     * Slot index as an int, which is 0 until set.
     */
    private int slotNum;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceTypename() {
        return deviceTypename;
    }

    public void setDeviceTypename(String deviceTypename) {
        this.deviceTypename = deviceTypename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public int getSlotNum() {
        return slotNum;
    }

    public void setSlotNum(int slotNum) {
        this.slotNum = slotNum;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Keys are snake_case, such as create_time and slot_num. opt_type prints without quotes
        // even though it is a String, and extra is omitted.
        return "SpendLogByuserIdBean{" +
                "amount=" + amount +
                ", create_time='" + createTime + '\'' +
                ", device_typename='" + deviceTypename + '\'' +
                ", name='" + name + '\'' +
                ", opt_type=" + optType +
                ", slot_num=" + slotNum +
                '}';
    }
}
