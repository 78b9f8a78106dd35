/*
 * API request to the tokens endpoint that sends device, app and user details plus an optional push
 * token. getParams builds on the base parameters, wraps each info map as a JSON value, and adds
 * push_token only when ParamUtils reports it non-empty.
 */
package app.session;

import app.util.ParamUtils;

import java.util.Map;

public final class TokenRequest extends ApiRequest<Void> {

    public final DeviceInfo deviceInfo;
    public final AppInfo appInfo;
    public final UserInfo userInfo;
    public final String pushToken;

    public TokenRequest(BuildParams buildParams, String pushToken) {
        this.deviceInfo = buildParams.deviceInfo;
        this.appInfo = buildParams.appInfo;
        this.userInfo = buildParams.userInfo;
        this.pushToken = pushToken;
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("info", new JsonValue(ParamUtils.deviceInfoToMap(this.deviceInfo)));
        params.put("app", new JsonValue(ParamUtils.appInfoToMap(this.appInfo)));
        params.put("user", new JsonValue(ParamUtils.userInfoToMap(this.userInfo, null)));
        if (!ParamUtils.isEmpty(this.pushToken)) {
            params.put("push_token", this.pushToken);
        }
        return params;
    }

    @Override
    public final String getPath() {
        return "api/v1/tokens";
    }

}
