// Stand-in for the InnoSDK device-fingerprint SDK (com.sylelix.innosdk), not served here. Written
// from the callers.
package com.sylelix.innosdk.pb;

/** Where the SDK would report (turl, rurl) and whether web pages' data is reported too. */
public class Option {

    String turl;
    String rurl;
    boolean reportJSData;

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public void setRurl(String rurl) {
        this.rurl = rurl;
    }

    public void setbReportJSData(boolean reportJSData) {
        this.reportJSData = reportJSData;
    }
}
