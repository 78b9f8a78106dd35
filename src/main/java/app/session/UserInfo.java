/*
 * Holds a user id, which ParamUtils.userInfoToMap puts under "id".
 */
package app.session;

public final class UserInfo {

    public final String id;

    public UserInfo(String id) {
        this.id = id;
    }
}
