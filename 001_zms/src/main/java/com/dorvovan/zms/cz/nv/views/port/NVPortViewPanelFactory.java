/*
 * Chooses and builds the tab panels for the first selected port in a context. getPanels starts
 * with an empty Vector and fills it through addPanels, which branches on the selection's type
 * string. A shared Configuration tab collects a context peer panel and then type-specific config
 * and status panels, while other tabs are built per type and appended in order. ATM-capable ports
 * then get ATM Logical and ATM EndPoints tabs, and the Configuration tab is put at the front only
 * if something was added to it.
 */
package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabSingleListPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVADSLAlarmProfileConfigPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVADSLCOConfigProfileConfigPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVADSLCPConfigProfileConfigPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVATMEndPointPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVATMLogicalConfigPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVDS1PeerPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVDS3ATMPeerPanel;
import com.dorvovan.zms.cz.nv.views.port.components.NVDSLProfileConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIpLogicalListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupReceiveConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupTestPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupTransmitConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaLinkListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucStatusConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLPortConfigAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSAdslPortAtucCurrStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortLoopbackStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortOperStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS3ATMPortLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS3ATMPortLoopbackStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS3ATMPortOperStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortLineRatePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortOperStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1BondedPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1PortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE3ATMPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSEthernetPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSRS232PortStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSonetPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSonetPhysicalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST1BondedPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST1PortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST3ATMPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsInterfaceStatusPanel;

import java.util.Vector;

/**
 * <p>Title: NVPortViewPanelFactory</p>
 *
 */
public class NVPortViewPanelFactory
{
    /**
     * Gets all the appropriate panels for the physical port.
     */
    public static Vector getPanels(CZFWContext context, int inOpType)
    {
        // A fresh Vector on each call, so every caller gets its own list.
        Vector retVal = new Vector();

        addPanels(retVal, context, inOpType);

        return retVal;
    }

