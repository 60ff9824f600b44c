/*
 * Request object that adds tag, campaign, payload-type and event fields to the base device
 * request; every field is final and set once in the full constructor.
 */
package app.network.request;

import event.EventData;

import java.util.Set;

import campaign.CampaignType;
import device.registration.DeviceRequest;
import inapp.campaign.PayloadType;
import meta.CampaignContext;

public class ApiRequest extends DeviceRequest {

    public final String tag;
    public final PayloadType payloadType;
    public final String sdkVersion;
    public final String apiKey;

    public final Set tags;
    public final CampaignContext requestMeta;
    public final EventData eventData;
    public final CampaignType config;

    public ApiRequest(DeviceRequest deviceRequest, String tag, EventData eventData) {
        // Event-only form: apiKey, tags, payloadType, requestMeta and config all stay null.
        this(deviceRequest, tag, null, null, null, null, eventData, null);
    }

    public ApiRequest(DeviceRequest deviceRequest, String tag, String apiKey,
                      Set tags,
                      PayloadType payloadType,
                      CampaignContext requestMeta,
                      EventData eventData,
                      CampaignType config) {
        super(deviceRequest);
        this.tag = tag;
        this.payloadType = payloadType;
        this.apiKey = apiKey;
        this.tags = tags;
        this.requestMeta = requestMeta;
        this.eventData = eventData;
        this.config = config;
        // sdkVersion is set here rather than taken from a parameter.
        sdkVersion = "8.0.0";
    }

}
