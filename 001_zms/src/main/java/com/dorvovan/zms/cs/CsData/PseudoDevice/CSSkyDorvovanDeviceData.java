/*
 * Data class for one pseudo-device kind that adds no attributes of its own on top of
 * CSDorvovanLinuxPseudoDeviceData. It differs from its parent only by handle type, business-logic
 * class and the type produced by clone.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SkyDorvovanDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSkyDorvovanDeviceBL;

import java.util.Hashtable;

public class CSSkyDorvovanDeviceData extends CSDorvovanLinuxPseudoDeviceData {
  
  static final long serialVersionUID = 1602094133519303595L;
  public static final transient int NUM_ATTRIBUTES = 0;
  /**
   * Created empty when the class loads and assigned nowhere else, so it is never null here, and
   * the std create and extract calls add nothing beyond the parent's attributes.
   */
  private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1F);
  
  
  
  public CSSkyDorvovanDeviceData(){
	  // Passes zero subclass attributes up, which matches the empty type map.
	  super(new SkyDorvovanDeviceHandle(), 0);
  }

  public CSSkyDorvovanDeviceData(SkyDorvovanDeviceHandle handle){
	  super(handle,0);
  }

  public CSSkyDorvovanDeviceData(CSSkyDorvovanDeviceData data){
	  super(data);
  }
  
  protected void init(){
		super.init();
  }
  
  public void createAllAttributes(){
	  if(attrTypeHash == null){
		  init();
	  }
	  
	  super.createAllAttributes();
	  stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable valueHash,boolean clearAttrList){
	  if(attrTypeHash == null){
		  init();
	  }
	  
	  super.extractFromAttrList(valueHash,clearAttrList);
	  
	  stdExtractFromAttrList(valueHash,attrTypeHash,false);
  }
  
  protected CSBLOper createBL(){
	  return(new CSSkyDorvovanDeviceBL());
  }
  
  public Object clone(){
	  return(new CSSkyDorvovanDeviceData(this));
  }
}
