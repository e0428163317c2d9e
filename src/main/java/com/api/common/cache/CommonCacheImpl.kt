/*
 * Persists the app's tokens, login, config, AppKefuResp and user features in the default MMKV
 * store, along with arbitrary serializable values under caller keys. Protobuf messages are written
 * with toByteArray and parsed again with parseFrom on every read, so each read reflects the latest
 * write. setLoginResp also fills the two token keys, and the token getters read those keys on
 * their own.
 */
package com.api.common.cache

import android.content.Context
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.AppKefuResp
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.UserFeature
import com.api.msg.CommonResponse.UserFeatureResp
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps every value in MMKV. Messages are stored as their protobuf bytes, other values through
 * Java serialization.
 */
class CommonCacheImpl(context: Context) : CommonCache {

    /**
     * Fixed store keys. They share one MMKV namespace with the keys callers pass to get and set,
     * so a caller key equal to one of these replaces that value.
     */
    private val key_access_token = "com.api.common.access.token"
    private val key_refresh_token = "com.api.common.refresh.token"
    private val key_login = "com.api.common.login"
    private val key_app_config = "com.api.common.app.config"
    private val key_app_kefu = "com.api.common.app.kefu"
    private val key_user_feature = "com.api.common.user.feature"

    private val mmkv: MMKV

    /**
     * MMKV must be initialized before defaultMMKV is fetched. Doing both here makes the store
     * ready before any accessor runs.
     */
    init {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * An absent token yields an empty string, not null.
     */
    override fun getAccessToken(): String = mmkv.decodeString(key_access_token) ?: ""

    override fun setAccessToken(accessToken: String) {
        mmkv.encode(key_access_token, accessToken)
    }

    override fun getRefreshToken(): String = mmkv.decodeString(key_refresh_token) ?: ""

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        // A key never written returns null instead of throwing.
        val bytes = mmkv.decodeBytes(key) ?: return null
        return ObjectInputStream(bytes.inputStream()).use { it.readObject() as T }
    }

    override fun set(key: String, value: Any?) {
        val bytes = ByteArrayOutputStream()
        // use closes the ObjectOutputStream before toByteArray, which flushes its buffered bytes
        // into the array.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        mmkv.encode(key, bytes.toByteArray())
    }

    override fun getAppConfig(key: String): String = getAppConfig(key, "")

    override fun getAppConfig(key: String, defaultValue: String): String {
        // The whole config message is parsed on each lookup. With no stored config, or no entry
        // for key, defaultValue comes back.
        val config = mmkv.decodeBytes(key_app_config)?.let { AppConfigResp.parseFrom(it) }
        return config?.getConfigsOrDefault(key, defaultValue) ?: defaultValue
    }

    override fun setAppConfig(appConfig: AppConfigResp) {
        mmkv.encode(key_app_config, appConfig.toByteArray())
    }

    override fun getAppKefu(): AppKefuResp? = mmkv.decodeBytes(key_app_kefu)?.let { AppKefuResp.parseFrom(it) }

    override fun setAppKefu(appKefu: AppKefuResp) {
        mmkv.encode(key_app_kefu, appKefu.toByteArray())
    }

    override fun setLoginResp(loginResp: LoginResp) {
        // The tokens are written alongside the message, so getAccessToken and getRefreshToken work
        // without parsing the login.
        mmkv.encode(key_login, loginResp.toByteArray())
        mmkv.encode(key_access_token, loginResp.accessToken)
        mmkv.encode(key_refresh_token, loginResp.refreshToken)
    }

    override fun getLoginResp(): LoginResp? = mmkv.decodeBytes(key_login)?.let { LoginResp.parseFrom(it) }

    override fun setUserFeature(userFeature: UserFeatureResp) {
        mmkv.encode(key_user_feature, userFeature.toByteArray())
    }

    /**
     * A kept feature counts until its expire time; 0 means it never expires.
     */
    override fun hasFeature(feature: String): Boolean {
        val userFeature = getFeature(feature) ?: return false
        // Example: an expireTime of 0 counts as held, while an expireTime of 1000 ms after the
        // epoch is long past, so the result is false.
        return userFeature.expireTime == 0L || userFeature.expireTime > System.currentTimeMillis()
    }

    override fun getFeature(feature: String): UserFeature? {
        val features = mmkv.decodeBytes(key_user_feature)?.let { UserFeatureResp.parseFrom(it) }
        // The first entry whose feature name matches wins. No stored features, or no match, gives
        // null.
        return features?.featuresList?.firstOrNull { it.feature == feature }
    }
}
