package com.talsanix.fhfusheng.home.data;

import androidx.annotation.Keep;

import weather.NowInfo;

@Keep
public final class WeatherData {
    private NowInfo nowinfo;
    private String weather1;

    /**
     * The getter always returns null and the setter ignores its argument, so nowinfo is never read
     * or written here.
     */
    public final NowInfo getNowinfo() {
        return null;
    }

    public final void setNowinfo(NowInfo nowInfo) {
    }

    public final String getWeather1() {
        return this.weather1;
    }

    public final void setWeather1(String str) {
        this.weather1 = str;
    }
}
