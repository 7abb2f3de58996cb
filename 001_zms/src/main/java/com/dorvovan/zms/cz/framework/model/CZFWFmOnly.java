package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSFmOnlyDeviceData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWGigaMuxDevice;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWIPD4200Device;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWIPD8000Device;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWIPDDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.Hashtable;

/**
 * Fault Monitoring only device type
 * 
 * 
 */
public class CZFWFmOnly extends CZFWBaseDevice {

  public CZFWFmOnly(BaseData data, CZFWBaseObject parent) {
    super(data, parent);
  }

  public CZFWFmOnly() {
  }

  /**
   * When there is no data, the device counts as inactive (2) and so is unmanaged.
   */
  public boolean isManaged() {
    // 1 = active, 2 = inactive
    int active = 2;

    CSDeviceData deviceData = null;

    if ((deviceData = (CSDeviceData) getData()) != null) {
      active = deviceData.getActive().getCurrentValue();
    }

    if (active == 1) {
      return true;
    } else {
      return false;
    }
  }

  public String getGraphicsType() {
    return "FmOnly_Device";
  }

  /**
   * A full update is allowed even though the device never has children.
   */
  public boolean isFullUpdateApplicable() {
    return true;
  }

  /**
   * There will never be children under Fault Monitoring Only devices, which
   * also makes Refresh Subtree N/A
   */
  public boolean isLeaf() {
    return true;
  }

  /**
   * Besides the inherited refresh, the MS is refreshed as well.
   */
  public void refreshSubtree() {
    // just refresh the object itself and MS
    super.refreshSubtree();
    refreshMS();
  }


  public CZFWDeviceGDelegate getDeviceGDelegate() {
      return (CZFWDeviceGDelegate) getBaseGDelegate();
  }


  /**
   * The delegate starts as a GigaMux one; each later check that matches replaces it, so the last
   * matching check wins.
   */
  protected void initGraphics() {
    CSFmOnlyDeviceData deviceData = (CSFmOnlyDeviceData) getData();
    CZFWDeviceGDelegate delegate = new CZFWGigaMuxDevice();

    if (TypeUtils.isIPDDevice(deviceData)) {
      delegate = new CZFWIPDDevice();
    }

    if (TypeUtils.isIPD4200Device(deviceData)) {
      delegate = new CZFWIPD4200Device();
    }

    if (TypeUtils.isIPD8000Device(deviceData)) {
      delegate = new CZFWIPD8000Device();
    }

    // The base object, locations and label must be set before the delegate is installed.
    delegate.setBaseObject(this);
    delegate
            .setLocation(new CZFWLocation(deviceData.getPoint().getCurrentValue()));
    delegate.setSecondaryLocation(new CZFWLocation(deviceData
            .getSecondaryPoint().getCurrentValue()));
    delegate.setLabel(getName());

    setBaseGDelegate(delegate);
  }

  /**
   * If a FM-only device is double-clicked, open its web page (Windows) or a
   * telnet session to it (other systems).
   */
  public void processDoubleClick() {
    
    // Any failure while building or running the command is logged and not rethrown, so a double
    // click cannot throw.
    try {

      CZFWLog.level2Trace("CZFWFmOnly.processDoubleClick : launching script for Fault Monitoring Only device type");

      // run a completely different script for this device type
      String[] cmd = getFmDeviceScriptCmd(getData());
      Runtime.getRuntime().exec(cmd);

    } catch (Exception e) {
      Debug.katch("Unable to launch script for "+getName(),e);
    } 
  }

 /**
   * Form the arguments to execute the script for FM-only device types
   * 
   * @param deviceData
   * @return an array containing arguments for the call to Runtime.exec()
   */
  private String[] getFmDeviceScriptCmd(BaseData deviceData) {
    // The "deviceIP", "name" and "deviceSubType" attributes must all be present or a
    // NullPointerException follows; deviceType is read but not used.
    Hashtable attrs = deviceData.makeAttrList();
    ZIPAddress ipAddress = (ZIPAddress) attrs.get("deviceIP");
    String ip = ipAddress.getCurrentValueAsString();
    String name = ((ZString) attrs.get("name")).getCurrentValueAsString();
    String deviceType = ((ZString) attrs.get("deviceSubType"))
            .getCurrentValueAsString();

    String osName = System.getProperty("os.name");
	String userDir=System.getProperty("user.dir");
    String scriptName = null;
    String[] scriptCmd=null;
    if (osName.indexOf("Win") >= 0) {
    	scriptCmd = new String[] { 
				"cmd",
				"/C",
				"start",
				"http://" + ip + "/"};
    	
      	return scriptCmd;
    } 

    // assume unix OS

	scriptCmd=new String[]{"telnet",ip};
    return scriptCmd;
  
  }

  /**
   * Image download is offered only for BSHP devices.
   */
  public boolean isDownloadImageApplicable() {
	  return TypeUtils.isBSHPDevice(getData());
  }

}
