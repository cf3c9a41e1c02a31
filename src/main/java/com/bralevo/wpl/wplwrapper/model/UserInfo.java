/*
 * Maps each user attribute to a string key and to the matching field of UserData, so code can walk
 * all attributes and pair each key with its value. Every constant overrides the two abstract
 * methods: getValue reads one field as is, and getName returns a fixed camel-case key. Nothing is
 * converted, trimmed or defaulted. values() yields the constants in declaration order.
 */
package com.bralevo.wpl.wplwrapper.model;

import android.support.annotation.NonNull;

public enum UserInfo {

    /**
     * getName is not the built-in name(): USER_NAME.name() is "USER_NAME" while getName() is
     * "username". valueOf("username") throws IllegalArgumentException, so finding a constant by
     * key means scanning values() and comparing getName().
     */
    USER_NAME {
        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.username;
        }

        @Override
        public String getName() {
            return "username";
        }

    },

    FIRST_NAME {
        @Override
        public String getValue(@NonNull UserData userData) {
            // Each constant reads its own field, but nothing checks that. A constant pointing at
            // the wrong field would still compile and return the wrong value under the right key.
            return userData.firstName;
        }

        @Override
        public String getName() {
            return "firstName";
        }

    },

    LAST_NAME {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.lastName;
        }

        @Override
        public String getName() {
            return "lastName";
        }

    },

    ADDRESS {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.address;
        }

        @Override
        public String getName() {
            return "address";
        }

    },

    CELLPHONE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.cellphone;
        }

        @Override
        public String getName() {
            return "cellphone";
        }

    },

    TITLE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.title;
        }

        @Override
        public String getName() {
            return "title";
        }

    },

    /**
     * CUSTOM01 to CUSTOM06 each read a separate field with its own key, custom01 through custom06.
     * Adding a seventh slot needs both a UserData field and a new constant.
     */
    CUSTOM01 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom01;
        }

        @Override
        public String getName() {
            return "custom01";
        }

    },

    CUSTOM02 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom02;
        }

        @Override
        public String getName() {
            return "custom02";
        }

    },

    CUSTOM03 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom03;
        }

        @Override
        public String getName() {
            return "custom03";
        }

    },

    CUSTOM04 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom04;
        }

        @Override
        public String getName() {
            return "custom04";
        }

    },

    CUSTOM05 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom05;
        }

        @Override
        public String getName() {
            return "custom05";
        }

    },

    CUSTOM06 {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.custom06;
        }

        @Override
        public String getName() {
            return "custom06";
        }

    },

    /**
     * Keys are case-sensitive literals. Changing one, such as "email", changes the key every
     * caller pairs with this value, while the constant name stays the same.
     */
    EMAIL {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.email;
        }

        @Override
        public String getName() {
            return "email";
        }

    },

    SEX {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.sex;
        }

        @Override
        public String getName() {
            return "sex";
        }

    },

    COUNTRY_CODE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.countryCode;
        }

        @Override
        public String getName() {
            return "countryCode";
        }

    },

    CITY {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.city;
        }

        @Override
        public String getName() {
            return "city";
        }

    },

    /**
     * Dates come back as whatever text UserData holds; no parsing or format check happens here.
     */
    BIRTH_DATE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.birthDate;
        }

        @Override
        public String getName() {
            return "birthDate";
        }

    },

    CASINO_NAME {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.casinoName;
        }

        @Override
        public String getName() {
            return "casinoName";
        }

    },

    /**
     * The VIP level is text as well, so comparing these values with compareTo is lexical: "10"
     * sorts before "9".
     */
    VIP_LEVEL {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.vipLevel;
        }

        @Override
        public String getName() {
            return "vipLevel";
        }

    },

    CURRENCY {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.currency;
        }

        @Override
        public String getName() {
            return "currency";
        }

    },

    ADVERTISER {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.advertiser;
        }

        @Override
        public String getName() {
            return "advertiser";
        }

    },

    BANNER_ID {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.bannerId;
        }

        @Override
        public String getName() {
            return "bannerId";
        }

    },

    CLIENT_TYPE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.clientType;
        }

        @Override
        public String getName() {
            return "clientType";
        }

    },

    CREFERER {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.creferer;
        }

        @Override
        public String getName() {
            return "creferer";
        }

    },

    LANGUAGE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.language;
        }

        @Override
        public String getName() {
            return "language";
        }

    },

    SERIAL {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.serial;
        }

        @Override
        public String getName() {
            return "serial";
        }

    },

    REMOTE_IP {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.remoteIp;
        }

        @Override
        public String getName() {
            return "remoteIp";
        }

    },

    /**
     * Flags such as FROZEN, NO_BONUS and SUSPENDED are typed String, not boolean, so a caller
     * testing them must compare text.
     */
    FROZEN {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.frozen;
        }

        @Override
        public String getName() {
            return "frozen";
        }

    },

    NO_BONUS {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.noBonus;
        }

        @Override
        public String getName() {
            return "noBonus";
        }

    },

    PHONE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.phone;
        }

        @Override
        public String getName() {
            return "phone";
        }

    },

    SIGNUP_DATE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.signupDate;
        }

        @Override
        public String getName() {
            return "signupDate";
        }

    },

    /**
     * In every constant the key equals the UserData field's name, as with signupClientVersion
     * here. Keeping that match lets a reader go straight from a key to its field.
     */
    SIGNUP_CLIENT_VERSION {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.signupClientVersion;
        }

        @Override
        public String getName() {
            return "signupClientVersion";
        }

    },

    SUSPENDED {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.suspended;
        }

        @Override
        public String getName() {
            return "suspended";
        }

    },

    /**
     * ageVerificationStatus is returned unmapped, and its allowed values are not defined in this
     * enum.
     */
    AGE_VERIFICATION_STATUS {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.ageVerificationStatus;
        }

        @Override
        public String getName() {
            return "ageVerificationStatus";
        }

    },

    /**
     * AGE is a String like every other value. Any arithmetic on it needs parsing first, which can
     * fail on empty or non-numeric text.
     */
    AGE {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.age;
        }

        @Override
        public String getName() {
            return "age";
        }

    },

    SESSION_ID {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.sessionId;
        }

        @Override
        public String getName() {
            return "sessionId";
        }

    },

    WANT_MAIL {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.wantMail;
        }

        @Override
        public String getName() {
            return "wantMail";
        }

    },

    /**
     * This is the last constant, and the semicolon after it ends the list. A new constant goes
     * before it and must override both methods.
     */
    ZIP {

        @Override
        public String getValue(@NonNull UserData userData) {
            return userData.zip;
        }

        @Override
        public String getName() {
            return "zip";
        }

    };

    /**
     * Because this method is abstract, every constant must override it or the enum will not
     * compile. This is what forces each new attribute to name its UserData field.
     */
    abstract public String getValue(@NonNull UserData userData);

    /**
     * Each constant returns its own literal, regardless of any UserData. Two constants returning
     * the same key would not be detected here.
     */
    abstract public String getName();

}
