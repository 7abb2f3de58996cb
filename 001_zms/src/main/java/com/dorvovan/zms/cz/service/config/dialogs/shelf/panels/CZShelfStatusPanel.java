package com.dorvovan.zms.cz.service.config.dialogs.shelf.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Status panel. Beyond the fixed attributes, it asks the perf service for the fan tray type and,
 * for fan tray II, adds three voltage fields and fills them once a second reply arrives.
 */
public class CZShelfStatusPanel extends CZConfigPanel implements CZSServiceResponseListener
{
  private static final String PANEL_NAME_KEY = "status";

  private CZFWTextField batteryATF;

  private CZFWTextField batteryBTF;

  private CZFWTextField returnVoltageTF;

  public CZShelfStatusPanel(int inDialogType, Map inApplicability, CZFWPanelContainer inContainer)
  {
    super(PANEL_NAME_KEY, "properties.shelf", inApplicability,
        inDialogType, inContainer);
  }

  /**
   * The fan type request goes out before the fixed attributes are built, and its reply may arrive
   * at any time after that.
   */
  protected void addPanelComponents()
  {
      if (addTheAttributes)
      {
          retreiveFanType();
          
          addAttributes();
      }
  }
  
  /**
   * Sends a single request for "fanTrayType" on shelf 1 of the selected device. The reply is
   * handled in update.
   */
  private void retreiveFanType()
  {
    BaseData baseData = context.getSelection(0).getData();
    
    // The handle is cloned so that the shelf handle does not hold the selection's own handle.
    DeviceHandle handle = (DeviceHandle)baseData.getHandle().clone();
    
    // Create shelfHandle using the handle created before
    ShelfHandle shelfHandle = new ShelfHandle(1, handle);
    
    CZSPerfService perfService = CZSPerfService.instance();

    // This vector will carry the list of PS data items requested
    Vector psList = new Vector(1);

    // Create a dummy table that represents the list of attributes we wish to gather statistics from.
    // There is only one item and we represent that item with the attribute name and a value
    Hashtable get_attrs = new Hashtable();
    get_attrs.put("fanTrayType", new ZInteger("fanTrayType"));
    
    // Create the PS data item which will be used to gather the input data
    PSData psData = new PSData(shelfHandle, get_attrs);
    
    // Add this item to our list of items
    psList.add(psData);
    
    // Instantiate and inititalize the request
    CZSServiceRequest request = new CZSServiceRequest(psList);
    perfService.makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
  }
  
  /**
   * One listener handles two kinds of reply and tells them apart by size: a list with one
   * attribute is the fan type reply, and any other size is taken to be the voltage reply.
   */
  public void update(CZSServiceResponse serviceResponse)
  {
    // Check the overall status; the operation succeeded -- proceed to updating the panel
    if (serviceResponse.getResponse().getOverallStatus().getStatus() == OperationStatus.SUCCESS)
    {
      // Get the responses list
      BaseData baseData = serviceResponse.getData(0);

      // The voltage request asks for three attributes, so a reply of size 1 can only be the fan
      // type.
      if (((PSData)baseData).getAttrList().size() == 1)
      {
        // Integer.parseInt throws NumberFormatException if the value is null or not a number.
        int fanType  = Integer.parseInt(((PSData)baseData).getAttrValue("fanTrayType"));
        
        // It's one of fan tray II types
        if ((fanType == 803) || (fanType == 804) || (fanType == 805))
        {
          // The fields have to exist before the voltage reply comes back, because that branch
          // writes to batteryATF and the other fields without a null check.
          addFanIIAttributes();
          retrieveFanIIAttributes();
        }
      }
      else
      {
        // This branch is reached only after addFanIIAttributes has run; before that the fields are
        // null.
        String value = ((PSData) baseData).getAttrValue("shelfBatteryAVoltage");
        batteryATF.setText(value);
    
        value = ((PSData) baseData).getAttrValue("shelfBatteryBVoltage");
        batteryBTF.setText(value);
    
        value = ((PSData) baseData).getAttrValue("chassisReturnVoltage");
        returnVoltageTF.setText(value);
      }
    }
  }

  
  /**
   * Asks for the three voltages on shelf 1, with the same priority byte of 100 as the fan type
   * request.
   */
  private void retrieveFanIIAttributes()
  {
    BaseData baseData = context.getSelection(0).getData();
    
    DeviceHandle handle = (DeviceHandle)baseData.getHandle().clone();
    
    // Create shelfHandle using the handle created before
    ShelfHandle shelfHandle = new ShelfHandle(1, handle);
    
    CZSPerfService perfService = CZSPerfService.instance();

    // This vector will carry the list of PS data items requested
    Vector psList = new Vector(3);

    // Create a dummy table that represents the list of attributes we wish to gather statistics from.
    // Each item is represented with the attribute name and a value
    Hashtable get_attrs = new Hashtable();
    get_attrs.put("shelfBatteryAVoltage", new ZString("shelfBatteryAVoltage"));
    get_attrs.put("shelfBatteryBVoltage", new ZString("shelfBatteryBVoltage"));
    get_attrs.put("chassisReturnVoltage", new ZString("chassisReturnVoltage"));
    
    // Create the PS data item which will be used to gather the input data
    PSData psData = new PSData(shelfHandle, get_attrs);
    
    // Add this item to our list of items
    psList.add(psData);
    
    // Instantiate and inititalize the request
    CZSServiceRequest request = new CZSServiceRequest(psList);
    perfService.makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
  }

