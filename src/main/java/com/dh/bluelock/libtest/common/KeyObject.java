/*
 * Holds one lock key record as plain fields with getters and setters. The JSON constructor copies
 * twelve string fields from keys of the same names. ADDR, KEYRIGHTS, KEYSTARTDATE, SOFTVERSION,
 * rssi and isNearBy are filled only through setters or direct field access. Values are kept as the
 * strings given, and no dates, counts or statuses are parsed.
 */
package com.dh.bluelock.libtest.common;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyObject {
    private boolean isNearBy;
    private String KEYUSERID;
    private String KEYLOCKID;
    private String KEYLOCKPASSWORD;
    private String KEYACTIVEDATE;
    private String KEYCANUSETIMES;
    private String KEYLOCKNAME;
    private String KEYUSERNAME;
    private String KEYSTATUS;
    private String KEY_ID;
    private String ADMINUSERID;
    private String KEYLOCKMAC;
    private String KEYLOCKTYPE;
    /**
     * ADDR and SOFTVERSION are protected, so same-package code and subclasses can set them
     * directly as well as through the setters.
     */
    protected String ADDR;
    private String KEYRIGHTS;
    private String KEYSTARTDATE;
    protected String SOFTVERSION;
    /**
     * rssi stays 0 and isNearBy stays false until their setters are called.
     */
    private int rssi;

    /**
     * Leaves every field null, 0 or false for the caller to fill.
     */
    public KeyObject(){
    }

    /**
     * getString throws JSONException on the first missing key, and the exception is printed.
     * Fields read before that key keep their values and the rest stay null, so a partial record is
     * still built.
     */
    public KeyObject(JSONObject key){
        try {
            KEYUSERID = key.getString("KEYUSERID");
            KEYLOCKID = key.getString("KEYLOCKID");
            KEYLOCKPASSWORD = key.getString("KEYLOCKPASSWORD");
            KEYACTIVEDATE = key.getString("KEYACTIVEDATE");
            KEYCANUSETIMES = key.getString("KEYCANUSETIMES");
            KEYLOCKNAME = key.getString("KEYLOCKNAME");
            KEYUSERNAME = key.getString("KEYUSERNAME");
            KEYSTATUS = key.getString("KEYSTATUS");
            KEY_ID = key.getString("KEY_ID");
            ADMINUSERID = key.getString("ADMINUSERID");
            KEYLOCKMAC = key.getString("KEYLOCKMAC");
            KEYLOCKTYPE = key.getString("KEYLOCKTYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getADDR(){
        return ADDR;
    }
    public String getADMINUSERID(){
        return ADMINUSERID;
    }
    public String getKEYACTIVEDATE(){
        return KEYACTIVEDATE;
    }
    public String getKEYCANUSETIMES(){
        return KEYCANUSETIMES;
    }
    public String getKEYLOCKID(){
        return KEYLOCKID;
    }
    public String getKEYLOCKMAC(){
        return KEYLOCKMAC;
    }
    public String getKEYLOCKNAME(){
        return KEYLOCKNAME;
    }
    public String getKEYLOCKPASSWORD(){
        return KEYLOCKPASSWORD;
    }
    public String getKEYLOCKTYPE(){
        return KEYLOCKTYPE;
    }
    public String getKEYRIGHTS(){
        return KEYRIGHTS;
    }
    public String getKEYSTARTDATE(){
        return KEYSTARTDATE;
    }
    public String getKEYSTATUS(){
        return KEYSTATUS;
    }
    public String getKEYUSERID(){
        return KEYUSERID;
    }
    public String getKEYUSERNAME(){
        return KEYUSERNAME;
    }
    public String getKEY_ID(){
        return KEY_ID;
    }
    public int getRssi(){
        return rssi;
    }
    public String getSOFTVERSION(){
        return SOFTVERSION;
    }

    public boolean isNearBy(){
        return isNearBy;
    }

    public void setADDR(String ADDR){
        this.ADDR = ADDR;
    }
    public void setADMINUSERID(String ADMINUSERID){
        this.ADMINUSERID = ADMINUSERID;
    }
    public void setKEYACTIVEDATE(String KEYACTIVEDATE){
        this.KEYACTIVEDATE = KEYACTIVEDATE;
    }
    public void setKEYCANUSETIMES(String KEYCANUSETIMES){
        this.KEYCANUSETIMES = KEYCANUSETIMES;
    }
    public void setKEYLOCKID(String KEYLOCKID){
        this.KEYLOCKID = KEYLOCKID;
    }
    public void setKEYLOCKMAC(String KEYLOCKMAC){
        this.KEYLOCKMAC = KEYLOCKMAC;
    }
    public void setKEYLOCKNAME(String KEYLOCKNAME){
        this.KEYLOCKNAME = KEYLOCKNAME;
    }
    public void setKEYLOCKPASSWORD(String KEYLOCKPASSWORD){
        this.KEYLOCKPASSWORD = KEYLOCKPASSWORD;
    }
    public void setKEYLOCKTYPE(String KEYLOCKTYPE){
        this.KEYLOCKTYPE = KEYLOCKTYPE;
    }
    public void setKEYRIGHTS(String KEYRIGHTS){this.KEYRIGHTS = KEYRIGHTS;}
    public void setKEYSTARTDATE(String KEYSTARTDATE){this.KEYSTARTDATE = KEYSTARTDATE;}
    public void setKEYSTATUS(String KEYSTATUS){
        this.KEYSTATUS = KEYSTATUS;
    }
    public void setKEYUSERID(String KEYUSERID){
        this.KEYUSERID = KEYUSERID;
    }
    public void setKEYUSERNAME(String KEYUSERNAME){
        this.KEYUSERNAME = KEYUSERNAME;
    }
    public void setKEY_ID(String KEY_ID){this.KEY_ID = KEY_ID;}
    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
    public void setSOFTVERSION(String SOFTVERSION){
        this.SOFTVERSION = SOFTVERSION;
    }
}
