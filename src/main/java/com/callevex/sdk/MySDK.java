package com.callevex.sdk;

import com.callevex.entry.AdIdModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ad ids of each channel, which the app hands in before it loads an ad.
 */
public class MySDK {

    private static final Map<String, AdIdModel> ID_MODELS = new HashMap<String, AdIdModel>();

    public static AdIdModel getIdModel(String channelTag) {
        return ID_MODELS.get(channelTag);
    }

    public static void setIdModel(String channelTag, AdIdModel idModel) {
        ID_MODELS.put(channelTag, idModel);
    }
}