  /**
   * Creates the three 5 by 5 voltage fields and keeps references to them so that update can set
   * their text.
   */
  private void addFanIIAttributes()
  {
    batteryATF = new CZFWTextField(5, 5);
    CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("shelfBatteryAVoltage"), batteryATF, 
        getPanelName(), getString("BatteryAVoltage"), 2);
    addAttribute(tfa);
        
    batteryBTF = new CZFWTextField(5, 5);
    tfa = new CZFWTextAttribute(new ZString("shelfBatteryBVoltage"), batteryBTF, 
        getPanelName(), getString("BatteryBVoltage"), 2);
    addAttribute(tfa);
        
    returnVoltageTF = new CZFWTextField(5, 5);
    tfa = new CZFWTextAttribute(new ZString("chassisReturnVoltage"), returnVoltageTF, 
        getPanelName(), getString("ChassisReturnVoltage"), 2);
    addAttribute(tfa);
  }
  
  /**
   * Shows attributes according to device type, card software version and card type. The selection
   * must be a CZFW1UProduct whenever a card type is read.
   */
  protected void addAttributes()
  {
    CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

    /***
     * Some attributes are optional depending on the device type, software version and card type;
     * the rest of the attributes are present on all devices.
     */
    String deviceType = getContainer().getContext().getSelection(0).getHandle()
        .getTypeAsString();
    String version = CZFWVersion.getDeviceVersion(getContainer().getContext().getSelection(0));

    boolean isRaptor170 = false;

    /***
     * The attributes have enums associated with them; each control is created separately
     * from the same table of string values.
     */
    Hashtable ht = new Hashtable();

    // The same value to label table serves powerStatusA, B, C and D, with a new field for each.
    ht.put(new Integer(0), getString("present"));
    ht.put(new Integer(1), getString("powerOK"));
    ht.put(new Integer(2), getString("powerNotOK"));

    /*** powerStatusA ***/

    CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);

    CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("powerStatusA"),
        etf, getPanelName(), getPowerStatusAString(deviceType), 2);
    addAttribute(etfa);

    /*** powerStatusB ***/
    etf = new CZFWEnumValueTextField(ht);

    etfa = new CZFWEnumValueTextAttribute(new ZInteger("powerStatusB"), etf,
        getPanelName(), getPowerStatusBString(deviceType), 2);
    addAttribute(etfa);

    // Defaults to 1 so that the powerStatusD check fails unless the card type was actually read
    // above.
    int cardType = 1;
    /*** powerStatusC ***/

    if (!CZFWVersion.isCardSwVersion_LessThan_1_9_1(version)
        &&
        // if at least 1.9.1 and Raptor 100 or Raptor 50, then check for Line or C power
        (TypeUtils.isRaptor100(deviceType) || TypeUtils.isRaptor50(deviceType)))
    {
      // check the card type
      CZFW1UProduct device = (CZFW1UProduct)getContainer().getContext().getSelection(0);
      cardType = device.getCardData().getCardDorvovanType().getCurrentValue();

      // powerStatusC appears only for card types 5231 and 5202, on version 1.9.1 or later, and
      // only on Raptor 100 or 50.
      if (cardType == 5231 || cardType == 5202)
      {
        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger("powerStatusC"), etf,
            getPanelName(), getPowerStatusCString(deviceType), 2);
        addAttribute(etfa);
      }
    }

    // powerStatusD needs Raptor 100 with card 5202, so cardType here is whatever the block above
    // read.
    if (!CZFWVersion.isCardSwVersion_LessThan_1_9_1(version)
        && TypeUtils.isRaptor100(deviceType) && cardType == 5202)
    {
      etf = new CZFWEnumValueTextField(ht);
      etfa = new CZFWEnumValueTextAttribute(new ZInteger("powerStatusD"), etf,
          getPanelName(), getString("line4Power"), 2);
      addAttribute(etfa);
    }

    // temperatureStatus and fanTrayStatus share the values 1 to 3.
    ht = new Hashtable();

    ht.put(new Integer(1), getString("operational"));
    ht.put(new Integer(2), getString("aboveOperational"));
    ht.put(new Integer(3), getString("belowOperational"));

    /*** temperatureStatus ***/
    etf = new CZFWEnumValueTextField(ht);
    etfa = new CZFWEnumValueTextAttribute(new ZInteger("temperatureStatus"), etf,
        getPanelName(), getString("temperatureStatus"), 2);
    addAttribute(etfa);

    /*** fanTrayStatus ***/
    etf = new CZFWEnumValueTextField(ht);
    etfa = new CZFWEnumValueTextAttribute(new ZInteger("fanTrayStatus"), etf,
        getPanelName(), getString("fanTrayStatus"), 2);
    addAttribute(etfa);

    /*** adminResets ***/

    CZFWTextField tf = new CZFWTextField(5, 5);

    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("adminResets"), tf, getPanelName(),
        getString("adminResetsCount"), 2);

    addAttribute(ta);

    tf = new CZFWTextField(5, 5);

    ta = new CZFWTextAttribute(new ZInteger("faultResets"), tf, getPanelName(), getString("faultsResetsCount"),
        2);

    addAttribute(ta);

    tf = new CZFWTextField(5, 5);

    ta = new CZFWTextAttribute(new ZInteger("powerResets"), tf, 
        getPanelName(), getString("powerResetsCount"), 2);
    addAttribute(ta);

