/*
 * Configuration dialog for an existing Ethernet port, whose panel set depends on the device
 * family, card software version, interface type and card type read from the selected port and its
 * Card and Device ancestors. getHierarchy builds the panel tree. Later, updatePanels takes server
 * data, drops SFP or XFP panels when PSData reports the module flag as anything but "1", and
 * passes every data object to every remaining panel. The first data handled for an Ether_Physical
 * response is kept for getEtherPhysicalData. showModifyWarnings asks for confirmation when the
 * admin status is changed to 2, and dispose clears the config panel reference before the base
 * dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSRprConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSBondGroupAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSEtherPortTableIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSEthernetPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSLineRedundancyPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalTableIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSRprSpanListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSRprTopoImageListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpFCLinkLengthPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpFCSpeedPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpFCTxMediaPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpFCTxTechnologyPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSfpGigeComplianceCodePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpEncodingSupportPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpEnhancedOptionsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpEthernetComplianceCodePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpFiberComplianceCodePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSXfpLowerSpeedPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSEthernetPortConfigDialog extends CZSPhysicalConfigDialog 
{
  /**
   * Set on each getHierarchy call and cleared in dispose.
   */
  private CZSEthernetPortConfigurationPanel etherConfigPanel;
  /**
   * First data object stored by updatePanels for an Ether_Physical response. It is null until then
   * and is never replaced once set.
   */
  private BaseData etherPhysicalData;
  
  public CZSEthernetPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.ethernetPort");
  }
  
  public BaseData createFakeData()
  {
    // Returns the same object as createDataObject, built from the selected port's handle rather
    // than an empty data object.
    return createDataObject();
  }

  protected BaseData createDataObject()
  {
      return new CSEtherPhysicalData((EtherPhysicalHandle) createHandle());
  }

  protected BaseHandle createHandle()
  {
    BaseHandle handle = null;

    if (dialogType == CZFWBaseDialog.ADD)
    {
        System.out.println("Add is not supported for physical Ports");
    }
    else
    {
        // Any handle type is accepted here; a non-Ethernet selection fails later at the
        // EtherPhysicalHandle cast in createDataObject.
        handle = context.getSelection(0).getHandle();
    }

    return handle;
  }

  protected CZFWHierarchy getHierarchy(Map attrList)
  {
    CZFWHierarchy h = new CZFWHierarchy();
    // Panels appear in the order they are added. The two identity panels and the configuration
    // panel are added in every mode, ahead of all others.
    h.addChild(CZFWHierarchy.root, new CZSPhysicalTableIdentityPanel(attrList, dialogType, this));   
    h.addChild(CZFWHierarchy.root, new CZSEtherPortTableIdentityPanel(attrList, dialogType, this));
    etherConfigPanel = new CZSEthernetPortConfigurationPanel(dialogType, this);
    h.addChild(CZFWHierarchy.root, etherConfigPanel);
    
    if(dialogType != CZFWBaseDialog.ADD)
    {
      // Everything below reads from the first selected object, so this block runs only outside ADD
      // mode.
      CZFWBaseObject phyObj = getContext().getSelection(0);
      int port = ((CSEtherPhysicalData) phyObj.getData()).getIfTypePortId().getCurrentValue();
      String portType = phyObj.getHandle().getTypeAsString();
      // Default for a port with no Card ancestor. Line type 0 fails the 16-to-19 range test in the
      // older-version branch.
      int cardLineType = 0;
      String cardType = null;
      CZFWBaseObject cardObj = phyObj.getParentInstance("Card");
      if (cardObj != null)
      {
        cardType = cardObj.getType();
        cardLineType = ((CSCardData) cardObj.getData()).getCardLineType().getCurrentValue();
      }
      // The bond-group test and every version test below use the card software version string
      // taken from the Device ancestor.
      CZFWBaseDevice device = (CZFWBaseDevice) phyObj.getParentInstance("Device");
      String vers = CZFWVersion.getCardVersion(device);
      // The bond-group alarm panel is added for an MxK device that CZFWVersion does not report as
      // below 2.2.1.312. The same applies to a MALC device measured against 1.16.4.300.
      if ((TypeUtils.isMxK(device.getData()) && !CZFWVersion.isCardSwVersion_LessThan_2_2_1_312(vers))
              || (TypeUtils.isMALC(device.getData()) && !CZFWVersion.isCardSwVersion_LessThan_1_16_4_300(vers)))
      {
          CZSBondGroupAlarmConfigPanel alarmConfigPanel = new CZSBondGroupAlarmConfigPanel(dialogType,this);
          h.addChild(CZFWHierarchy.root, alarmConfigPanel);
      }
      
      if(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_215(vers))
      {
       // An ifType of 225 gets the three RPR panels instead of the line redundancy, SFP and XFP
       // panels.
       if(((CSPhysicalData)phyObj.getData()).getIfType().getCurrentValue() == 225)
        {
    
          h.addChild(CZFWHierarchy.root, new CZSRprConfigPanel(dialogType,this));
          h.addChild(CZFWHierarchy.root, new CZSRprSpanListPanel(getContext(), this));
          
          CZSRprTopoImageListPanel topoImageListPanel = new CZSRprTopoImageListPanel(getContext(), this);
          h.addChild(CZFWHierarchy.root, topoImageListPanel);
        }
       else
       {
         // A port without a Card ancestor (null cardType) matches none of the card types below.
         if (!(TypeUtils.isMalcRaptorXP(device.getData())
              || (TypeUtils.isMx1U(device.getData().getTypeAsString())
              || "Mx20ActiveEth_Card".equals(cardType)
              || "Mx20ActiveEthSingleWide_Card".equals(cardType)
              || "Mx20ActiveEthSscsfp_Card".equals(cardType)
              || "ActiveEth10_Card".equals(cardType))))
           {
               CZSLineRedundancyPanel lineRedPanel = 
                 new CZSLineRedundancyPanel(0,this);
               h.addChild(CZFWHierarchy.root, lineRedPanel);
           }
             // SFP panels are never added in bulk modify mode. Otherwise they are added for
             // Ethernet port types and for any port on an MxK device.
             if (!isBulkModify() &&
                 (TypeUtils.isEthernetPort(portType) ||
                  TypeUtils.isMxK(device.getData())))
             {
                 CZSSfpAdminPanel sfpAdminPanel = 
                     new CZSSfpAdminPanel(attrList, 2, context, this);

                 h.addChild(CZFWHierarchy.root, sfpAdminPanel);

                 // add sfp connection Panel
                 CZSSfpConnectionPanel sfpConnectionPanel = 
                     new CZSSfpConnectionPanel(attrList, 2, getContext(),this);

                 h.addChild(CZFWHierarchy.root, sfpConnectionPanel);

                 //Add an SFP Ethernet compliance code paenl.
                 CZSSfpGigeComplianceCodePanel sfpFcGigeComplianceCodePanel = new CZSSfpGigeComplianceCodePanel(attrList,
                     2, getContext(),this);
                 h.addChild(CZFWHierarchy.root, sfpFcGigeComplianceCodePanel);

                 //Add an SFP FC Link length compliance panel.
                 CZSSfpFCLinkLengthPanel sfpFcLinkLengthPanel = new CZSSfpFCLinkLengthPanel(attrList,
                     2, getContext(),this);
                 h.addChild(CZFWHierarchy.root, sfpFcLinkLengthPanel);

                 //Add an SFP FC Link technolocy paenl.
                 CZSSfpFCTxTechnologyPanel sfpFcTxTechnologyPanel = new CZSSfpFCTxTechnologyPanel(attrList,
                     2, getContext(),this);
                 h.addChild(CZFWHierarchy.root, sfpFcTxTechnologyPanel);

                 //Add an SFP FC Link media panel.
                 CZSSfpFCTxMediaPanel sfpFcTxMediaPanel = new CZSSfpFCTxMediaPanel(attrList,
                     2, getContext(),this);
                 h.addChild(CZFWHierarchy.root, sfpFcTxMediaPanel);

                 //Add an SFP FC Speed paenl.
                 CZSSfpFCSpeedPanel sfpFcSpeedPanel = new CZSSfpFCSpeedPanel(attrList, 2,
                     getContext(), this);
                 h.addChild(CZFWHierarchy.root, sfpFcSpeedPanel);

            }
            // XFP panels need a Card ancestor whose card data is XFP-applicable and a 10 GigE
            // port. For example, a 10 GigE port without a Card parent gets none.
            if (cardObj != null ) {
                CSCardData cardData = (CSCardData) cardObj.getData();
                if (TypeUtils.isXfpApplicableCard(cardData) &&
                    TypeUtils.is10GigePort((CSPhysicalData)phyObj.getData())) {
                    CZSXfpAdminPanel xfpAdminPanel = new CZSXfpAdminPanel(attrList, 2, context,this);
                    h.addChild(CZFWHierarchy.root, xfpAdminPanel);
                    
                    CZSXfpConnectionPanel xfpConnectionPanel = new CZSXfpConnectionPanel(attrList, 2,getContext(),this);
                    
                    h.addChild(CZFWHierarchy.root, xfpConnectionPanel);
                    
                    CZSXfpEthernetComplianceCodePanel xfpEthCompiancePanel = new CZSXfpEthernetComplianceCodePanel(attrList, 2,getContext(),this);
                    h.addChild(CZFWHierarchy.root, xfpEthCompiancePanel);
                    
                    CZSXfpFiberComplianceCodePanel xfpFiberCompiancePanel = new CZSXfpFiberComplianceCodePanel(attrList, 2,getContext(),this);
                    h.addChild(CZFWHierarchy.root, xfpFiberCompiancePanel);
                    
                    CZSXfpEncodingSupportPanel xfpEncodingPanel = new CZSXfpEncodingSupportPanel(attrList, 2,getContext(),this);
                    h.addChild(CZFWHierarchy.root, xfpEncodingPanel);
                    
                    CZSXfpLowerSpeedPanel lowerSpeedPanel = new CZSXfpLowerSpeedPanel(attrList, 2,getContext(),this);
                    h.addChild(CZFWHierarchy.root, lowerSpeedPanel);
                    
                    CZSXfpEnhancedOptionsPanel xfpEnhancedPanel = new CZSXfpEnhancedOptionsPanel(attrList, 2,getContext(),this);
                    h.addChild(CZFWHierarchy.root, xfpEnhancedPanel);
                    
                }
            }
        }
      }
      else
      {
        // port and cardLineType are used only here. Port 2, a line type from 16 through 19
        // inclusive, and one of the listed card names are all required. For example, port 2 on an
        // RprGigE_Card with line type 20 gets no RPR panel.
        if((port == 2) && (cardType != null) && (cardLineType >= 16) && (cardLineType <= 19) && 
            (cardType.equals("RprGigE_Card") || 
             cardType.equals("RprGigEG2_Card") || 
             cardType.equals("RprFastGige_Card") || 
             cardType.equals("RprFastGigeNt_Card") ||
             cardType.equals("MALC100Adsl2PGige_Card") ||
             cardType.equals("MALC100Adsl2PAnnexB_Card") ||
             cardType.equals("MALC100Gige_Card")))
        {
				  h.addChild(CZFWHierarchy.root, new CZSRprConfigPanel(dialogType,this));
        }
      }
    }

    return h;
  }

  /**
   * Maps MAU type and speed to a media label, defaulting to "T". At speed 1, mauType 22 or 23
   * gives "LX", 25 or 26 gives "SX", 1 gives "Other", and any other value stays "T". Speed 4 gives
   * "LX" for any MAU, and every other speed gives "T".
   */
  protected String toMediaType(int mauType,int speed)
  {
    String mediaType = "T";
    if (speed == 1)
    {
      if ((mauType == 22) ||
      		(mauType == 23))
      {
        mediaType = "LX";
      }
      else if((mauType == 25) ||
      		(mauType == 26))
      {
        mediaType = "SX";
      }
      else if (mauType == 1)
      {
        mediaType = "Other";
      }
    }
    else if (speed == 4)
    {
      mediaType ="LX";
    }
    return mediaType;
  }
  
  
  protected boolean showModifyWarnings()
  {
    boolean bDoModify = true;
    if (bDoModify)
    {
      // Casts the dialog's current data to Ethernet physical data; a data object of another type
      // raises ClassCastException. A null admin status skips the prompt.
      ZInteger adminStatus = ((CSEtherPhysicalData) data).getIfAdminStatus();
      // Prompts only when the admin status has changed and its new value is 2; otherwise the
      // method returns true. A "No" answer returns false.
      if (adminStatus != null && adminStatus.hasChanged() && 
        adminStatus.getCurrentValue() == 2)
      { 
         String msg = getResourceString("Ether_Admin_Down_Warning");
         bDoModify = CZFWOptionDialog.showYesNo(this, msg);
      }
    }
    return bDoModify;
  }
  
  public void updatePanels(BaseData attrData)
  {
    Vector dataList = null;
    // Valid data is expanded by getDataList. Otherwise the single object becomes a one-element
    // list.
    if(isDataValid(attrData))
    {
      dataList = getDataList(attrData);
    }
    else
    {
      dataList = new Vector();
      dataList.add(attrData);
    }
    
    for(int j=0; j<dataList.size(); j++)
    {
      BaseData data = (BaseData)dataList.get(j);
      // Presence flags are read only from PSData items. A null flag leaves the panels in place,
      // while any value other than "1" removes them; for example, "0" drops every SFP panel.
      if(data instanceof PSData)
      {
        String sfpPresent = data.getAttrValue("sfpPresent");
        if(sfpPresent != null && !sfpPresent.equals("1"))
        {
          removeSfpPanels();
        }
        //XFP
        String xfpPresent = data.getAttrValue("xfpPresent");
        if(xfpPresent != null && !xfpPresent.equals("1"))
        {
          removeXfpPanels();
        }
      }
    }
    // Panels are read from panelHierarchy after the removals, so removed SFP and XFP panels get no
    // data. Each remaining panel receives every data object in list order.
    for (int i=0; i<panelHierarchy.getPanels().size(); i++)
    {
      for(int j=0; j<dataList.size(); j++)
      {
        BaseData data = (BaseData)dataList.get(j);
        ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).processServerResponse(data);
        // The test checks attrData's type, not each item's type. So the first item of the list is
        // stored when the response is Ether_Physical, and with no panels left this line never
        // runs.
        if(etherPhysicalData == null && attrData.getTypeAsString().equals("Ether_Physical"))
          etherPhysicalData = data;
      }
    }
  }
  
  public static void main(String[] args)
  {
     new CZSEthernetPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  }
  
  public void dispose()
  {
    // Drops this dialog's own reference to the configuration panel before the base class disposes
    // the rest.
    etherConfigPanel = null;
    super.dispose();
  }

  /**
   * Removes every panel whose name contains "SFP" as a case-sensitive substring; panels with a
   * null name are kept.
   */
  private void removeSfpPanels()
  {
    List existingPanels = panelHierarchy.getPanels();
    Vector panelsToBeRemoved = new Vector();
    
    for (int i=0; i<existingPanels.size();i++)
    {
      CZFWBasePanel basePanel = (CZFWBasePanel)existingPanels.get(i);
      String panelName = basePanel.getPanelName();
      
      if(panelName != null && panelName.indexOf("SFP") >= 0)
      {
        panelsToBeRemoved.add(basePanel);
      }
    }
    
    // Removal runs only after the scan. If getPanels returns the live list, removing inside the
    // index loop would skip the panel after each removed one.
    for(int j=0; j<panelsToBeRemoved.size(); j++)
    {
      CZFWBasePanel basePanel = (CZFWBasePanel)panelsToBeRemoved.get(j);
      panelHierarchy.remove(basePanel);
    }
  }
  /**
   * Same two-pass removal as removeSfpPanels, matching "XFP" instead.
   */
  private void removeXfpPanels()
  {
    List existingPanels = panelHierarchy.getPanels();
    Vector panelsToBeRemoved = new Vector();
    
    for (int i=0; i<existingPanels.size();i++)
    {
      CZFWBasePanel basePanel = (CZFWBasePanel)existingPanels.get(i);
      String panelName = basePanel.getPanelName();
      
      if(panelName != null && panelName.indexOf("XFP") >= 0)
      {
        panelsToBeRemoved.add(basePanel);
      }
    }
    
    for(int j=0; j<panelsToBeRemoved.size(); j++)
    {
      CZFWBasePanel basePanel = (CZFWBasePanel)panelsToBeRemoved.get(j);
      panelHierarchy.remove(basePanel);
    }
  }
  
  public BaseData getEtherPhysicalData()
  {
    return etherPhysicalData;
  }
}