    /**
     * This adds on the appropriate panels for the selected port type.
     */
    public static Vector addPanels(Vector inPanels, 
			                      CZFWContext inContext, 
			                      int inOpType)
    {
        // The context must hold at least one selection with a non-null type, because every branch
        // calls equals on it. A type that matches no branch adds no type-specific panels.
        String portType = inContext.getSelection(0).getType();
        NVFWTabPanel peerConfigPanel;
        // Built before the type is known and filled by the branches. It reaches the result only if
        // some branch adds to it.
        NVFWTabConfigPanel configPanels = new NVFWTabConfigPanel(inContext, "Configuration");

        // Placed first in the Configuration tab for most types, and passed as the peer argument to
        // most of the type-specific panels below.
        NVFWContextPeerPanel baseContextPanel = new NVFWContextPeerPanel(
				inOpType, configPanels);

		// Ethernet: Configuration holds the base peer and the Ethernet port settings, and a second
		// tab lists IP interfaces.
		if (portType.equals("Ether_Physical"))
		{
		    configPanels.addComponentPanel(baseContextPanel);
		    configPanels.addComponentPanel(new CZSEthernetPortConfigurationPanel(
					inOpType, 
					configPanels));
			// The list panel gets this tab panel as its owner. The tab is appended after any
			// entries already in inPanels.
			peerConfigPanel = new NVFWTabSingleListPanel(inContext, "IP Interface");
		    ((NVFWTabSingleListPanel)peerConfigPanel).setListPanel(
		    		new CZSIpLogicalListPanel(inOpType, inContext, (NVFWTabSingleListPanel)peerConfigPanel));
			inPanels.add(peerConfigPanel);														
		}
		else if (portType.equals("RS232_Physical"))
		{
            configPanels.addComponentPanel(baseContextPanel);
		    // RS232 ports get only a status panel after the base peer, with no second tab.
		    configPanels.addComponentPanel(new CZSRS232PortStatusPanel(baseContextPanel));
		}
		else if (portType.equals("Pots_Physical"))
		{
		    configPanels.addComponentPanel(baseContextPanel);		    
		    configPanels.addComponentPanel(baseContextPanel);
		    configPanels.addComponentPanel(new CZSPotsInterfaceStatusPanel(
			            inOpType, 
				        inContext,
				        configPanels));
		}	
		else if (portType.equals("SonetOC3_Physical"))
		{
		    // SONET OC3 ports show both configuration and status in the single Configuration tab.
		    configPanels.addComponentPanel(baseContextPanel);
		    configPanels.addComponentPanel(new CZSSonetPhysicalConfigurationPanel(baseContextPanel));
		    configPanels.addComponentPanel(new CZSSonetPhysicalStatusPanel(baseContextPanel));		    
		}
		else if (portType.equals("Ima_PhysicalGroup"))
		{
		    
		    configPanels.addComponentPanel(baseContextPanel);
		    configPanels.addComponentPanel(new CZSPhysicalStatusPanel(baseContextPanel));	  			    
		    // Kept in a local because the test panel and the receive and transmit panels are all
		    // built on it. This links panels in two different tabs to one group config panel.
		    CZSImaGroupConfigPanel peerConfigCommon = new CZSImaGroupConfigPanel(inOpType, configPanels);
			configPanels.addComponentPanel(peerConfigCommon);
			configPanels.addComponentPanel(new CZSImaGroupTestPanel(peerConfigCommon));
			
			// peerConfigPanel is reused for each extra tab, and each instance is added to inPanels
			// before the variable is overwritten.
			peerConfigPanel = new NVFWTabConfigPanel(inContext, "Receive & Transmit");
			
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(
			        new CZSImaGroupReceiveConfigPanel(peerConfigCommon));
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(
			        new CZSImaGroupTransmitConfigPanel(peerConfigCommon));			
			inPanels.add(peerConfigPanel);
							
			// A third tab for IMA groups lists the group's links.
			peerConfigPanel = new NVFWTabSingleListPanel(inContext, "IMA Links");
			((NVFWTabSingleListPanel)peerConfigPanel).setListPanel(
			        new CZSImaLinkListPanel(inOpType, inContext, (NVFWTabSingleListPanel)peerConfigPanel));
			inPanels.add(peerConfigPanel);			
		}
		else if (portType.equals("E1ATM_Physical") ||
		         portType.equals("T1ATM_Physical") ||
				 portType.equals("T1_Physical") ||
				 portType.equals("E1_Physical") ||
				 portType.equals("BondedT1_Physical") ||
				 portType.equals("BondedE1_Physical"))
		{
			// All six DS1-family types share a Status tab whose peer is its own NVDS1PeerPanel,
			// separate from baseContextPanel. The config panel is then picked by type. For
			// example, BondedT1_Physical gets Status plus a Configuration tab holding
			// CZST1BondedPortConfigurationPanel.
			peerConfigPanel = new NVFWTabConfigPanel(inContext, "Status");
			
			NVFWContextPeerPanel statusContextPanel = new NVDS1PeerPanel(inOpType, (NVFWTabConfigPanel)peerConfigPanel);
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(statusContextPanel);
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS1PortOperStatusPanel(statusContextPanel));
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS1PortLoopbackStatusPanel(statusContextPanel));
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS1PortLineStatusPanel(statusContextPanel));
			
			// Status is appended now, and Configuration is inserted ahead of it at the end, so the
			// final order is Configuration, then Status.
			inPanels.add(peerConfigPanel);	
 
			// Each of the six outer types matches exactly one of these inner branches, so every
			// DS1-family port gets a configuration panel.
			if (portType.equals("E1ATM_Physical") ||
					portType.equals("E1_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZSE1PortConfigurationPanel(baseContextPanel));
			}
			else if (portType.equals("T1ATM_Physical") ||
					portType.equals("T1_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZST1PortConfigurationPanel(baseContextPanel));
			}
			else if (portType.equals("BondedT1_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZST1BondedPortConfigurationPanel(baseContextPanel));
			}
			else if (portType.equals("BondedE1_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZSE1BondedPortConfigurationPanel(baseContextPanel));
			}
		}
		else if (portType.equals("T3Unchannelized_Physical") ||
				portType.equals("E3Unchannelized_Physical"))
		{
			// Unchannelized T3 and E3 follow the DS1 layout, with an NVDS3ATMPeerPanel as the
			// status peer.
			peerConfigPanel = new NVFWTabConfigPanel(inContext, "Status");
			
			NVFWContextPeerPanel statusContextPanel = new NVDS3ATMPeerPanel(inOpType, (NVFWTabConfigPanel)peerConfigPanel);
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(statusContextPanel);
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS3ATMPortOperStatusPanel(statusContextPanel));
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS3ATMPortLoopbackStatusPanel(statusContextPanel));
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSDS3ATMPortLineStatusPanel(statusContextPanel));
			
			inPanels.add(peerConfigPanel);	
            
			// The two inner branches cover both outer types, and each adds the matching DS3
			// configuration panel.
			if (portType.equals("E3Unchannelized_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZSE3ATMPortConfigurationPanel(baseContextPanel));
			}
			else if (portType.equals("T3Unchannelized_Physical"))
			{
			    configPanels.addComponentPanel(baseContextPanel);
			    configPanels.addComponentPanel(new CZST3ATMPortConfigurationPanel(baseContextPanel));
			}
		}						
		else if (portType.equals("DSL_Physical"))
		{
		    // DSL ports keep configuration, operational status and line rate in Configuration,
		    // plus a Profiles tab.
		    configPanels.addComponentPanel(baseContextPanel);
		    // Kept in a local so the Profiles tab can be registered on it below.
		    CZSDSLPortConfigurationPanel subConfigurationPanel = new CZSDSLPortConfigurationPanel(baseContextPanel);
		    configPanels.addComponentPanel(subConfigurationPanel);
			configPanels.addComponentPanel(new CZSDSLPortOperStatusPanel(baseContextPanel));
		    configPanels.addComponentPanel(new CZSDSLPortLineRatePanel(baseContextPanel));
			
		    peerConfigPanel = new NVDSLProfileConfigPanel(inContext, "Profiles", inOpType);
			// The Profiles tab listens to the DSL configuration panel for both panel updates and
			// line-type property changes.
			subConfigurationPanel.addPanelUpdateListener((NVDSLProfileConfigPanel)peerConfigPanel);
			subConfigurationPanel.addLineTypePropertyChangeListener((NVDSLProfileConfigPanel)peerConfigPanel);
			inPanels.add(peerConfigPanel);			
		}
		else if (portType.equals("Adsl_Physical"))
		{
		    // Built before it is added to Configuration, because the three profile tabs below
		    // register as update listeners on it.
		    CZSADSLPortConfigAdminPanel subConfigurationPanel = new CZSADSLPortConfigAdminPanel(
		            baseContextPanel);
		    
			configPanels.addComponentPanel(baseContextPanel);
		    configPanels.addComponentPanel(new CZSInterfaceIdentityPanel(baseContextPanel));
		    configPanels.addComponentPanel(new CZSPhysicalStatusPanel(baseContextPanel));
			configPanels.addComponentPanel(subConfigurationPanel);
						
			// The CO/CPE Status tab uses its own context peer instead of baseContextPanel.
			peerConfigPanel = new NVFWTabConfigPanel(inContext, "CO/CPE Status");
			NVFWContextPeerPanel statusContextPanel = new NVFWContextPeerPanel(inOpType, (NVFWTabConfigPanel)peerConfigPanel);
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(statusContextPanel); 
			((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(new CZSADSLAtucStatusConfigPanel(statusContextPanel)); 
			
			// Both ancestors are looked up from the selected port. The code needs a Card ancestor
			// whose data is a CSCardData, because it casts that data and reads its running
			// software version.
			CZFWBaseObject managedObject =
			(inContext
	                .getSelection(0)).getParentInstance("Device");
			
	        CZFWBaseObject cardObject =
	        (inContext
	                .getSelection(0)).getParentInstance("Card");
	        
	        CSCardData cardData = (CSCardData) cardObject.getData();
			
			// The current-status panel is added only when the device type passes TypeUtils.isMALC
			// and isCardSwVersion_LessThan_1_6 returns false for the card's running version.
			// Otherwise the CO/CPE Status tab keeps just its peer and the ATU-C status panel.
			if(TypeUtils.isMALC(managedObject.getType())
			        && !CZFWVersion.isCardSwVersion_LessThan_1_6(
			                cardData.getSwRunningVersion().getCurrentValue()))
			{
			    ((NVFWTabConfigPanel)peerConfigPanel).addComponentPanel(
			         new CZSAdslPortAtucCurrStatusPanel(statusContextPanel) );
			}			
			inPanels.add(peerConfigPanel);
			
			// Each ADSL profile tab registers as an update listener on the admin configuration
			// panel before it is appended. The tabs end up after CO/CPE Status, in the order Alarm
			// Profile, CO Config Profile, CP Config Profile.
			peerConfigPanel = new NVADSLAlarmProfileConfigPanel(inContext, "Alarm Profile", inOpType);
			subConfigurationPanel.addPanelUpdateListener((NVADSLAlarmProfileConfigPanel)peerConfigPanel);
			inPanels.add(peerConfigPanel);		
			
			peerConfigPanel = new NVADSLCOConfigProfileConfigPanel(inContext, "CO Config Profile", inOpType);
			subConfigurationPanel.addPanelUpdateListener((NVADSLCOConfigProfileConfigPanel)peerConfigPanel);
			inPanels.add(peerConfigPanel);
			
			peerConfigPanel = new NVADSLCPConfigProfileConfigPanel(inContext, "CP Config Profile", inOpType);
			subConfigurationPanel.addPanelUpdateListener((NVADSLCPConfigProfileConfigPanel)peerConfigPanel);
			inPanels.add(peerConfigPanel);		
		}
		
		// Checked for every port type, including types no branch matched. It runs after all
		// type-specific tabs, so the ATM tabs come last.
		CZFWBaseObject phys = inContext.getSelection(0);
		if (TypeUtils.isAtmCapablePhysical(phys.getData()))
		{
			inPanels.add(new NVATMLogicalConfigPanel(inContext, "ATM Logical", inOpType));
			inPanels.add(new NVATMEndPointPanel(inContext, "ATM EndPoints", inOpType));
		}
		
		// Types that add nothing to Configuration, including unmatched types, leave it out.
		// Otherwise it goes to index 0, making it the first tab in the result.
		if (!configPanels.isEmptyPanel()) 
		{
			inPanels.add(0, configPanels);
		}
        
        // Returns the same Vector it was given, with the new panels added. Entries already in
        // inPanels stay ahead of the new tabs, except that an inserted Configuration tab goes
        // before them too.
        return inPanels;
    }
}