/********************************* Contact Alarm Status *********/

    ht = new Hashtable();

    ht.put(new Integer(0), getString("open"));
    ht.put(new Integer(1), getString("closed"));

    etf = new CZFWEnumValueTextField(ht);
    // Each contact is one bit index, from 0 to 3, of the same "alarmContactsStatus" bit set.
    CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("alarmContactsStatus"), 
        0, etf, getPanelName(), getString("contactAlarmStatus1"), 
        2);
    addAttribute(bitSetAttr);

    // The second alarm contact is not shown for Raptor 170
    if(TypeUtils.is1UProduct(deviceType))
    {
      CZFW1UProduct device = (CZFW1UProduct) getContainer().getContext().getSelection(0);
      // This overwrites cardType, but it is no longer used after this check.
      cardType = device.getCardData().getCardDorvovanType().getCurrentValue();
      if(cardType == 5242)
    	  isRaptor170 = true;
    }
    
    if (!isRaptor170)
    {
    	etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("alarmContactsStatus"), 
    			1, etf, getPanelName(), getString("contactAlarmStatus2"), 
    			2);
    	addAttribute(bitSetAttr);
    }

    // Contacts 3 and 4 appear only when the device is neither Raptor 100 nor Raptor 50.
    if (!TypeUtils.isRaptor100(deviceType) && !TypeUtils.isRaptor50(deviceType))
    {
      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("alarmContactsStatus"), 
          2, etf, getPanelName(), getString("contactAlarmStatus3"), 
          2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("alarmContactsStatus"), 
          3, etf, getPanelName(), getString("contactAlarmStatus4"), 
          2);
      addAttribute(bitSetAttr);
    }
  }

  /**
   * The power labels depend on device type, for example Raptor 100 line 1 and Raptor 50 AC; other
   * devices get the generic label.
   */
  private String getPowerStatusAString(String deviceType)
  {
    if (TypeUtils.isRaptor100(deviceType))
    {
      return getString("line1Power");
    }
    else if (TypeUtils.isRaptor50(deviceType))
    {
      return getString("acPower");
    }

    return getString("powerStatusA");
  }

  private String getPowerStatusBString(String deviceType)
  {
    if (TypeUtils.isRaptor100(deviceType))
    {
      return getString("line2Power");
    }
    else if (TypeUtils.isRaptor50(deviceType))
    {
      return getString("48VPower");
    }

    return getString("powerStatusB");
  }

  private String getPowerStatusCString(String deviceType)
  {
    if (TypeUtils.isRaptor100(deviceType))
    {
      return getString("line3Power");
    }
    else if (TypeUtils.isRaptor50(deviceType))
    {
      return getString("linePower");
    }

    return getString("powerStatusC");
  }

}
