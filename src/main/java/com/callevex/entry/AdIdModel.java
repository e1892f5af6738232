package com.callevex.entry;

/**
 * One channel's ad ids: the app id and the slot ids of the native, 1280x720 picture and rewarded
 * video ads.
 */
public class AdIdModel {

    private final String appid;
    private final String natid;
    private final String natid_pic_1280x720;
    private final String awardid;

    public AdIdModel(String appid, String natid, String natid_pic_1280x720, String awardid) {
        this.appid = appid;
        this.natid = natid;
        this.natid_pic_1280x720 = natid_pic_1280x720;
        this.awardid = awardid;
    }

    public String getAppid() {
        return appid;
    }

    public String getNatid() {
        return natid;
    }

    public String getNatid_pic_1280x720() {
        return natid_pic_1280x720;
    }

    public String getAwardid() {
        return awardid;
    }
}
