// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class AdValue {
    private final int precision;
    private final String currency;
    private final long micros;

    public AdValue(int precision, String currency, long micros) {
        this.precision = precision;
        this.currency = currency;
        this.micros = micros;
    }

    public long getValueMicros() {
        return micros;
    }

    public String getCurrencyCode() {
        return currency;
    }

    public int getPrecisionType() {
        return precision;
    }
}
