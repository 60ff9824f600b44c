/*
 * Parses a sample devices.register response with a Gson set up like the app's. It checks every
 * field of DeviceRegisterResponseWrapper, down to the nested result entry and the metadata's
 * continue button.
 */
package com.prinelix.novel.model

import app.plans.CheckoutOptionDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinelix.novel.app.payments.models.BaseCheckoutOptionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The start reads user_api/devices.register into DeviceRegisterResponseWrapper: each field comes
 * from the server's own name.
 */
class DeviceRegisterResponseWrapperTest {

    // Built as app.network.ApiClient builds its Gson. ApiClient also registers PostTypeAdapter,
    // EntityTypeAdapter, PlayerFeedTypeAdapter and RvStreaksDeserializer (for their own types only);
    // they join here once they compile, and the test moves to ApiClient's Gson once ApiClient does.
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BaseCheckoutOptionModel::class.java, CheckoutOptionDeserializer())
        .create()

    @Test
    fun devicesRegisterFillsTheFieldsFromTheServerNames() {
        // Names such as is_reinstalled, show_onb_screen, fullname and create_time differ from the
        // Kotlin properties they fill.
        val json = """
            {"status": 200, "message": "ok", "is_reinstalled": 1,
             "result": [{"uid": "u-42", "show_onb_screen": false, "fullname": "Asha Rao",
                         "language": "en", "gender": "female", "dob": "1990-04-01",
                         "create_time": 1700000000000}],
             "data": {"metadata": {"title": "Welcome back", "subtitle": "Pick up where you left off",
                                   "user_name": "Asha",
                                   "continue_button": [{"bg_color": "#FF5722", "label": "Continue"}]}}}
        """

        val wrapper = gson.fromJson(json, DeviceRegisterResponseWrapper::class.java)

        assertEquals(200, wrapper.status)
        assertEquals("ok", wrapper.message)
        // is_reinstalled arrives as the number 1, not as a boolean.
        assertEquals(1, wrapper.isReinstalled)
        val device = wrapper.result!!.single()
        assertEquals("u-42", device.uid)
        assertFalse(device.showOnbScreen!!)
        assertEquals("Asha Rao", device.fullName)
        assertEquals("en", device.language)
        assertEquals("female", device.gender)
        assertEquals("1990-04-01", device.dob)
        // 1700000000000 is above Int's maximum of 2147483647, so createTime must be read as a
        // Long.
        assertEquals(1700000000000L, device.createTime)
        val metadata = wrapper.data!!.metadata!!
        assertEquals("Welcome back", metadata.title)
        assertEquals("Pick up where you left off", metadata.subtitle)
        assertEquals("Asha", metadata.userName)
        // continue_button is an array, and single() also proves it parsed to exactly one entry.
        assertEquals("#FF5722", metadata.continueButton.single().bgColor)
        assertEquals("Continue", metadata.continueButton.single().label)
    }
}
