/*
 * Reads each agreement address from a string resource and passes it to the given Consumer.
 */
package com.bytedance.android.libui.utils

import android.content.Context
import com.bytedance.android.R
import java.util.function.Consumer

/**
 * Hands the addresses of the agreement pages, which are settings (string resources), to a
 * callback.
 */
class AgreementUrlUtils {

    companion object {
        fun getUserAgreementUrl(context: Context, callback: Consumer<String>) {
            // The callback runs synchronously, before this method returns.
            callback.accept(context.getString(R.string.user_agreement_url))
        }

        fun getPrivacyPolicyUrl(context: Context, callback: Consumer<String>) {
            callback.accept(context.getString(R.string.privacy_policy_url))
        }
    }
}
