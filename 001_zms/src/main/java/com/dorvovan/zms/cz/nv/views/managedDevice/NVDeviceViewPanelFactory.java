/*
 * Builds the ordered list of tab panels for a device view from a context whose first selection is
 * the device. getPanels always adds Configuration, System, Advanced and Data Connects. It adds
 * Interface Groups only for GR-303 or V5.2 voice types, and Voice Connects only when the device
 * type is not raptor. opType is passed unchanged to each panel that takes it, along with the
 * shared context. Within the System tab, a SONET APS channel list is added only when the device's
 * card container holds one of two OC3 uplink card types.
 */
package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabEntitiesListPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabSingleListPanel;
import com.dorvovan.zms.cz.nv.views.managedDevice.components.NVVoiceConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZAccessListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZAtmTrafficDescListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceTrapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceZMSConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZIpRoutingDomainListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSClockSourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSNTPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSUnnumberedIpAliasPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.panels.CZCommunityListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSSimpleVcCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSSimpleVpCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSChannelListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSGr303IgListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSV52IgListPanel;

import java.util.Vector;

public class NVDeviceViewPanelFactory
{
    /**
     * Returns a raw Vector of NVFWTabPanel whose order is the tab order. For a GR-303 non-raptor
     * device the list is Configuration, System, Advanced, Interface Groups, Data Connects, Voice
     * Connects, which is six tabs; a raptor device with neither voice type gets four.
     */
    public static Vector getPanels( CZFWContext context, int opType )
    {
        Vector panels = new Vector();
        context.getSelection( 0 ).getType();

        // create and add panels
        panels.add( getConfigurationPanel( context, opType ) );
        panels.add( getEntitiesPanel( context, opType ) );
        panels.add( getAdvancedPanel( context, opType ) );
        
        // Null means the device is neither GR-303 nor V5.2, so no Interface Groups tab is added.
        NVFWTabPanel igPanel = getIgPanel( context, opType );
        if ( igPanel != null )
        {
        	panels.add( igPanel );
        }
        
        // The VC and VP cross-connect list panels both take ccPanel as their parent and sit
        // together in the single Data Connects tab.
        NVFWTabEntitiesListPanel ccPanel = new NVFWTabEntitiesListPanel(
                context, "Data Connects");
        ccPanel.addComponentPanel( new CZSSimpleVcCrossConnListPanel(opType, context, ccPanel) );
        ccPanel.addComponentPanel( new CZSSimpleVpCrossConnListPanel(opType, context, ccPanel) );
        panels.add( ccPanel );

        // Tests the object type of the device itself. The Voice Connects tab is left out for
        // raptor devices.
        if(!CZFWModelUtils.isRaptor(context.getSelection( 0 ).getObjectType()))
        {
    	    panels.add( new NVVoiceConnectionPanel( context, "Voice Connects", opType ) );
        }

        return panels;
    }


    /**
     * Configuration tab. The context peer panel is added first, and the identity and connection
     * panels are built against it.
     */
    public static NVFWTabPanel getConfigurationPanel( CZFWContext context, int opType )
    {
        NVFWTabConfigPanel configPanel = new NVFWTabConfigPanel( context, "Configuration" );
        // contextPanel is both a component of configPanel and the constructor argument of the two
        // panels that follow.
        NVFWContextPeerPanel contextPanel = new NVFWContextPeerPanel( opType, configPanel );
        configPanel.addComponentPanel( contextPanel );
        configPanel.addComponentPanel( new CZDeviceIdentityPanel( contextPanel ) );
        configPanel.addComponentPanel( new CZDeviceZMSConnectionPanel( contextPanel ) );

        // Called only after every component panel has been added.
        configPanel.addingPanelsComplete();
        return configPanel;
    }

    /**
     * System tab with five list panels in fixed order and an optional sixth, all sharing the given
     * context, opType and entityPanel.
     */
    public static NVFWTabPanel getEntitiesPanel( CZFWContext context, int opType )
    {
        NVFWTabEntitiesListPanel entityPanel = new NVFWTabEntitiesListPanel( context, "System");
        entityPanel.addComponentPanel(new CZAtmTrafficDescListPanel( opType, context, entityPanel ) );
        entityPanel.addComponentPanel(new CZIpRoutingDomainListPanel( opType, context, entityPanel ) );
        entityPanel.addComponentPanel(new CZCommunityListPanel( opType, context, entityPanel ) );
        entityPanel.addComponentPanel(new CZDeviceTrapConfigPanel( opType, context, entityPanel ) );
        entityPanel.addComponentPanel(new CZAccessListPanel( opType, context, entityPanel ) );

        // The device's child named "Card" is cast to CZFWCardContainer; a child of another type
        // makes this throw ClassCastException.
        CZFWCardContainer cardCont = (CZFWCardContainer) context.getSelection( 0 ).getChild( "Card" );
        // For example, a container holding an OC3FUplinkAtm_Card passes the second test, so the
        // APS channel list becomes the sixth component panel.
        if( cardCont.hasChildrenOfType( "OC3UplinkAtm2Port_Card" ) ||
            cardCont.hasChildrenOfType( "OC3FUplinkAtm_Card" ) )
        {
            entityPanel.addComponentPanel( new CZSonetAPSChannelListPanel( opType, context, entityPanel ) );
        }

        return entityPanel;
    }

    /**
     * Advanced tab. The clock source panel is built against contextPanel, the unnumbered IP alias
     * panel takes the context and configPanel, and the NTP panel takes only opType and
     * configPanel.
     */
    public static NVFWTabPanel getAdvancedPanel( CZFWContext context, int opType )
    {
        NVFWTabConfigPanel configPanel = new NVFWTabConfigPanel( context, "Advanced" );
        NVFWContextPeerPanel contextPanel = new NVFWContextPeerPanel( opType, configPanel );
        configPanel.addComponentPanel( contextPanel );
        configPanel.addComponentPanel( new CZSClockSourcePanel( contextPanel ) );
        configPanel.addComponentPanel( new CZSUnnumberedIpAliasPanel( opType, context, configPanel ) );
        configPanel.addComponentPanel( new CZSNTPConfigPanel( opType, configPanel ) );

        configPanel.addingPanelsComplete();
        return configPanel;
    }

    /**
     * Builds the Interface Groups tab, or returns null when the device's voice type is neither
     * GR-303 nor V5.2.
     */
    private static NVFWTabPanel getIgPanel( CZFWContext context, int opType )
    {
        NVFWTabSingleListPanel listPanel = new NVFWTabSingleListPanel( context, "Interface Groups" );

        // The first selection must be a CZFWDevice, or the cast throws.
        CZFWDevice device = (CZFWDevice) context.getSelection( 0 );
        int operationType = opType;
        CZFWContext ctxt = context;

        // only GR-303 and V5.2 devices get an interface group tab
        int voiceType = device.getVoiceType();
        // GR-303 is tested before V5.2, so a voice type that passed both tests would get the
        // GR-303 list.
        if( CZFWModelUtils.DeviceVoiceType.isGr303Device( voiceType ) )
        {
            listPanel.setListPanel( new CZSGr303IgListPanel( opType, context, listPanel ) );
        }
        else if( CZFWModelUtils.DeviceVoiceType.isV52Device( voiceType ) )
        {
            listPanel.setListPanel( new CZSV52IgListPanel( opType, context, listPanel ) );
        }
        else
        {
            // Dropping the panel here makes getPanels skip the tab.
            listPanel = null;
        }
        return listPanel;
    }
}
