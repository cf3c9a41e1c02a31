/*
 * Holds the user fields that the page's login JSON carries. Each public field is filled from the
 * JSON key in its @Json name, and any key missing from the JSON leaves its field null. Every
 * value, including dates, ages and flag-like fields, is kept as a String, and nothing here parses
 * or checks it.
 */
package com.bralevo.wpl.wplwrapper.model;

import com.squareup.moshi.Json;

/**
 * The user's data that the page sends on login, read by Moshi. Each field's JSON name is the key
 * that UserInfo gives it.
 */
public final class UserData {

    /**
     * In the login flow that PushTest checks, this value is sent as the user id. Each non-empty
     * field, this one included, is also sent as a key=value tag, so a field holding "" sends no
     * tag.
     */
    @Json(name = "username")
    public String username;

    @Json(name = "firstName")
    public String firstName;

    @Json(name = "lastName")
    public String lastName;

    @Json(name = "address")
    public String address;

    @Json(name = "cellphone")
    public String cellphone;

    @Json(name = "title")
    public String title;

    /**
     * custom01 to custom06 go through unchanged. Their JSON names match the field names exactly.
     */
    @Json(name = "custom01")
    public String custom01;

    @Json(name = "custom02")
    public String custom02;

    @Json(name = "custom03")
    public String custom03;

    @Json(name = "custom04")
    public String custom04;

    @Json(name = "custom05")
    public String custom05;

    @Json(name = "custom06")
    public String custom06;

    @Json(name = "email")
    public String email;

    @Json(name = "sex")
    public String sex;

    @Json(name = "countryCode")
    public String countryCode;

    @Json(name = "city")
    public String city;

    @Json(name = "birthDate")
    public String birthDate;

    @Json(name = "casinoName")
    public String casinoName;

    @Json(name = "vipLevel")
    public String vipLevel;

    @Json(name = "currency")
    public String currency;

    @Json(name = "advertiser")
    public String advertiser;

    @Json(name = "bannerId")
    public String bannerId;

    @Json(name = "clientType")
    public String clientType;

    @Json(name = "creferer")
    public String creferer;

    @Json(name = "language")
    public String language;

    @Json(name = "serial")
    public String serial;

    @Json(name = "remoteIp")
    public String remoteIp;

    @Json(name = "frozen")
    public String frozen;

    @Json(name = "noBonus")
    public String noBonus;

    @Json(name = "phone")
    public String phone;

    @Json(name = "signupDate")
    public String signupDate;

    @Json(name = "signupClientVersion")
    public String signupClientVersion;

    @Json(name = "suspended")
    public String suspended;

    @Json(name = "ageVerificationStatus")
    public String ageVerificationStatus;

    @Json(name = "age")
    public String age;

    @Json(name = "sessionId")
    public String sessionId;

    @Json(name = "wantMail")
    public String wantMail;

    @Json(name = "zip")
    public String zip;

}
