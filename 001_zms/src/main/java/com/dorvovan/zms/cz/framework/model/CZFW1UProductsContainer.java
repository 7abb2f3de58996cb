/*
 * Top-level container that lists "Device" objects, keeps only those passing the 1U product test
 * and wraps each in the matching model class. createInstance chooses the class and initialises its
 * graphics before returning it. The display name is read from the resource bundle once and cached
 * in a static field shared by all instances.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class CZFW1UProductsContainer extends CZFWBaseDeviceContainer {

	/**
	 * Localized container name, loaded on the first getContainerName call and reused afterwards.
	 */
	private static String NAME = null;

  public CZFW1UProductsContainer(CZFWBaseObject parent) {
    super("Device", parent);
  }


  /**
   * XP170 is tested first, on the subtype, so an XP170 device becomes the bond-group variant even
   * if its type string also passes the Mx1U test, which uses getTypeAsString. Anything else
   * becomes a plain 1U product.
   */
  public CZFWBaseObject createInstance(BaseData data) {
    CZFW1UProduct device = null;
    String devSubType = ((CSDeviceData) data).getDeviceSubType().getCurrentValue();
    String devType = ((CSDeviceData) data).getTypeAsString();

    if (TypeUtils.isRaptorXP170(devSubType) ) {
      device = new CZFW1UProductWithBondGroups(data,this);
    }
    else if (TypeUtils.isMx1U(devType) ) {
      device = new CZFWMx1UProduct(data,this);
    }
    else {
      device = new CZFW1UProduct(data,this);
    }
    // Graphics are initialised here, before the new object reaches the caller.
    device.graphicsInit();
    return device;
  }

  public String getTemplateType() {
    return "MalcRaptorXP_DeviceTemplate";
  }

  /**
   * Three template types are offered; getTemplateType's default is one of them.
   */
  public ArrayList getTemplateTypes(){
      ArrayList templates = new ArrayList();
      templates.add("Raptor100_DeviceTemplate");
      templates.add("Raptor50_DeviceTemplate");
      templates.add("MalcRaptorXP_DeviceTemplate");
      return templates;
  }

  public String createName() {
    return getContainerName();
  }

  public static String getContainerName(){
	  if (NAME==null) NAME = CZRResBundle.getString("properties.framework","1UProducts");
	  return NAME;
  }  
  
  public BaseFilter getFilter() {
    return new BaseFilter("Device");
  }

  protected ImageIcon initSmallIcon() {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","raptor100.gif");
  }

  protected ImageIcon initLargeIcon() {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","raptor100.gif");
  }
  
  /**
   * A device is accepted only if the base validation passes and it is a 1U product.
   */
  public boolean validate(BaseData data) {
	  boolean valid = super.validate(data);
	  return valid && TypeUtils.is1UProduct(data) ;
  }

	public String getModelFactoryType(){
		return "1UProduct";
	}
}
