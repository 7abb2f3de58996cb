/*
 * Keeps an editable table of V5.2 links in which each row is identified by its line-group id.
 * notify is called with E1 physical lines and toggles them: a line already in the table is
 * deleted, otherwise a link is re-added from the delete table or built from default data. The
 * default data comes from a two-step template fetch started in the constructor. The first column
 * shows a port string looked up in lgIdMap by the link's line-group id.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWV52Link;
import com.dorvovan.zms.cz.framework.model.CZFWV52LinkContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEditableListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;

public class CZSV52EditableListPanel extends CZEditableListConfigPanel implements
        CZFWNotifyListener {

    /**
     * Filled asynchronously by the second template callback and cloned in notify, so it must have
     * arrived before a new link is created.
     */
    private CSV52LinkData defaultData;
    /**
     * Maps the value of getDsnLgId().getCurrentVal() to a CZSShelfSlotPortList; it may be null.
     */
    private Hashtable lgIdMap;

    public CZSV52EditableListPanel(CZFWContext ctxt, CZFWComponentContainer container,
            int mode, Hashtable lgIdMap) {
        super("dummy", "com.dorvovan.zms.cz.service.config.", "properties.v52Ig", mode, "V52Link",
                ctxt, container);
        // Keeps the current preferred width and fixes the preferred height at 200.
        setPreferredSize(new Dimension(this.getPreferredSize().width, 200));
        getDefaultTemplate();
        makeListRequest();
        this.lgIdMap=lgIdMap;
    }
    
    protected CZFWContainer getContainerObject() {
        // The container wraps the first selected instance in the context.
        return new CZFWV52LinkContainer(getContext().getSelection(0));
    }

    /**
     * This method finds and removes the data from the deleteTable by searching
     * on the line groop id attribute
     *
     * @param lgId The lineGroop id for the object in question
     *
     * @return Found instance or null if not found
     */
    protected BaseData findAndRemoveFromDeleteTable(int lgId) {
        BaseData data = null;
        // deletedDataTable is keyed by the handle id string, which is why removal below uses that
        // string and not the line-group id.
        Enumeration elements = deletedDataTable.elements();
        while (elements.hasMoreElements()) {
            BaseData bData = (BaseData) elements.nextElement();
            if (((CSV52LinkData) bData).getDsnLgId()
                    .getCurrentValue() == lgId) {
                data = bData;
                deletedDataTable.remove(bData.getHandle().getId()
                        .getCurrentValueAsString());
                // The loop stops right after removing an entry, so only the first matching entry
                // is returned and the enumeration is not advanced over a changed table.
                break;
            }
        }
        return data;
    }

    /**
     * Method to receieve notifications Should receive only CSE1PhysicalData
     * instances NOTE: Only the groop id and channel number are currently
     * supported.
     *
     * @param param an Object instance
     */
    public void notify(Object param) {
    	// Any argument that is not a CSE1PhysicalData throws ClassCastException here.
    	CSE1PhysicalData line = (CSE1PhysicalData) param;
        // The static type is CSE1PhysicalData, so the overload that matches on getLineGroupId is
        // the one called.
        int row = getRowForData(line); //see if already in the table
        if (row >= 0) { //delete it
            deleteRow(row);
        } else { //add it -- check for deleted instance to re-add
        	// Re-adding a line that was deleted in this session restores the earlier link object,
        	// keeping its handle and values.
        	CSV52LinkData newData = (CSV52LinkData) findAndRemoveFromDeleteTable(line.getLineGroupId().getCurrentValue());
            if (newData == null) { //create new obj
                // A fresh link is a clone of the template defaults with a new handle, the line's
                // channel number, the line's handle id as its id, role 1 and the line's group id.
                newData = (CSV52LinkData) defaultData.clone();
                newData.setHandle(new V52LinkHandle());
                newData.setDs1ChannelNumber(line.getChannelNumber()
                        .getCurrentValue());
                newData.setId(((ZInteger) line.getHandle().getId())
                        .getCurrentValue()); //set to ds1id
                newData.setDs1Role(1);
                newData.setDsnLgId(line.getLineGroupId()
                        .getCurrentValue());
            }
            Vector newObjs = new Vector();
            newObjs.add(newData);
            handleNewData(newObjs);
        }
    }
    
    
    protected Vector createAttributes() {
        Vector temp = new Vector();
        // The port column has an empty attribute name; its shown value is set per row by
        // setSpecialColumnValues.
        temp.add(new CZFWTextAttribute(new ZString(""), new CZFWTextField(), "", getString("PortId") , 1));
        temp.add(new CZFWTextAttribute(new ZString("id"),
                new CZFWNumericTextField(3, 3), "", getString("LinkId")));
        temp.add(new CZFWTextAttribute(new ZString("name"),
                new CZFWTextField(14, 32), getPanelName(), getString("Name")));
        return temp;
    }

    protected void setRowSize() {
    }

    protected void makeListRequest() {
        super.makeListRequest();
    }

    protected void setColumnSizes(DefaultTableColumnModel colModel) {
    	// Column 1 is the link-id column, the second attribute from createAttributes.
    	colModel.getColumn(1).setMaxWidth(50);
    }

    protected CZBaseConfigDialog instantiateDialog(int mode, CZFWContext ctxt) {
        return null;
    }

    protected String getErrorPrefix(byte request, BaseData data) {
        String str = null;
        // ADD gives Add_Failed, and every other request type gives Mod_Failed.
        if (request == ZMSRequestTypes.ADD)
            str = getString("Add_Failed");
        else
            str = getString("Mod_Failed");
        return str;
    }

    protected int getRowForData(BaseData data) {
        int index = -1;
        // Rows are matched on line-group id alone, and the first match wins; for rows with ids 5,
        // 7 and 9, data with id 7 returns 1 and id 8 returns -1.
        int dsn=((CSV52LinkData) data).getDsnLgId().getCurrentValue();
        for (int i = 0; i < baseObjects.size(); i++) {
            int dsn2=((CSV52LinkData) ((CZFWV52Link) baseObjects.get(i)).getData()).getDsnLgId().getCurrentValue();
            if (dsn2 == dsn) {
                index = i;
                break;
            }
        }
        return index;
    }

    protected int getRowForData(CSE1PhysicalData data) {
        int index = -1;
        // Works the same as the other overload, except that the id is read from the physical
        // line's getLineGroupId.
        int dsn=data.getLineGroupId().getCurrentValue();
        for (int i = 0; i < baseObjects.size(); i++) {
            int dsn2=((CSV52LinkData) ((CZFWV52Link) baseObjects.get(i)).getData()).getDsnLgId().getCurrentValue();
            if (dsn2 == dsn) {
                index = i;
                break;
            }
        }
        return index;
    }

    protected void setSpecialColumnValues(int row, BaseData data) {
    	// The port string comes from the row's own link data, not from the data argument.
    	CSV52LinkData curData=(CSV52LinkData) ((CZFWV52Link) baseObjects.get(row)).getData();
        ((CZFWBaseAttribute)table.getValueAt(row, 0)).setTypeValue(getPortString(curData));
    }

    /**
     * Kick off the template get chain
     */
    private void getDefaultTemplate() {
    	// The fetch runs in two steps: the "V52LinkTemplate" lookup, then data retrieval for its
    	// first template, whose callback sets defaultData.
    	CZSTemplateRetriever retriever = new CZSTemplateRetriever();
    	retriever.getTemplates("V52LinkTemplate",
                new CZFWNotifyListener() {
                    public void notify(Object obj) {
                        // Only element 0 is used, so an empty template list throws
                        // IndexOutOfBoundsException.
                        getDataForTemplate((CSTemplateData) ((List) obj).get(0));
                    }
                },
                getContainerObject(),
                getComponentContainer());
    }

    /**
     * Performs the actual retrieval
     *
     * @param data The data to set
     */
    private void getDataForTemplate(CSTemplateData data) {
    	CZSTemplateRetriever retriever = new CZSTemplateRetriever();
    	retriever.getDataForTemplate(data,
                new CZFWNotifyListener() {
                    public void notify(Object obj) {
                    	defaultData = (CSV52LinkData) obj;
                    }
                },
                getComponentContainer());
    }

	protected CZFWStandardButtonSet getButtonSet() {
		return null;
	}
	private String getPortString(CSV52LinkData data){
		// This fallback text is shown when lgIdMap is null or has no entry for the link's
		// line-group id.
		String val=" Port not Found ";
		if (lgIdMap!=null){
			CZSShelfSlotPortList list=(CZSShelfSlotPortList)lgIdMap.get(data.getDsnLgId().getCurrentVal());
			if (list!=null){
				val=list.getDotDisplayString();
			}
		}
		return val;
	}
}
