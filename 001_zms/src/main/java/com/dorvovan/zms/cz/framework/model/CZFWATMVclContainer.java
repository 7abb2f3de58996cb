/*
 * Container node of type "Vcl_AtmEndPoint" that groups PVC endpoints. createInstance builds a
 * CZFWATMVcl and initializes its graphics. validate accepts data only if the base check passes and
 * CZFWModelUtils recognizes it as an ATM VCL endpoint. filterTemplates may drop templates by AAL
 * type depending on the device and the card. Notifications and info events are reported as
 * AtmEndPoint types, and info events go through a CZFSAtmEndPointEventHandler. Direct adding is
 * turned off.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAtmEndPointEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import java.util.Vector;

import javax.swing.ImageIcon;

/** Virtual container for all FW ATM PVCs */
public class CZFWATMVclContainer extends CZFWContainer
{
  public CZFWATMVclContainer(CZFWBaseObject parent)
  {
    super("Vcl_AtmEndPoint", parent);
  }

  public CZFWBaseObject createInstance(BaseData data)
  {
    CZFWATMVcl pvc = new CZFWATMVcl(data, this);
    pvc.graphicsInit();
    return pvc;
  }

  /** Filters the PVC templates list before the creation wizard is opened.
   *  If the device is a MALC (other than Raptor100/Raptor50) or a BAN, and the card is an
   *  ATM cell relay card, or an ADSL/GSHDSL card on a MALC, templates whose Vcc AAL type
   *  is 3 or 6 are removed. Otherwise all templates are kept.
   */
  public Vector filterTemplates(Vector templateList)
  {
      Vector newList = new Vector ();
      CSTemplateData templateData = null;
      CSVclAtmEndPointData endpoint = null;
      // A Device ancestor is required here; its handle type string feeds the Raptor100 and
      // Raptor50 exclusions.
      BaseHandle deviceHandle = getParentInstance("Device").getHandle();
      String type = deviceHandle.getTypeAsString();
      // Because && binds tighter than ||, this reads (MALC and not Raptor100 and not Raptor50) or
      // BAN, so a BAN device qualifies whatever its Raptor type.
      if(CZFWModelUtils.isMALC(deviceHandle) && !(TypeUtils.isRaptor100(type)) && !(TypeUtils.isRaptor50(type)) || CZFWModelUtils.isBAN(deviceHandle))
      {
              CZFWBaseObject cardObj = getParentInstance("Card");

              // ATM cell relay cards qualify on MALC or BAN devices, while ADSL and GSHDSL cards
              // qualify only on MALC; a Card ancestor must exist here.
              if((CZFWModelUtils.isATMCellRelayCard(cardObj.getData()) )||
                      ((CZFWModelUtils.isADSLCard(cardObj.getData()) || CZFWModelUtils.isGSHDSLCard(cardObj.getData())) && (CZFWModelUtils.isMALC(deviceHandle))))
              {
                                         int vccType = 0;
                      for(int i=0;i<templateList.size(); i++)
                      {
                              templateData = (CSTemplateData)templateList.elementAt(i);
                              // Each template's entity data must be CSVclAtmEndPointData. Example:
                              // templates with AAL types 5, 3 and 2 yield a list holding the 5 and
                              // 2 templates, in their original order.
                              endpoint = (CSVclAtmEndPointData)templateData.getEntityData();
                              vccType =  endpoint.getVccAalType().getCurrentValue();
                              if(vccType != 3 && vccType != 6)
                              {
                                      newList.add(templateData);
                              }
                      }
              }
              else
              {
                      // The unfiltered paths still copy into a new Vector, so the caller's list is
                      // never the one returned.
                      newList.addAll(templateList);
              }
      }
      else
      {
              newList.addAll(templateList);
      }
      return newList;
    }

  public String getAlarmStateString()
  {
    return "Pvc_AlarmState";
  }

  public String getNotificationTypeString()
  {
    return "AtmEndPoint";
  }

  public boolean autoExpandMe()
  {
    return true;
  }

  protected ImageIcon initSmallIcon()
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical.gif");
  }

  protected ImageIcon initLargeIcon()
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical32.gif");
  }

  public String getTemplateType()
  {
    return "Vcl_AtmEndPointTemplate";
  }

  public String getPermissionKey()
  {
    return "Vcl_AtmEndPoint";
  }

  public String createName()
  {
    return CZRResBundle.getString("properties.framework", "AtmVclEndPoint");
  }

  public String getModelFactoryType()
  {
    return "vcl";
  }

  public boolean isAddApplicable()
  {
      return false;
  }

  public boolean validate(BaseData data)
  {
    // The endpoint-type check runs only when the base validation passes.
    return super.validate(data) && CZFWModelUtils.isAtmVclEndPoint(data);
  }

  public String getEventTypeString()
  {
    return "AtmEndPoint_InfoEvent";
  }
  
 CZFSInfoEventNotificationIfc getInfoEventHandler()
 {
  // A new handler bound to this container is created on each call.
  return new CZFSAtmEndPointEventHandler(this);
 }
}
