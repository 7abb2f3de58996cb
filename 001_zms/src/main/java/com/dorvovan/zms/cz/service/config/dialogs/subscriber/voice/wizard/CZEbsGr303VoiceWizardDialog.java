/*
 * Builds a wizard dialog that sets up bulk voice connections from EBS subscriber ports to GR303
 * CRV endpoints on the selected device. createSteps registers a template panel and an
 * endpoint-selection panel, and each constructor then appends a GR303 CRV map panel as the last
 * step. In advanced mode the same panels share one scrolling grid instead:
 * createAdvancedCenterPanel lays out the first two, and addGr303ToLayout places the CRV panel
 * beside them using the shared constraints it left behind. When data is built, the ports chosen in
 * the endpoint panel are grouped by card into a CSBulkEbsGr303SubVoiceConnData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkEbsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSEbsEndPointsPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class CZEbsGr303VoiceWizardDialog extends CZVoiceBaseWizardDialog implements CZFWCheckBoxNodeListener {

    protected CZSEbsEndPointsPanel endPointPanel;
    /**
     * Assigned only in createSteps, so the constructors pass whatever that call stored, or null if
     * it has not run yet.
     */
    protected Map attrList;
    protected CSGr303EndPtMapData gr303MapData;
    
    /**
     * Shared between createAdvancedCenterPanel and addGr303ToLayout; the second method depends on
     * the cell position the first one leaves in it.
     */
    protected GridBagConstraints c;        
    protected JPanel panel;                
    
    public CZEbsGr303VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData,
            CSGr303EndPtMapData gr303MapData, boolean advancedMode) {            
        super(context, parent, voiceCardMapData, advancedMode);
        // Stored at child index 2 under the root, after the template panel (0) and the endpoint
        // panel (1) that createSteps adds.
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(attrList,
                                                    getDialogType(), this, gr303MapData);
        gr303Panel.setVoiceConnectionType(13);        
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, 2);        
        setLastStepPanel(gr303Panel);
        
        // addGr303ToLayout dereferences c and panel, so in advanced mode createAdvancedCenterPanel
        // must already have run before this point.
        if (this.advancedMode){
            addGr303ToLayout(gr303Panel);
            retrieveDefaultTemplate();
        }
    }

    public CZEbsGr303VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData,
            CSGr303EndPtMapData gr303MapData) {        
        this(context, parent, voiceCardMapData, gr303MapData, false);
    }

    public CZEbsGr303VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData,
            CSGr303EndPtMapData gr303MapData, boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);        
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(attrList,
                                                getDialogType(), this, gr303MapData);
        gr303Panel.setVoiceConnectionType(13);
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, 2);        
        setLastStepPanel(gr303Panel);        
        
        if (this.advancedMode){
            addGr303ToLayout(gr303Panel);
            retrieveDefaultTemplate();
        }        
    }

    public CZEbsGr303VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData,
            CSGr303EndPtMapData gr303MapData) {
        this(context, parent, voiceCardMapData, gr303MapData, false);
    }
    
    /**
     * At this point c is at gridx 1, gridy 1, so the CRV panel sits to the right of the endpoint
     * panel. BOTH fill with weightx 0.5 lets it take up spare width. Its preferred width is
     * widened by 10 pixels, and the dialog is resized to 800x610 to fit both columns.
     */
    protected void addGr303ToLayout(CZGR303CrvMapPanel gr303Panel){              
        c.fill = GridBagConstraints.BOTH;                    
        c.insets = new Insets(40,5,5,10);        
        c.weightx = .5;
        
        gr303Panel.setPreferredSize(new Dimension(gr303Panel.getPreferredSize().width+10, 
                gr303Panel.getPreferredSize().height));
        panel.add(gr303Panel, c);
        gr303Panel.setBorder(new TitledBorder(getResourceString("GR303CRVEndpoint")));
        setSize(800,610);
    }    
    
    /**
     * Row 0 holds the template panel spanning two columns. Row 1, column 0, holds the second
     * registered panel (the endpoint panel). The final gridx++ leaves column 1 free for
     * addGr303ToLayout.
     */
    protected JComponent createAdvancedCenterPanel(){        
        panel = new JPanel();                 
        JScrollPane scrollPane = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());        
        c = new GridBagConstraints();        
        c.gridx = 0;
        c.gridy = 0;                       
        c.anchor = GridBagConstraints.WEST;        
        c.insets = new Insets(10,10,0,0);        
        
        c.gridwidth = 2;
        panel.add(getAdvancedTemplatePanel(), c);
        c.gridwidth = 1;
        c.gridy++;
        
        c.fill = GridBagConstraints.NONE;
        List list = getPanelHierarchy().getPanels();
        // Index 1 is the endpoint panel because createSteps adds the template panel first. The
        // minimum size is pinned to the preferred size so the grid cannot shrink it.
        CZFWBasePanel p = (CZFWBasePanel)list.get(1);
        c.insets = new Insets(15,10,5,0);
        panel.add(p, c);
        p.setMinimumSize(p.getPreferredSize());
        p.setSize(p.getPreferredSize());
        c.gridx++;
                
        return scrollPane;
    }
        
    /**
     * Checkbox tree selection events are accepted but have no effect here.
     */
    public void nodeSelected(String name, Object data) {
    }

    public void nodeUnselected(String name, Object data) {
    }
    
    protected int getTreeWidth() {            
        return 400;
    }
        
    /**
     * Runs after the base processing so the endpoint panel's checkbox tree is rebuilt from the
     * freshly processed card map.
     */
    protected void processVoiceCardMap(){
        super.processVoiceCardMap();        
        endPointPanel.getCheckboxTreePanel().initialize();           
    }

    protected String getTemplateTypeString(){
        return "BulkEbsGr303SubVoiceConnTemplate";
    }
        
    /**
     * Keeps the attribute map in a field so the constructors can hand it to the CRV panel. Only
     * two steps are built here; the CRV step is added later by the constructors.
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        this.attrList = attrList;
        
        CZFWContext context = getContext();
        CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getParent();
                        
        CZFWHierarchy h = new CZFWHierarchy();                    
        CZFWBasePanel templatePanel = getWizardTemplatePanel();         
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSEbsEndPointsPanel)createEndpointPanel();                
        
        h.addChild(CZFWHierarchy.root, templatePanel);        
        h.addChild(CZFWHierarchy.root, endPointPanel);              
        
        return h;
    }

    protected String getTitleString() {
        return (getResourceString("malcEBSToGr303Wizard"));
    }

    public BaseData createFakeData() {
        return createDataObject();
    }

    /**
     * Returns the subscriber port first and the GR303 CRV second, both read from the bulk
     * connection data.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkEbsGr303SubVoiceConnData voice = (CSBulkEbsGr303SubVoiceConnData)data;
        Vector vec = new Vector(2);
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getGr303Crv());
        return vec;
    }        

    protected BaseData createDataObject() {
        return new CSBulkEbsGr303SubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
    }

    /**
     * The bulk handle is built from the device handle of the first selection plus that device's
     * group, so the first selection must carry a DeviceHandle.
     */
    protected BaseHandle createHandle() {
        DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
        return new BulkSubVoiceConnHandle(handle, handle.getGroup());
    }

    protected CZConfigPanel createEndpointPanel(){
        // The dialog is passed twice: once as the owning dialog and once as the checkbox-node
        // listener. The parent of the first selection serves as the device.
        return new CZSEbsEndPointsPanel(getApplicability(), getDialogType(), this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
    }

    protected int getRole(){
        return 1;
    }
        
    /**
     * The base values are applied first. The EBS port list is then replaced with a table keyed by
     * card id. For example, selected ports {3: [1, 2]} become {3: BulkPotsVoiceInfoPerCard with
     * port list [1, 2]}. If no cards are selected, the list is set to an empty table.
     */
    protected void setSpecialAttributeValues(BaseData data){        
        CSBulkEbsGr303SubVoiceConnData voice = (CSBulkEbsGr303SubVoiceConnData)data;                        
        super.setSpecialAttributeValues(data);        
        
        Hashtable bulkInfoTable = new Hashtable();                
        Hashtable portInfo = endPointPanel.getSelectedCardsPortInfo();
        Enumeration e = portInfo.keys();
        while(e.hasMoreElements()){
            Integer cardId = (Integer)e.nextElement();
            BulkPotsVoiceInfoPerCard bulkInfo = new BulkPotsVoiceInfoPerCard();
            bulkInfo.setPortList((Vector)portInfo.get(cardId));
            bulkInfoTable.put(cardId, bulkInfo);
        }
        voice.setEbsPortList(bulkInfoTable);
    }  
    
    protected String getHelpID(){
        return "malcEBSToGR303VCWizard";
    }
    
}
