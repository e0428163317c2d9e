package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.getDeviceId
import com.api.common.network.CommonNetwork
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.UserFeatureResp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {

    private val key_user_name = "com.api.common.user.name"
    private val key_user_password = "com.api.common.user.password"

    /**
     * True while no login is kept.
     */
    fun needLogin(): Boolean = commonCache.loginResp == null

    /**
     * Logs in with the kept device account; without one, registers (or, after a reinstall, logs in
     * again) the account named after the device, its password made from that name, and keeps it.
     * The login and its tokens are kept on success.
     */
    suspend fun autoLogin(): DataResult<LoginResp> = await {
        val userName = commonCache.get<String>(key_user_name)
        val password = commonCache.get<String>(key_user_password)
        val result = if (userName != null && password != null) {
            commonNetwork.userLogin(userName, password)
        } else {
            val newName = getDeviceId(context)
            val newPassword = UUID.nameUUIDFromBytes(newName.toByteArray()).toString()
            commonNetwork.userRegisterLogin(newName, newPassword).also {
                if (it is DataResult.Success) {
                    commonCache.set(key_user_name, newName)
                    commonCache.set(key_user_password, newPassword)
                }
            }
        }
        if (result is DataResult.Success) commonCache.setLoginResp(result.data)
        result
    }

    /**
     * Fetched features are kept; Common.isVip reads them.
     */
    suspend fun userFeature(): DataResult<UserFeatureResp> = await {
        commonNetwork.userFeature().also {
            if (it is DataResult.Success) commonCache.setUserFeature(it.data)
        }
    }
}
