/*
 * Plain holder for one SMS record's type, address, person number, body and date; all are strings
 * except the int person.
 */
package app.sms;

/**
 * 读取SMS的实体类
 */
public class ReadSmsInfo {
	/**信息类型*/
	private String type;
	/**联系人*/
	private String address;
	/**联系人编号*/
	private  int person;
	/**信息内容*/
	private String body;
    /**时间*/
	private String date;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getPerson() {
		return person;
	}
	public void setPerson(int person) {
		this.person = person;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public String toString() {
		// Prints the fields in the order address, person, body, date, type, with the strings in
		// quotes; for a new object this gives ReadSMSInfo{address='null', person=0, body='null',
		// date='null', type='null'}.
		return "ReadSMSInfo{" +
				"address='" + address + '\'' +
				", person=" + person +
				", body='" + body + '\'' +
				", date='" + date + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
