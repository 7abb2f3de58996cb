/*
 * Shows the cards of one card container as rows of an editable table and turns edits into card
 * data requests. The constructor collects the result of cloneObject for each child card into
 * newBaseObjects and looks up column indexes by attribute name. makeListRequest builds the rows
 * and, on its first successful round, asks a CZSTemplateRetriever for card templates. When the
 * templates arrive, initTemplateColumn stores them in templateList and fills each row's template
 * cell. Picking a template in an empty slot's combo box fetches that template's data into the row.
 * Table row i always stands for baseObjects element i, and configuredDataTable, keyed by handle id
 * string, records which cards already have saved data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.components.CZFWAtmConfigComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEditableListConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;

/**
 * Fields such as table, attributes, baseObjects and configuredDataTable are not declared in this
 * class and come from CZEditableListConfigPanel. The CZSServiceResponseListener interface lets the
 * panel receive service replies.
 */
public class CZCardEditableListPanel extends CZEditableListConfigPanel
implements CZSServiceResponseListener
{
    /**
     * Requires a context whose first selection has a parent and whose first item is a
     * CZFWCardContainer; otherwise the calls below throw. The parent's type is passed to the base
     * class together with the resource prefix and the "properties.card" bundle.
     */
    public CZCardEditableListPanel(CZFWContext context, CZFWPanelContainer container, int dialogType)
    {
        super(
                context.getSelection(0).getParent().getType(),
                "com.dorvovan.zms.cz.service.config.",
                "properties.card",
                dialogType,
                "Card",
                context,
                container);

        CZFWCardContainer cardCont = (CZFWCardContainer)context.getFirst();
        Vector cards = cardCont.getChildren();
        // Every child is cast to CZFWCard, so a child of any other class throws ClassCastException
        // here.
        for (Iterator it = cards.iterator(); it.hasNext();)
        {
            CZFWCard cardFromNavTree = (CZFWCard)it.next();
            // Rows are built from the result of cloneObject, not from the navigation tree's own
            // instances.
            CZFWCard cardForPanel = (CZFWCard)cardFromNavTree.cloneObject();
            newBaseObjects.add(cardForPanel);
        }

        // Column indexes are looked up by attribute name after super() has run. For the device
        // families that createAttributes excludes, the last three names have no column, and the
        // result then depends on getColumnForAttribute.
        template_type_col  = getColumnForAttribute("CardTemplateType");   
        card_state_col     = getColumnForAttribute("CardState");   
        slot_index_col     = getColumnForAttribute("CardSlotIndex");   
        sw_filename_col    = getColumnForAttribute("sysCardSpecificSwFileName");
        sw_enable_col      = getColumnForAttribute("sysCardSwEnable");
        name_col           = getColumnForAttribute("name");
        atm_conf_col       = getColumnForAttribute("atmConfiguration");
    }

    /**
     * Vector order is column order: slot, template type, card state and name, then software file
     * name, software enable and ATM configuration for other devices. This gives 7 or 4 columns,
     * and column 0 is the slot column that setColumnSizes narrows.
     */
    protected Vector createAttributes()
    {
        Vector attrs = new Vector();        
               
        attrs.add(
                new CZFWTextAttribute(
                        new ZString(SLOT_INDEX_STR), 
                        new CZFWTextField(4),
                        getPanelName(),
                        getString("Slot"),
                        1));
        attrs.add(
                new CZFWComboBoxAttribute(
                        new ZString(TEMPLATE_TYPE_STR), 
                        new CZFWComboBox(),
                        "",
                        getString("TemplateType")));
        attrs.add(
                new CZFWTextAttribute(
                        new ZString(CARD_STATE_STR),
                        new CZFWTextField(15),
                        "",                        
                        getString("CardState"),
                        1));  
        attrs.add(
                new CZFWTextAttribute(
                        new ZString("name"),
                        new CZFWTextField(15,32),
                        "",
                        getString("Name")));
        
        // Only devices failing both family tests get the software and ATM columns;
        // setSpecialColumnValues repeats the same test before touching sw_enable_col,
        // sw_filename_col and atm_conf_col.
        if( !TypeUtils.isGigaMuxDevice( getParentHandle() ) &&
    		!TypeUtils.isGM6400Device( getParentHandle() ))
        {
	        attrs.add(
	                new CZFWTextAttribute(
	                        new ZString("sysCardSpecificSwFileName"),
	                        new CZFWTextField(15,64),
	                        getPanelName(),
	                        getString("SwCurFileName")));
	        attrs.add(
	                new CZFWCheckBoxAttribute(
	                        new ZInteger("sysCardSwEnable"),
	                        new CZFWCheckBox(),
	                        getPanelName(),
	                        getString("SwEnable")));

	        // Starts with no items; setSpecialColumnValues sets each row's item map from that
	        // row's card type.
	        CZFWComboBox atmConfigComboBox = new CZFWComboBox();
	        attrs.add(
	                new CZFWComboBoxAttribute(
	                        new ZInteger("atmConfiguration"),
	                        atmConfigComboBox,
	                        getPanelName(),
	                        getString("AtmConfig")));
        }

        return attrs;
    }

	public void handleEvent( CZFWInstance instance, String eventName )
	{
		// Only the event name "cardOperStatusChanged" is acted on, and the instance must then be a
		// CZFWCard or the cast throws.
		if( eventName.equals( "cardOperStatusChanged" ) )
		{
			((CZFWCard)instance).getCardStatus();
		}
	}

    protected void makeListRequest()
    {
        // Rows are built first so that the template reply finds rows whose template cells it can
        // fill.
        addRowsToTable();

        // templateList stays null until a reply arrives, so it doubles as the "already fetched"
        // flag. A new retriever is created on each call made before then, and later calls only
        // rebuild rows.
        if( templateList == null )
        {
            templateRetriever = new CZSTemplateRetriever();

            // The template type name passed to the retriever depends on the device family; all
            // three callbacks feed the reply into initTemplateColumn.
            if( TypeUtils.isGigaMuxDevice( getParentHandle() ) ) {
                
                templateRetriever.getTemplates( "GigaMuxCardTemplate", 
                                                new CZFWNotifyListener(){
                                                    public void notify( Object templateList )
                                                    {
                                                        initTemplateColumn( (Vector)templateList );
                                                    }
                                                },
                                                getContext().getSelection(0),
                                                getComponentContainer() );
            }
            else if( TypeUtils.isGM6400Device( getParentHandle() ) ) {
                
                templateRetriever.getTemplates( "GM6400CardTemplate", 
                                                new CZFWNotifyListener(){
                                                    public void notify( Object templateList )
                                                    {
                                                        initTemplateColumn( (Vector)templateList );
                                                    }
                                                },
                                                getContext().getSelection(0),
                                                getComponentContainer() );
            }
            else {
                
                templateRetriever.getTemplates( "CardTemplate", 
                                                new CZFWNotifyListener(){
                                                    public void notify( Object templateList )
                                                    {
                                                        initTemplateColumn( (Vector)templateList );
                                                    }
                                                },
                                                getContext().getSelection(0),
                                                getComponentContainer() );
            }
        }
    }
    
    /**
     * Rebuilds every row from baseObjects, after appending newBaseObjects to it. Row j is built
     * from element j, and setSpecialAttributes, setSpecialColumnValues and updateTemplateColumn
     * rely on that index match.
     */
    protected void addRowsToTable()
    {
        removeTableRows();
        int nCols = attributes.size();

        Vector tableRows = new Vector();
        boolean isNewObject = true;
        baseObjects.addAll(newBaseObjects);
        for (int j = 0; j < baseObjects.size(); j++)
        {
            CZFWBaseObject obj = (CZFWBaseObject)baseObjects.get(j);
            // An object counts as new unless it has data whose handle id is not "0". For example,
            // data with id "12" is stored in configuredDataTable under "12" and is marked not new,
            // while id "0" or no data leaves it new.
            isNewObject = true;

            Hashtable attrList;
            if (obj.getData() != null)
            {
                attrList = obj.getData().makeAttrList();
                if (!obj.getHandle().getId().getCurrentValueAsString().equals("0"))
                {
                    configuredDataTable.put(obj.getHandle().getId().getCurrentValueAsString(), obj.getData());
                    isNewObject = false;
                }
            }
            else
                attrList = new Hashtable();

            Vector row = new Vector();
            for (int i = 0; i < nCols; i++)
            {
                // Each cell gets the result of clone() rather than the column's shared attribute,
                // so setReadOnly and setType below act on that cell alone.
                CZFWBaseAttribute colAttr = (CZFWBaseAttribute)((CZFWBaseAttribute)attributes.get(i)).clone();
                
                // Read-create attributes are locked once the card exists on the server and stay
                // editable on new rows.
                if (colAttr.getAttributeAccess().isReadCreate() && !isNewObject)
                    colAttr.setReadOnly(true);
               
                row.addElement(colAttr);

                // Values from the data's attribute list, keyed by attribute name, replace the
                // cloned default; names absent from the list keep the default.
                if (attrList.get(colAttr.getType().getAttrName()) != null)
                    colAttr.setType((ZAnyType)attrList.get(colAttr.getType().getAttrName()));
            }
            tableRows.add(row);
        }
        
        table.addRows(tableRows);
        // Special columns are filled after addRows because they read cells back through
        // table.getValueAt.
        initalizeSpecialColumnValues(baseObjects);

        for (int i = 0; i < attributes.size(); i++)
        {
            // Each column's minimum width is the preferred width of its attribute's editor. The
            // cell editor is editable unless the column attribute is read-only, and every column
            // gets a fresh CZFWTableCellRenderer.
            getTableColumnModel().getColumn(i).setMinWidth(
                    ((CZFWBaseAttribute)attributes.get(i)).getEditableComponent().getPreferredSize().width);

            getTableColumnModel().getColumn(i).setCellEditor(
                        new CZFWTableAttributeEditor(!((CZFWBaseAttribute)attributes.get(i)).isReadOnly()));
    
            getTableColumnModel().getColumn(i).setCellRenderer(new CZFWTableCellRenderer());
        }
        
        // Runs last, so the 30-pixel cap on the slot column is applied after the minimum widths
        // above.
        setColumnSizes((DefaultTableColumnModel)table.getColumnModel());
    }

    protected void handleNewData(List list)
    {
        // A null list is ignored. Each entry with a non-"0" id is recorded as configured. It then
        // updates its existing row, found through the slot mapping, or otherwise is added through
        // the base class's addRowsToTable(Vector).
        if (list == null)
            return;
        
        for (int i = 0; i < list.size(); i++)
        {
            BaseData data = (BaseData)list.get(i);
            if (!data.getHandle().getId().getCurrentValueAsString().equals("0"))
                configuredDataTable.put(data.getHandle().getId().getCurrentValueAsString(), data);
           
            int row = getRowForData(data);
            if (row >= 0) {
                updateRow(row, data);
            }
            else
            {
                Vector newDataList = new Vector();
                newDataList.add(data);
                addRowsToTable(newDataList);
            }
        }
    }

    /**
     * The row is found before the id leaves configuredDataTable. After removal, getCardStateStr
     * reports the slot as not configured. deleteRow here keeps the row and clears its data through
     * updateRow(row, null).
     */
    public void objectDeleted(CSEntityData data)
    {
        int row = getRowForData(data);
        configuredDataTable.remove(data.getHandle().getId().getCurrentValueAsString());
        if (row >= 0)    
        {
            deleteRow(row);
        }
        // The template cell is refreshed for the row found again from the deleted data's slot
        // index.
        updateTemplateColumn(getRowForData(data), templateList);

    }
        
    /**
     * Before the template reply, templateList is null and only the base work runs; later rebuilds
     * reapply the template cells through initTemplateColumn.
     */
    protected void initalizeSpecialColumnValues(Vector baseObjects)
    {
        super.initalizeSpecialColumnValues(baseObjects);

        if (templateList != null)
            initTemplateColumn(templateList);      
    }
    
    protected void setSpecialAttributes(BaseData data, int row, byte reqType)
    {
        // Only ADD requests are touched. Both the slot index and the handle's card id are set from
        // the slot id of the card at the same position in baseObjects, so row must be a valid
        // baseObjects index.
        if (reqType == ZMSRequestTypes.ADD)
        {
            ((CSCardData)data).setSlotIndex(((CZFWCard)baseObjects.get(row)).getSlotId());
            ((CardHandle)data.getHandle()).setCardId(((CZFWCard)baseObjects.get(row)).getSlotId());
        }
    }

    protected void setColumnSizes(DefaultTableColumnModel tableColumnModel)
    {
        // Column 0 is the slot column, the first attribute built in createAttributes.
        tableColumnModel.getColumn(0).setMaxWidth(30);        
    }        
 
    protected CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext ctxt)
    {
        return null;
    }   
    
    /**
     * The row stays in the table. Passing null data to updateRow clears it, and the override below
     * also rebuilds its template cell.
     */
    protected void deleteRow( int row )
    {
        updateRow( row, null );
    }
    
    /**
     * Gives the template data the handle of a new instance of the same class, built through its
     * no-argument constructor. If that reflection fails, for example when there is no accessible
     * no-argument constructor, the exception is logged and the data keeps its own handle.
     */
    private void receivedDataForTemplate( BaseData newData )
    {
        try
        {
            String objName = newData.getClass().getName();
            BaseData dummyData = (BaseData)Class.forName(objName).newInstance();
            newData.setHandle(dummyData.getHandle());
        }
        catch(Exception e)
        {
            CZFWLog.addException("Caught exception ", e );
        }
        
        // Applied to the table's currently selected row at reply time, so the changed row should
        // still be selected. The template column is skipped because updateTemplateColumn would
        // reset the combo to "0" and attach another listener.
        updateAllExceptTemplate(table.getSelectedRow(), newData);
    }
    
    protected EntityHandle getParentHandle()
    {
        // The first selection's parent handle is the device used by every family test in this
        // class.
        return (EntityHandle)getContext().getSelection(0).getParentHandle();
    }
    
    /**
     * Builds the text placed before a request error. For example, an ADD on slot 5 gives the
     * "Add_Failed" text, then " 5 : ". Any request type other than ADD uses "Mod_Failed", and data
     * must be a CSCardData.
     */
    protected String getErrorPrefix( byte reqType, BaseData data )
    {
        String err;
        if (reqType == ZMSRequestTypes.ADD)
            err = getString("Add_Failed");
        else
            err = getString("Mod_Failed");        
        
        return new StringBuffer().append(err).append(" ").append( ((CSCardData)data).getSlotIndex().getCurrentValue()).append(" : "). toString();
    }
    
    protected void resetRow(int row)    
    {
        super.resetRow(row);
        
        // For a row still holding new data, the template cell goes back to "0", the empty-template
        // choice. The cast assumes that cell is still a combo attribute.
        if (isNewData(row))
        {
            CZFWComboBoxAttribute attr = (CZFWComboBoxAttribute)table.getValueAt(row, template_type_col);
            attr.setTypeValue("0");
            attr.setComponentValueFromAttribute();
        }

        table.repaint();
    }
    
    /**
     * Yields "not configured" when the card has a handle whose id is absent from
     * configuredDataTable. A card with a null handle skips that test and goes to the device
     * branches.
     */
    private String getCardStateStr(CZFWCard object)
    {    
        String status;
        if (object.getHandle() != null
            && configuredDataTable.get(object.getHandle().getId().getCurrentValueAsString()) == null)
            status = CZRResBundle.getString("properties.framework", "CardNotConfigured");
        else if( !TypeUtils.isGigaMuxDevice( getParentHandle() ) )
        {
	        // State "Empty" shows the empty-template text. "Inserted" shows the card type's
	        // display string, then " - ", then the status text. Any other state shows only the
	        // status text.
	        String state = object.getOperationalStatus();
	        if (state.equals("Empty"))
	            status = getString("EmptyTemplate");
	        else if (state.equals("Inserted"))
	            status = new StringBuffer().append(object.getDisplayStringForCardType()).
	                              append(" - ").
	                              append(object.getOperationalStatusString()).toString();
	        else
	            status = object.getOperationalStatusString();
        }
        else    
        {   
            // For the first-tested device family, the card's provision state is turned into text
            // by CZFWCard's static lookup; a card with no data is looked up as state 0.
            CSGigaMuxCardData gmData = (CSGigaMuxCardData)object.getData();
            short state = (short)0;
            if( gmData != null )
                state = gmData.getCardProvisionState().getCurrentValue();
            
            status = CZFWCard.getGigaMuxCardState( state );
        }        
            
        return status;
    }
    
    /**
     * Rows of rebooting cards are disabled in setSpecialColumnValues while this holds.
     */
    private boolean isTransientState(CZFWCard object)
    {
    	return object.isCardRebooting();
    }
    
    /**
     * Maps a card's slot index to its table row; the device type is read from the handle's
     * "Device" part, so data must be CSCardData with an EntityHandle.
     */
    protected int getRowForData(BaseData data)
    {
        int slotId = ((CSCardData)data).getSlotIndex().getCurrentValue();
        
        String devType = ((EntityHandle)data.getHandle()).getHandle( "Device" ).getTypeAsString();
        // First branch: slots 1 to 7 give rows 0 to 6, slot 30 gives row 7, slot 31 gives row 8,
        // and slot 8 gives row 9. Slots 30 and 31 thus take the rows after the low slots, and
        // higher slots shift down by two.
        if (devType.equals("Mx19_Device"))//is MX19
        {
            if (slotId <=7)
                return (slotId - 1);
            else if (slotId==30)
                return 7;
            else if (slotId==31)
                return 8;
            else 
                return (slotId + 1);    
        }
        else if(devType.equals( "Mx23_Device" ))  //is MX23
        {
            // Same scheme one row later: slots 1 to 8 give rows 0 to 7, slot 30 gives 8, slot 31
            // gives 9, and slot 9 gives 10.
            if (slotId <= 8)
                return (slotId - 1);
            else if(slotId==30)
                return 8;
            else if(slotId==31)
                return 9;
            else 
                return (slotId + 1);
        }
        else if(devType.equals( "Mx3U_Device" ))  //is MX3U
        {
            // Here slots above 7 other than 30 and 31 fall through to the default slot - 1.
            if (slotId <= 7)
            	return (slotId - 1);
            else if(slotId==30)
                return 7;
            else if(slotId==31)
                return 8;
        }
        
        // Any other device type uses the plain mapping, for example slot 4 gives row 3.
        return slotId - 1;
    }
    
    /**
     * This uses the same slot mapping as getRowForData when the card carries data, and slot-1
     * otherwise.
     */
    protected int getRowForObject(CZFWBaseObject obj)
    {
        if (obj.getData() != null)
            return getRowForData(obj.getData());
        // A card without data must be a CZFWCard, since its slot id is read through the cast.
        return ((CZFWCard)obj).getSlotId() - 1;
    }

    /**
     * Recomputes the derived cells of one row from the card at the same index in baseObjects.
     * oldData is the row's previous data and is used to re-enable rows its card had covered.
     */
    protected void setSpecialColumnValues( int row, BaseData oldData )
    {        
        
        CZFWCard obj = (CZFWCard)baseObjects.get(row);
        String cardType = obj.getType();
        CZFWBaseAttribute attr;
        // data may be null for an empty slot; the non-empty branch dereferences it, so a non-empty
        // card must carry data.
        CSCardData data = (CSCardData)obj.getData();
        if (!obj.isEmpty())
        {
        	if( !TypeUtils.isGigaMuxDevice( getParentHandle() ) &&
    			!TypeUtils.isGM6400Device( getParentHandle() ))
        	{                    	         
	            CZFWBaseAttribute enableAttr = (CZFWBaseAttribute)table.getValueAt(row, sw_enable_col);
	        	table.setValueAt( enableAttr, row, sw_enable_col );
	
	            if (enableAttr instanceof CZFWCheckBoxAttribute) {
	            }
	            else 
	            {
	                enableAttr = new CZFWCheckBoxAttribute(
	                                  new ZInteger("sysCardSwEnable"),
	                                  new CZFWCheckBox(),
	                                  getPanelName(),
	                                  getString("SwEnable"));
	                enableAttr.setTypeValue(data.getCardSwEnable().getCurrentValueAsString());
	            }    
	
	            // The enable cell is editable for every non-empty card on these devices.
	            attr = (CZFWBaseAttribute)table.getValueAt(row, sw_enable_col);
	            attr.setReadOnly(false);
	                
	            attr = (CZFWBaseAttribute)table.getValueAt(row, sw_filename_col);
	            CZFWBaseDevice device = (CZFWBaseDevice)obj.getParentInstance("Device");           
	            String swVersion = CZFWVersion.getDeviceVersion(device);
	    
	            // When the device version is unknown or below 1.16, the file name cell keeps its
	            // current value.
	            if( (swVersion != null) && !CZFWVersion.isCardSwVersion_LessThan_1_16( swVersion) )
	            {
	                String cardObjType = obj.getData().getTypeAsString();
	    
	                // The first matching card-type test sets a fixed file name; types matching
	                // none keep the current value.
	                if (TypeUtils.isMtacEnhCard(cardObjType))
	                    attr.setTypeValue("tacitmring.bin");
	                else if (!TypeUtils.isMtacItmRingFcCard(cardObjType) && TypeUtils.isMtacFcCard(cardObjType))
	                    attr.setTypeValue("mtacringfc.bin");
	                else if (cardObjType.equals("MtacE1_Card") || cardObjType.equals("MtacT1_Card"))
	                    attr.setTypeValue("mtacring.bin");
	            }
	
	            attr.setReadOnly(false);
	            // The column's minimum width only grows, to the widest combo editor seen so far.
	            int colWidth = getTableColumnModel().getColumn(atm_conf_col).getPreferredWidth();
	            CZFWComboBoxAttribute cbattr = (CZFWComboBoxAttribute)table.getValueAt(row, atm_conf_col);
	
	            CZFWHashtable ht = CZFWAtmConfigComboBox.getItems(cardType);
	            cbattr.setMap(ht);
	            colWidth = Math.max(colWidth, cbattr.getEditableComponent().getPreferredSize().width);
	            getTableColumnModel().getColumn(atm_conf_col).setMinWidth(colWidth);
	            // Card types for which the ATM setting does not apply are forced to value "1";
	            // others show the data's own value.
	            if (!CZFWAtmConfigComboBox.applicable(cardType))
	                cbattr.setTypeValue("1");
	            else    
	                cbattr.setTypeValue(data.getAtmConfiguration().getCurrentValueAsString());
	    
	            // A map with 0 or 1 entries leaves nothing to choose, so the cell is locked.
	            cbattr.setReadOnly(ht.size() < 2);
	            if (CZFWModelUtils.isAMalcUplinkCard(obj.getType()))
	            {
	                // Uplink cards in slots 1 and 2 form a pair. A new card in slot 1 reads
	                // baseObjects index 1, and slot 2 reads index 0. If the partner has data, its
	                // ATM value is copied and the cell locked. A new uplink card in another slot
	                // stays editable, and an existing one is always locked.
	                if (isNewData(data))
	                {
	                    CSCardData redundantPairData = null;
	                    int redSlotId = 0;
	                    if (obj.getSlotId() == 1)
	                        redSlotId = 2;
	                    if (obj.getSlotId() == 2)
	                        redSlotId = 1;
	                    if (redSlotId > 0)
	                    {
	                        redundantPairData = (CSCardData)((CZFWCard)baseObjects.get(redSlotId-1)).getData();
	                        if (redundantPairData != null)
	                        {
	                            cbattr.setReadOnly(true);
	                            cbattr.setTypeValue(redundantPairData.getAtmConfiguration().getCurrentValueAsString());
	                         }
	                    }
	                }
	                else
	                    cbattr.setReadOnly(true); 
	            }
        	}
        	// The whole row is disabled while the card is rebooting.
        	table.setEnabled( row, !isTransientState(obj) );
        	
        	attr = (CZFWBaseAttribute)table.getValueAt(row, name_col);
        	attr.setReadOnly(false);
        	
            // A card spanning several slots disables the rows it covers. For example,
            // slotsRequired 2 at row 4 disables row 5, while 1 or less disables none.
            int reqSlots = data.getSlotsRequired().getCurrentValue();
            for (int n = 1 ;n < reqSlots; n++) {
                table.setEnabled(row + n, false);            	
            }
        }
        else 
        { 
        	// Empty slot: the software and ATM cells are cleared and locked on devices that have
        	// those columns.
        	if( !TypeUtils.isGigaMuxDevice( getParentHandle() ) &&
    			!TypeUtils.isGM6400Device( getParentHandle() ))
        	{
	        	CZFWBaseAttribute enableAttr = (CZFWBaseAttribute)table.getValueAt(row, sw_enable_col);
	        	table.setValueAt( enableAttr, row, sw_enable_col );
	
	            if( enableAttr instanceof CZFWTextAttribute){
	            }
	            else 
	            {
	                enableAttr = new CZFWTextAttribute(
	                                   new ZString("sysCardSwEnable"),
	                                   new CZFWTextField(),
	                                   "",
	                                   getString("SwEnable"),
	                                   1);
	          }
	            attr = (CZFWBaseAttribute)table.getValueAt(row, sw_filename_col);
	            attr.setTypeValue("");
	            attr.setReadOnly(true);
	            
	            attr = (CZFWBaseAttribute)table.getValueAt(row, atm_conf_col);
	            attr.setTypeValue("0");
	            attr.setReadOnly(true); 
        	}
            
            // An empty slot has no name to edit, so the name cell is emptied and locked.
            attr = (CZFWBaseAttribute)table.getValueAt(row, name_col);
            attr.setTypeValue("");
            attr.setReadOnly(true);
               
            // Reverses the disabling done when the previous card occupied several slots, for
            // example re-enabling row 5 after a two-slot card at row 4.
            if (oldData != null)
            {
                int reqSlots = ((CSCardData)oldData).getSlotsRequired().getCurrentValue();
                for (int n = 1 ;n < reqSlots; n++) {
                    table.setEnabled(row + n, true);            	
                }
            }        
        }

        // "Profile Only" overrides the computed state text whenever the data's provision state is
        // 1.
        attr = (CZFWBaseAttribute)table.getValueAt(row, card_state_col);
        attr.setTypeValue(getCardStateStr((CZFWCard)baseObjects.get(row)));
        if (data != null && data.getCardProvisionState().getCurrentValue() == 1){
            attr.setTypeValue("Profile Only");
        }        

        attr = (CZFWBaseAttribute)getValueAt(row, slot_index_col);
        // Slot text comes from getSlotString, for example "3" or "3:4".
        attr.setTypeValue(getSlotString((CZFWCard)baseObjects.get(row)));

        refreshDisplay();
    }
    
    /**
     * Overwrites only the state text of the given row and redraws; the row index is not checked
     * here.
     */
    public void updateCardStateColumn(int row, String state)
    {
        CZFWBaseAttribute attr = (CZFWBaseAttribute)table.getValueAt(row, card_state_col);
        attr.setTypeValue(state);

        refreshDisplay();
    }
    
    /**
     * Linear search by template name returning the first match, or null when none matches.
     * templateList must already be set, which holds once the template reply has arrived.
     */
    private CSTemplateData getTemplateData(String id)
    {
        for (int i = 0; i < templateList.size(); i++)
        {
            String tmplName = ((CSTemplateData)templateList.get(i)).getTemplateName().getCurrentValueAsString();
            if (tmplName.equals(id))
                return (CSTemplateData)templateList.get(i);
        }
      return null;
    }
    
    /**
     * Cards with a handle and two-slot data show "display id:slot id + 1", for example "3:4" when
     * both ids are 3. Otherwise only the display id is shown.
     */
    public String getSlotString(CZFWCard cardObj)
    {
    	CardHandle handle = (CardHandle) cardObj.getHandle();
    	String id = cardObj.getSlotIdToDisplay();
    		
		String slot;
		if ((handle != null) && (CZFWModelUtils.is2SlotCard((CSCardData)(cardObj.getData()))))
    	{
            String inc = (cardObj.getSlotId() + 1) + "";
            slot = id + ":" + inc;
		}
		else
		{
			slot = id;
		}
		
    	return slot;
    }
    
  /**
   * Every base-driven row update also rebuilds the template cell, which resets an empty slot's
   * combo to "0".
   */
  protected void updateRow(int row, BaseData data)
  {
    super.updateRow(row, data);
    updateTemplateColumn(row, templateList);
    
  }
  
  /**
   * Updates the row but leaves the template cell, and therefore the user's current choice,
   * untouched.
   */
  protected void updateAllExceptTemplate(int row, BaseData data)
  {
    super.updateRow(row, data);
    
  }

    
    /**
     * Empty slots get a combo of templates; a text cell there is replaced by a new combo. Nothing
     * happens until templates are known.
     */
    private void updateTemplateColumn(int row, Vector templates)
    {
        CZFWBaseAttribute templateAttr = (CZFWBaseAttribute)table.getValueAt(row, template_type_col);
        CZFWCard cardObj = (CZFWCard)baseObjects.get(row);
        if (cardObj.isEmpty()) {
            
            if( templates == null )
                return;
            
            if (templateAttr instanceof CZFWComboBoxAttribute) {
                
            }
            else 
            {
                templateAttr = new CZFWComboBoxAttribute(
                                   new ZString("CardTemplateType"),
                                   new CZFWComboBox(),
                                   "",
                                   getString("TemplateType"));
    
                table.setValueAt( templateAttr, row, template_type_col );
            }

            
            CZFWComboBoxAttribute tmplCbAttr = (CZFWComboBoxAttribute)templateAttr;
            tmplCbAttr.removeAllItemsFromDisplay();
            // Items come from the templateList field filtered by the card object; the parameter
            // only gates the null check above.
            Vector objTemplates = cardObj.filterTemplates(templateList);
            Vector tmplNames = new Vector();
            for (int j = 0; j < objTemplates.size(); j++)
            {
                CSTemplateData templateData = (CSTemplateData)objTemplates.get(j);
                String tmplName = templateData.getTemplateName().getCurrentValueAsString();
                tmplNames.add(tmplName);
            }
            
            // Names are sorted before insertion, and key "0" stands for the empty-template choice.
            Collections.sort(tmplNames);
    
            CZFWHashtable ht = new CZFWHashtable();
            ht.put("0", getString("EmptyTemplate"));
            for (int j = 0; j < tmplNames.size(); j++)
            {
                String tmplName = (String)tmplNames.get(j);
                ht.put(tmplName, tmplName);
            }
            
            // On a disabled row, for example one covered by a multi-slot card, the combo gets an
            // empty map, is disabled and gets no listener.
            boolean isRowEnabled = table.isEnabled( row );            
            if( !isRowEnabled ) {
                ht.clear();
                tmplCbAttr.setEnabled(false);
                tmplCbAttr.setMap(ht);
                return;
            }
            else
               tmplCbAttr.setMap(ht);
    
            
            // An enabled row starts on "0" and gains a listener bound to this row index; a
            // listener is added on each call that reaches this point.
            tmplCbAttr.setTypeValue("0");
            tmplCbAttr.addPropertyChangeListener(new TemplateChangeListener(row));
        }
        else 
        {
            // A slot with saved data shows the card type's display name as a read-only text cell,
            // while a card with new data keeps its current cell.
            if (!isNewData(cardObj.getData()))
            {
            CZFWTextAttribute newAttr = new CZFWTextAttribute(new ZString("CardTemplateType"), new CZFWTextField(), "", getString("TemplateType"), 1);
            newAttr.setTypeValue(CZRResBundle.getString("properties.framework", cardObj.getType()));
            table.setValueAt( newAttr, row, template_type_col );
        }
    }
    }
    
    /**
     * Stores the template list, refreshes every row's template cell, and sets the column's minimum
     * width to the widest editor plus 5 pixels.
     */
    private void initTemplateColumn(Vector templates) 
    {
    	if( templates == null )
    		return;
    	
        templateList = templates;        
        
        int colWidth = getTableColumnModel().getColumn(template_type_col).getPreferredWidth();
        for (int i = 0; i < table.getRowCount(); i++)
        {
            // The cell is read before updateTemplateColumn may replace it, so the width uses the
            // cell's previous attribute.
            CZFWBaseAttribute templateAttr = (CZFWBaseAttribute)getValueAt(i, template_type_col);
            updateTemplateColumn(i, templateList);
            
            colWidth = Math.max(colWidth, templateAttr.getEditableComponent().getPreferredSize().width);
        }
        
        getTableColumnModel().getColumn(template_type_col).setMinWidth(colWidth + 5);
    }
    
    protected CZFWStandardButtonSet getButtonSet()
    {
        return super.getButtonSet();
    }

    /**
     * Listens for changes to one row's template combo, fixed by the row index given at creation.
     */
    private class TemplateChangeListener implements PropertyChangeListener
    {
        private int row;
        
        public TemplateChangeListener( int row)
        {
            this.row = row;
        }
                
        public void propertyChange(PropertyChangeEvent evt)
        {
            String newValue = evt.getNewValue().toString();
                                    
            // Choosing "0", the empty template, clears the row's data but keeps the combo.
            if (newValue.equals("0"))
                updateAllExceptTemplate(row, null);
            else
            {
                // The template name is read from the cell's current value, and an unknown name is
                // ignored without a request.
                String templateId = ((CZFWBaseAttribute)table.getValueAt(row, template_type_col)).getValue();
                CSTemplateData template = getTemplateData(templateId);
                if (template == null)
                    return;
                
                templateRetriever.getDataForTemplate( template, 
                                                      new CZFWNotifyListener()
                                                      {
                                                          public void notify(Object object)
                                                          {
                                                              receivedDataForTemplate((BaseData)object);
                                                          }
                                                      },
                                                      CZCardEditableListPanel.super.getComponentContainer() );
                                                      
            }            
        }
    }

    /**
     * Attribute names that the constructor also looks up to find the matching columns.
     */
    private final String SLOT_INDEX_STR = "CardSlotIndex";
    private final String CARD_STATE_STR = "CardState";
    private final String TEMPLATE_TYPE_STR = "CardTemplateType";
    
    /**
     * Null until the first template reply; afterwards it feeds the template combos and
     * getTemplateData.
     */
    private Vector templateList;                  
    /**
     * Created in makeListRequest and reused by TemplateChangeListener to fetch a template's data.
     */
    private CZSTemplateRetriever templateRetriever;
    /**
     * Column indexes of the attributes, found by name in the constructor.
     */
    private int template_type_col;
    private int card_state_col;
    private int slot_index_col;
    private int sw_filename_col;
    private int sw_enable_col;
    private int name_col;
    private int atm_conf_col;
    /**
     * Initial capacity 21. A field initializer runs after super() returns, so the list exists for
     * the constructor body but not for code run by the superclass constructor. addRowsToTable
     * appends it to baseObjects.
     */
    Vector newBaseObjects = new Vector(21);  
    
}
