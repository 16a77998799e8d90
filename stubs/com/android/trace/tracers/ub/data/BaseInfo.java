// Stand-in for the in-house tracing SDK's device info (com.android.trace.tracers.ub.data.BaseInfo), sent as JSON.
package com.android.trace.tracers.ub.data;

public class BaseInfo {
    private String ADID;
    private String AndroidId;
    private String Country;
    private String CVersion;
    private String IDFA;
    private String IMEI;
    private String Lang;
    private String Model;
    private String OAID;
    private String PkgName;
    private String Platform;
    private String System;
    private String Ua;
    private String UDID;

    public void setADID(String ADID) {
        this.ADID = ADID;
    }

    public void setAndroidId(String androidId) {
        this.AndroidId = androidId;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public void setCVersion(String CVersion) {
        this.CVersion = CVersion;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLang(String lang) {
        this.Lang = lang;
    }

    public void setModel(String model) {
        this.Model = model;
    }

    public void setOAID(String OAID) {
        this.OAID = OAID;
    }

    public void setPkgName(String pkgName) {
        this.PkgName = pkgName;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    public void setSystem(String system) {
        this.System = system;
    }

    public void setUa(String ua) {
        this.Ua = ua;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }
}
