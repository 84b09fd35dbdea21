/*
 * Holds one record of twenty-four text values. Each is a private String with a getter and setter
 * that keep the field's upper-case spelling, such as getTXN_AMT for TXN_AMT. The class implements
 * Serializable, so an instance can be written whole to an object stream or placed in a Bundle or
 * Intent extra. Every field starts null and stays null until its setter is called.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances stored with the old shape then fail to
 * deserialize.
 */
public class BluetoothListBean implements Serializable {

  private String CRDNO;
  private String SREF_NO;
  private String D0_PAY_MSG;
  private String TXN_CD;
  /**
   * Fields ending in _AMT, like this one, D0_FEE_AMT and TXN_AMT, hold Strings. Numeric use needs
   * parsing first, and parsing fails on null or non-numeric text.
   */
  private String MERC_FEE_AMT;
  private String RISK_DECLINE;
  private String TXN_MCC_NM;
  private String TXN_MCC_CD;
  private String BNK_TYP;
  private String RISK_STATUS;
  private String D0_FEE_AMT;
  private String TRM_NO;
  private String MERC_ID;
  private String TXN_STS;
  private String TXN_PROOF_IMG;
  private String THD_ORDERID;
  private String MERC_NM;
  private String MANUAL_SIGN_FLAG;
  private String MANUAL_SIGN_TM;
  private String LOG_NO;
  /**
   * RN is held as text like every other field. Ordering by it as a number needs parsing first,
   * because string order puts "10" before "9".
   */
  private String RN;
  private String AC_DT;
  private String D0_PAY_STS;
  private String TXN_AMT;

  /**
   * Accessors do no checking or trimming. A getter returns exactly what the matching setter last
   * stored, null included.
   */
  public String getCRDNO() {
    return CRDNO;
  }

  public void setCRDNO(String CRDNO) {
    this.CRDNO = CRDNO;
  }

  public String getSREF_NO() {
    return SREF_NO;
  }

  public void setSREF_NO(String SREF_NO) {
    this.SREF_NO = SREF_NO;
  }

  public String getD0_PAY_MSG() {
    return D0_PAY_MSG;
  }

  public void setD0_PAY_MSG(String D0_PAY_MSG) {
    this.D0_PAY_MSG = D0_PAY_MSG;
  }

  public String getTXN_CD() {
    return TXN_CD;
  }

  public void setTXN_CD(String TXN_CD) {
    this.TXN_CD = TXN_CD;
  }

  public String getMERC_FEE_AMT() {
    return MERC_FEE_AMT;
  }

  public void setMERC_FEE_AMT(String MERC_FEE_AMT) {
    this.MERC_FEE_AMT = MERC_FEE_AMT;
  }

  public String getRISK_DECLINE() {
    return RISK_DECLINE;
  }

  public void setRISK_DECLINE(String RISK_DECLINE) {
    this.RISK_DECLINE = RISK_DECLINE;
  }

  public String getTXN_MCC_NM() {
    return TXN_MCC_NM;
  }

  public void setTXN_MCC_NM(String TXN_MCC_NM) {
    this.TXN_MCC_NM = TXN_MCC_NM;
  }

  public String getTXN_MCC_CD() {
    return TXN_MCC_CD;
  }

  public void setTXN_MCC_CD(String TXN_MCC_CD) {
    this.TXN_MCC_CD = TXN_MCC_CD;
  }

  public String getBNK_TYP() {
    return BNK_TYP;
  }

  public void setBNK_TYP(String BNK_TYP) {
    this.BNK_TYP = BNK_TYP;
  }

  public String getRISK_STATUS() {
    return RISK_STATUS;
  }

  public void setRISK_STATUS(String RISK_STATUS) {
    this.RISK_STATUS = RISK_STATUS;
  }

  public String getD0_FEE_AMT() {
    return D0_FEE_AMT;
  }

  public void setD0_FEE_AMT(String D0_FEE_AMT) {
    this.D0_FEE_AMT = D0_FEE_AMT;
  }

  public String getTRM_NO() {
    return TRM_NO;
  }

  public void setTRM_NO(String TRM_NO) {
    this.TRM_NO = TRM_NO;
  }

  public String getMERC_ID() {
    return MERC_ID;
  }

  public void setMERC_ID(String MERC_ID) {
    this.MERC_ID = MERC_ID;
  }

  public String getTXN_STS() {
    return TXN_STS;
  }

  public void setTXN_STS(String TXN_STS) {
    this.TXN_STS = TXN_STS;
  }

  public String getTXN_PROOF_IMG() {
    return TXN_PROOF_IMG;
  }

  public void setTXN_PROOF_IMG(String TXN_PROOF_IMG) {
    this.TXN_PROOF_IMG = TXN_PROOF_IMG;
  }

  public String getTHD_ORDERID() {
    return THD_ORDERID;
  }

  public void setTHD_ORDERID(String THD_ORDERID) {
    this.THD_ORDERID = THD_ORDERID;
  }

  public String getMERC_NM() {
    return MERC_NM;
  }

  public void setMERC_NM(String MERC_NM) {
    this.MERC_NM = MERC_NM;
  }

  public String getMANUAL_SIGN_FLAG() {
    return MANUAL_SIGN_FLAG;
  }

  public void setMANUAL_SIGN_FLAG(String MANUAL_SIGN_FLAG) {
    this.MANUAL_SIGN_FLAG = MANUAL_SIGN_FLAG;
  }

  public String getMANUAL_SIGN_TM() {
    return MANUAL_SIGN_TM;
  }

  public void setMANUAL_SIGN_TM(String MANUAL_SIGN_TM) {
    this.MANUAL_SIGN_TM = MANUAL_SIGN_TM;
  }

  public String getLOG_NO() {
    return LOG_NO;
  }

  public void setLOG_NO(String LOG_NO) {
    this.LOG_NO = LOG_NO;
  }

  public String getRN() {
    return RN;
  }

  public void setRN(String RN) {
    this.RN = RN;
  }

  public String getAC_DT() {
    return AC_DT;
  }

  public void setAC_DT(String AC_DT) {
    this.AC_DT = AC_DT;
  }

  public String getD0_PAY_STS() {
    return D0_PAY_STS;
  }

  public void setD0_PAY_STS(String D0_PAY_STS) {
    this.D0_PAY_STS = D0_PAY_STS;
  }

  public String getTXN_AMT() {
    return TXN_AMT;
  }

  public void setTXN_AMT(String TXN_AMT) {
    this.TXN_AMT = TXN_AMT;
  }
}
