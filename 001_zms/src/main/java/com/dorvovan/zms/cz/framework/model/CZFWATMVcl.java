/*
 * Tree instance for an ATM virtual channel endpoint (PVC) on a card. Membership in a cross
 * connect, read from a nonzero cross connect id, changes several behaviours: modify, delete and
 * bulk modify are disabled, the name gains a label, and the delete message changes. Support for
 * statistics is decided from the ancestor device type, the card software version, the device
 * subtype and the physical type. The modify and delete dialogs first ask CZFWModelUtils whether
 * provisioning is allowed on the card, and show its error in place of the dialog unless the
 * application runs database-only.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWAlarmDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/** Class that represents a Exstream Card Level PVC object. */
public class CZFWATMVcl extends CZFWInstance
{
  public CZFWATMVcl(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public CZFWATMVcl()
  {
  }

  public boolean autoExpandMe()
  {
    return true;
  }

  /**
   * Checks run in order and the first match returns true; anything that matches none of them
   * returns false. deviceObj is dereferenced without a check, so a Device ancestor must exist. An
   * Aal2 endpoint on a Sechtor device with card software at 1.9 or above is accepted before the
   * device-type checks run.
   */
  public boolean areStatsApplicable()
  {
    CZFWBaseObject deviceObj = getParentInstance("Device");
    CZFWBaseObject cardObj = getParentInstance("Card");
    // for Sechtor PVCs
    if (getType().equals("Aal2Vcl_AtmEndPoint") && CZFWModelUtils.isSechtor(deviceObj.getObjectType()))
    {
      // check if card software version is less than 1.9
      if (!CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(deviceObj)))
      {
        return true;
      }
    }
    // MALC or multi-slot Raptor, Raptor100 and MalcRaptorXP devices support statistics whatever
    // the endpoint type.
    if (TypeUtils.isMALCorMultiSlotsRaptor(deviceObj.getObjectType())||
        deviceObj.getObjectType().equals("Raptor100_Device") ||
        deviceObj.getObjectType().equals("MalcRaptorXP_Device")){
      return true;
    }
    else if (TypeUtils.isSingleCardRaptor(deviceObj.getObjectType())){
      //ADSL ATM PVC statistics doesn't work. Disabling statistics for this.
      CZFWBaseObject physicalObj = getParentInstance("Physical");
      // On single-card Raptors only an Aal5 endpoint under an Adsl_Physical parent is excluded; if
      // there is no Physical ancestor, statistics are allowed.
      if(getType().equals("Aal5Vcl_AtmEndPoint")&& (physicalObj!=null && physicalObj.getData().getHandle().getTypeAsString().equals(
          "Adsl_Physical")))
          return false;
      else
          return true;
    }else if (CZFWModelUtils.isBAN(deviceObj.getObjectType()))
    {
      // check if card software version is 1.5 or above
      if (cardObj != null)
      {
        // For BAN devices the version is read from the card rather than the device, and a missing
        // Card ancestor falls through to false.
        if (!CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(cardObj)))
        {
          return true;
        }
      }
    }
    else if (CZFWModelUtils.isZRG(deviceObj.getObjectType()))
    {
      // ZRG devices qualify only when TypeUtils classes the device subtype as ZRG8xx or ZRG6xx;
      // the device data must be CSDeviceData.
      String devSubType = ((CSDeviceData)(deviceObj.getData())).getDeviceSubType().getCurrentValue();
      if (TypeUtils.isZRG8xx(devSubType) || TypeUtils.isZRG6xx(devSubType))
      {
        return true;
      }
    }
    return false;
  }

  public boolean endpointOfCrossConnect()
  {
    CSVclAtmEndPointData data = (CSVclAtmEndPointData)getData();
    // A cross connect id of 0 means the endpoint is not in a cross connect; any other value marks
    // it as one end of one.
    return  (data.getCrossConnId().getCurrentValue() != 0);
  }

  public boolean isDeleteApplicable()
  {
    return !endpointOfCrossConnect();
  }

  public boolean isModifyApplicable()
  {
    return !endpointOfCrossConnect();
  }

  public String getTemplateTypeForModify()
  {
    return null;
  }

  //overridden this method to disable bulk Modify action for endpoints that are a part of a crossconnect.
  public boolean isBulkModifyApplicable()
  {
    return isModifyApplicable();
  }

  //overridden this method to disable bulk Modify action for endpoints that are a part of a crossconnect.
  public boolean isSameSuperTypeBulkModifyApplicable()
  {
    return isModifyApplicable();
  }

  public String createName()
  {
    CSVclAtmEndPointData data = (CSVclAtmEndPointData) getData();
    // Example: name "pvc1" with VPI 0 and VCI 35 gives "pvc1 - " + VPI label + "0 " + VCI label +
    // "35", where the labels come from the framework resource bundle.
    String name = data.getName().getCurrentValueAsString()
                + " - " + getString("VPI") + data.getVpi().getCurrentValue()
                + " " + getString("VCI") + data.getVci().getCurrentValue();

    if (endpointOfCrossConnect())
    {
      name = name + " " + getString("PvcInCrossConnectLabel");
    }
    return name;
  }

  public CZFWBaseDialog popupModifyDlg(CZFWContext context)
  {
    // When there is no Card ancestor no check is made, error stays null and the dialog opens.
    final CZFWCard cardObj=(CZFWCard)getParentInstance("Card");
    String error=null;
    if(cardObj!=null)
       error = CZFWModelUtils.isAtmEPProvisioningAllowedOnCard((CSCardData)(cardObj.getData()), ZMSRequestTypes.MODIFY);

     // In database-only mode the card check is ignored and the base modify dialog opens anyway;
     // otherwise the error is shown and null is returned in place of a dialog.
     if(error!=null &&  !CZAAppController.IS_DB_ONLY)
     {
       CZFWOptionDialog.showInfo(context.getViewport(),error);
       return null;
     }
     return super.popupModifyDlg(context);
  }

  public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener)
  {
    final CZFWCard cardObj=(CZFWCard)getParentInstance("Card");
    final CZFWBaseObject physicalObj=getParentInstance("Physical");
    final CZFWBaseObject deviceObj=getParentInstance("Device");
    // physicalObj and deviceObj are used without null checks, so Physical and Device ancestors are
    // required, and the physical data must be CSPhysicalData.
    CSPhysicalData phyData = (CSPhysicalData)physicalObj.getData();
    CSVclAtmEndPointData atmEndPointData = (CSVclAtmEndPointData)this.getData();
    // Delete is refused only when every condition holds: a Raptor100, Raptor50 or ZEdge device, a
    // physical with ifType 168 or 169, port id 1, VPI 0 and VCI 35. The error dialog is shown with
    // a null parent.
    if((TypeUtils.isRaptor100(deviceObj.getObjectType()) ||TypeUtils.isRaptor50(deviceObj.getObjectType()) || TypeUtils.isZEdge(deviceObj.getObjectType())) &&
       (phyData.getIfType().getCurrentValue() == 169 ||  phyData.getIfType().getCurrentValue() == 168) &&
       phyData.getIfTypePortId().getCurrentValue()==1 &&
       atmEndPointData.getVpi().getCurrentValue() ==0 &&
       atmEndPointData.getVci().getCurrentValue()==35)
    {
       //Auto created ATM PVC of ATM objects for Raptor100 series.
       CZFWOptionDialog.showError(null, "The autocreated PVC is not allowed to be deleted.", false);
    }
    else
    {
           // This is the same card provisioning check as modify, but for DELETE; on error nothing
           // is deleted and the listener is only passed on through the base call.
           String error=null;
           if(cardObj!=null)
                  error = CZFWModelUtils.isAtmEPProvisioningAllowedOnCard((CSCardData)(cardObj.getData()), ZMSRequestTypes.DELETE);
           if(error!=null && !CZAAppController.IS_DB_ONLY)
           {
             CZFWOptionDialog.showInfo(context.getViewport(),error);
           }
           else
           {
             super.popupDeleteDlg(context, listener);
           }
    }
  }

  public CZFWBaseDialog popupStatisticsDlg(CZFWContext context)
  {
    return null;
  }

  public String getDeleteMessage()
  {
    String deleteMsg = null;
    
    // Cross connect membership is tested first, so an Aal2 endpoint that is in a cross connect
    // gets the cross connect message, not the CID one.
    if (endpointOfCrossConnect())
    {
      deleteMsg = CZRResBundle.getString(
                     "com.dorvovan.zms.cz.service.config.", "properties.delete", "AtmPvc_CrossConnects");
    }
    else if (getObjectType().equals("Aal2Vcl_AtmEndPoint"))
    {
      deleteMsg = CZRResBundle.getString(
                     "com.dorvovan.zms.cz.service.config.", "properties.delete", "AtmPvc_CIDs");
    }
    else
    {
      deleteMsg = CZRResBundle.getString(
                     "com.dorvovan.zms.cz.service.config.", "properties.delete", "DialogMessage1");
    }
    return deleteMsg;
  }
  
  public String getAlarmEventString()
  {
    return "Pvc_AlarmEvent";
  }

  protected void initGraphics()
  {
    // Unlike the other instance types alongside it, this one installs a CZFWAlarmDelegate as its
    // graphics delegate.
    CZFWAlarmDelegate alarmDelegate = new CZFWAlarmDelegate();

    setBaseGDelegate(alarmDelegate);
  }

  private String getString(String key)
  {
    return CZRResBundle.getString("properties.framework", key);
  }
}
