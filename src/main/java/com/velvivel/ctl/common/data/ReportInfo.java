package com.velvivel.ctl.common.data;

/**
 * One event report: device and install facts plus the event and its time.
 */
public class ReportInfo {
    private String ip, ipType, uuid, uuidClient, oaid, androidId, imei, event, eventTime, osType, osVersion,
            mobileBrand, emulator, romName, romVersion, fITime, uITime, root, proxy, extra;

    public void setIp(String ip) { this.ip = ip; }
    public void setIpType(String ipType) { this.ipType = ipType; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setUuidClient(String uuidClient) { this.uuidClient = uuidClient; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
    public void setImei(String imei) { this.imei = imei; }
    public void setEvent(String event) { this.event = event; }
    public void setEventTime(String eventTime) { this.eventTime = eventTime; }
    public void setOsType(String osType) { this.osType = osType; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setMobileBrand(String mobileBrand) { this.mobileBrand = mobileBrand; }
    public void setEmulator(String emulator) { this.emulator = emulator; }
    public void setRomName(String romName) { this.romName = romName; }
    public void setRomVersion(String romVersion) { this.romVersion = romVersion; }
    public void setFITime(String fITime) { this.fITime = fITime; }
    public void setUITime(String uITime) { this.uITime = uITime; }
    public void setRoot(String root) { this.root = root; }
    public void setProxy(String proxy) { this.proxy = proxy; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public String toString() {
        return "ReportInfo{ip=" + ip + ", ipType=" + ipType + ", uuid=" + uuid + ", uuidClient=" + uuidClient
                + ", oaid=" + oaid + ", androidId=" + androidId + ", imei=" + imei + ", event=" + event
                + ", eventTime=" + eventTime + ", osType=" + osType + ", osVersion=" + osVersion
                + ", mobileBrand=" + mobileBrand + ", emulator=" + emulator + ", romName=" + romName
                + ", romVersion=" + romVersion + ", fITime=" + fITime + ", uITime=" + uITime + ", root=" + root
                + ", proxy=" + proxy + ", extra=" + extra + "}";
    }
}
