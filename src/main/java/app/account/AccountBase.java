package app.account;

/**
 * Stored log-in of a user: weight is the user id and key the session token.
 */
public class AccountBase {

    private int weight;
    private String key;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
