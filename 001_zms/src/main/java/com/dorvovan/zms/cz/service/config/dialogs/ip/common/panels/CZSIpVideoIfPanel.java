/*
 * Shows one combo box that sets a video interface's type, with values 1, 2 and 3 labelled
 * Management, Stream and Client. The panel works from a peer IP logical handle: createHandle
 * builds a VideoInterfaceHandle from that peer's group and logical ids once and reuses it
 * afterwards, and createTestData supplies an empty CSVideoInterfaceData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.VideoInterfaceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVideoInterfaceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSIpVideoIfPanel extends CZPeerConfigPanel
{
    private static final String PANEL_NAME_KEY = "VideoIf";

  private VideoInterfaceHandle handle;
  
    public CZSIpVideoIfPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.videoInterface", applicability, op, container);
        
        // The parent constructor takes no context, so it is stored in the inherited field here.
        this.context = context;
    }
    
    /**
     * Builds the handle on the first call only; getPeerHandle must return an IpLogicalHandle, or
     * the cast throws ClassCastException.
     */
    protected BaseHandle createHandle()
    {
        if(handle == null)
        {
            IpLogicalHandle logicalHandle = (IpLogicalHandle)getPeerHandle();
            handle = new VideoInterfaceHandle(logicalHandle.getGroupId().getCurrentValue(),
              logicalHandle.getLogicalId().getCurrentValue(), logicalHandle);
        }
        return handle;
    }   
    
    protected BaseData createTestData()
    {
        return new CSVideoInterfaceData();
    }
    
    
    /**
     * Add our custom attributes
     * 
     */
    protected void addAttributes()
    {
        // Keys are the stored interfaceType values, and the labels come from the panel's strings.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Management"));
        ht.put(new Integer(2), getString("Stream"));
        ht.put(new Integer(3), getString("Client"));

        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("interfaceType"),
                cb, getPanelName(), getString("IfType"));

        addAttribute(cba);

    }

      
       
}
