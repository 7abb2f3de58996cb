/*
 * Builds the operational status attributes for a POTS physical port. Administrative status is an
 * editable combo, and operational status and info type are enum text fields. Ports whose ifType is
 * not 245 also get a maintenance-mode combo. The ifType is read from the selected data, unwrapping
 * template data first. A separator before info type appears only outside template dialogs.
 * getAdditionalResBundles supplies two extra property names, and the applicability map comes from
 * a fully created CSPotsPhysicalData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsInfoType;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsMaintenanceMode;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;

public class CZSPotsInterfaceOperStatusPanel extends CZPeerConfigPanel
{
    private static final String PANEL_NAME_KEY = "Interface_Status";

    private static final String INFO_TYPE_KEY = "Info_Type";

    public CZSPotsInterfaceOperStatusPanel(int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.zedgePotsPort", getApplicability(), op, container);
    }

    protected BaseHandle createHandle()
    {
        return (PotsPhysicalHandle)context.getSelection(0).getHandle();
    }

    protected BaseData createTestData()
    {
        return new CSPotsPhysicalData();
    }

    protected void addAttributes()
    {
        // Admin status has three choices keyed 1 to 3. Oper status below reuses those three, adds
        // four more up to key 7, and is shown through an enum text field rather than a combo.
        Hashtable adminStatus = new Hashtable();
        adminStatus.put(new Integer(1), getString("Up"));
        adminStatus.put(new Integer(2), getString("Down"));
        adminStatus.put(new Integer(3), getString("Testing"));
        CZFWComboBox adminStatusCb = new CZFWComboBox(adminStatus);
        CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), adminStatusCb, getPanelName(), getString("AdminStatus"));
        addAttribute(ca);

        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));
        ht.put(new Integer(4), getString("Unknown"));
        ht.put(new Integer(5), getString("Dormant"));
        ht.put(new Integer(6), getString("NotPresent"));
        ht.put(new Integer(7), getString("LowerLayerDown"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"), etf, getPanelName(), getString("OperStatus"), 2);
        // Both enum text attributes are tagged with the "Pots_Physical" object type through
        // setZMSObjectType.
        evta.setZMSObjectType("Pots_Physical");
        addAttribute(evta);
        
        // Unlike the configuration panel, there is no name fallback here. Null or other data
        // leaves ifType at 0, which still adds the maintenance-mode combo; only 245 drops it.
        BaseData baseData = context.getSelection(0).getData();
        int ifType = 0;
        if(baseData instanceof CSTemplateData){
        	ifType = ((CSPhysicalData)((CSTemplateData)baseData).getEntityData()).getIfType().getCurrentValue();
        }else if(baseData instanceof CSPhysicalData){
        	ifType = ((CSPhysicalData) baseData).getIfType().getCurrentValue();
        }
        if(ifType != 245){
        	CZFWComboBox cb = new CZSPotsMaintenanceMode();
        	CZFWComboBoxAttribute admin = new CZFWComboBoxAttribute(new ZInteger("maintenanceMode"), cb, getPanelName(), getString("Maintenance_Mode"), 1);
        	addAttribute(admin);
        }        
		
        // The parent dialog is cast to CZFWBaseDialog. In a template dialog the separator is
        // skipped, so info type follows the preceding attribute directly.
        if(!((CZFWBaseDialog)getContainer().getParentDialog()).isTemplate())
			addSeparator();

        etf = new CZSPotsInfoType();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("infoType"), etf, getPanelName(), getDisplayString(INFO_TYPE_KEY), 2);
        evta.setZMSObjectType("Pots_Physical");
        addAttribute(evta);
    }

    protected ArrayList getAdditionalResBundles()
    {
        // Capacity 2 matches the two pairs added; each pair joins this panel's getResBundlePath
        // with one extra properties name.
        ArrayList list = new ArrayList(2);
        list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
        return list;
    }

    /**
     * Static because it is evaluated as a super(...) argument; the list is taken from fresh POTS
     * physical data after createAllAttributes.
     */
    private static Hashtable getApplicability()
    {
        Hashtable attrList;
        CSPotsPhysicalData d = new CSPotsPhysicalData();
        d.createAllAttributes();
        attrList = d.makeAttrList();
        return attrList;
    }
}
