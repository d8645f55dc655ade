/*
 * Gson TypeToken for String, giving the injected from_page value's type.
 */
package com.cydanix.msg.msg_api.conversation

import com.google.gson.reflect.TypeToken

class TabConversationListFragmentInjectionToken : TypeToken<String>()
