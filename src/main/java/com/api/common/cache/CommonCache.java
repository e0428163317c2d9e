package com.api.common.cache;

import com.api.msg.CommonResponse.AppConfigResp;
import com.api.msg.CommonResponse.AppKefuResp;
import com.api.msg.CommonResponse.LoginResp;
import com.api.msg.CommonResponse.UserFeature;
import com.api.msg.CommonResponse.UserFeatureResp;

/**
 * Values kept across restarts. Java, so Kotlin callers may read the login both as
 * {@code loginResp} and as {@code getLoginResp()}.
 */
public interface CommonCache {
    String getAccessToken();

    void setAccessToken(String accessToken);

    String getRefreshToken();

    <T> T get(String key);

    void set(String key, Object value);

    String getAppConfig(String key);

    String getAppConfig(String key, String defaultValue);

    void setAppConfig(AppConfigResp appConfig);

    AppKefuResp getAppKefu();

    void setAppKefu(AppKefuResp appKefu);

    /**
     * Also keeps the access and refresh tokens the login carries.
     */
    void setLoginResp(LoginResp loginResp);

    LoginResp getLoginResp();

    void setUserFeature(UserFeatureResp userFeature);

    boolean hasFeature(String feature);

    UserFeature getFeature(String feature);
}
