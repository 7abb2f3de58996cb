/*
 * Read-only child of an ADSL physical port that only reports whether it matches the port's channel
 * mode. Delete, modify, view, subtree refresh and stats are all refused, and no graphics are
 * created. The channel container uses validateChannel to hide or show each channel.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;

public class CZFWADSLPhysicalChannel extends CZFWPhysical {

  public CZFWADSLPhysicalChannel(BaseData data, CZFWBaseObject parent) {
    super(data, parent);
  }

  public CZFWADSLPhysicalChannel() {
    super();
  }


  /**
   * Stats are never offered for a channel.
   */
  public boolean areStatsApplicable(){
	  getParentInstance("Device");
	  return false;
  }

  public String getServiceType() {
    return "Config";
  }

  public boolean isDeleteApplicable(){
      return false;
  }

  public boolean isModifyApplicable() {
    return false;
  }

  public boolean isRefreshSubtreeApplicable() {
    return false;
  }

  public boolean isViewApplicable() {
    return false;
  }

  public String getAlarmEventString() {
    return "Physical_AlarmEvent";
  }

  /**
   * Type "Adsl_Physical" is always invalid. Channel mode 2 requires "AdslInterleaved_Physical" and
   * mode 1 requires "AdslFast_Physical". Any other mode, including -1 when there is no Physical
   * parent, accepts every other type. Example: with mode 1, an "AdslInterleaved_Physical" channel
   * is invalid.
   */
  public boolean validateChannel(){
    boolean valid = true;
    BaseData data = getData();
    int adslChannelMode = -1;
    CZFWBaseObject obj = getParentInstance("Physical");
    if(obj != null){
      CSAdslPhysicalData adslData = (CSAdslPhysicalData)obj.getData();
      adslChannelMode = adslData.getChannelMode().getCurrentValue();
    }

    String dataType = data.getHandle().getType().getCurrentValue();
    if(dataType.equals("Adsl_Physical")){
      valid = false;
    }

    if(adslChannelMode == 2 && !dataType.equals("AdslInterleaved_Physical") ){
      valid = false;
    } else if(adslChannelMode == 1 && !dataType.equals("AdslFast_Physical") ){
      valid = false;
    }

    return valid;
  }

  /**
   * Left empty, so no graphics delegate is made for channels.
   */
  protected void initGraphics(){

  }
}
