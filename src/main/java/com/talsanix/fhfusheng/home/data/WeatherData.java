/*
 * Keep-annotated holder pairing a NowInfo object with a weather1 string, exposed through plain
 * getters and setters so code shrinking leaves its members intact.
 */
package com.talsanix.fhfusheng.home.data;

import androidx.annotation.Keep;

import weather.NowInfo;

@Keep
public final class WeatherData {
    private NowInfo nowinfo;
    private String weather1;

    public final NowInfo getNowinfo() {
        return this.nowinfo;
    }

    public final void setNowinfo(NowInfo nowInfo) {
        this.nowinfo = nowInfo;
    }

    public final String getWeather1() {
        return this.weather1;
    }

    public final void setWeather1(String str) {
        this.weather1 = str;
    }
}
