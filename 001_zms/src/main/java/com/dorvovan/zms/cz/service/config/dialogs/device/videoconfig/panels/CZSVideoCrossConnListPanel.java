/*
 * Lists video cross-connects as table rows with name, high and low VPI, VCI and port location, and
 * admin status, and opens the add wizard or the modify dialog. Port locations come from an
 * LGID-to-port map held in a static field shared by every instance. initRetriever seeds that map
 * from the device's shelf/slot/port retriever. While the map is missing, rows show a retrieving
 * text, and PortReceiver rewrites those cells once the retriever delivers the map after
 * createTableRowVector has run. On a Physical context, add opens the wizard at once; otherwise a
 * card query must first find a suitable card. The static getFormattedMessage builds the add and
 * delete notices.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSAddVideoCrossConnDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoCrossConnConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

public class CZSVideoCrossConnListPanel extends CZListConfigPanel
{
	/**
	 * Column indexes; addColumnsToTable, resizeColumns, modifyRow, PortReceiver and the row
	 * vectors from createTableRowVector all rely on this order.
	 */
	public static int NAMECOL = 0;
	public static int HIVPICOL = 1;
	public static int HIVCICOL = 2;
	public static int HIGHSLOTPORTCOL = 3;
	public static int LOWVPICOL = 4;
	public static int LOWVCICOL = 5;
	public static int LOWSLOTPORTCOL = 6;
	public static int ADMINSTATUSCOL = 7;
	
	/**
	 * Resource keys looked up through getString, mainly for column headers and the two location
	 * column widths.
	 */
	protected static final String NAME = "Name";
	protected static final String PANEL_NAME = "VideoCrossConnects";
	protected static final String HIGHVCI = "HighVCI";
	protected static final String HIGHVPI = "HighVPI";
	protected static final String HIGHINDEX = "HighIndex";
	protected static final String LOWVCI = "LowVCI";
	protected static final String LOWVPI = "LowVPI";
	protected static final String LOWINDEX = "LowIndex";
	protected static final String LOWSLOTPORT = "LowSlotPort";
	protected static final String HIGHSLOTPORT = "HighSlotPort";
	protected static final String HIGHPORTTYPE = "HighPortType";
	protected static final String LOWPORTTYPE = "LowPortType";
	protected static final String UNKNOWN = "Unknown";
	protected static final String RETRIEVING_INFO = "RetrievingInfo";
	protected static final String LOLOCATIONCOLWIDTH = "LowLocColumnWidth";
	protected static final String HILOCATIONCOLWIDTH = "HighLocColumnWidth";
	protected static final String ADMINSTATUS = "AdminStatus";
	protected static final String LGID = "LGID";
	
	/**
	 * Last request type handed to dialogUpdated.
	 */
	protected byte requestType; 
	/**
	 * LGID to CZSShelfSlotPortList; static, so one map serves every instance, set by initRetriever
	 * or PortReceiver and cleared by dispose.
	 */
	protected static Hashtable lgidMap;
	/**
	 * Becomes true once createTableRowVector has run; PortReceiver refreshes cells only after
	 * that.
	 */
	protected boolean listReceived;
	protected int numRequests;
	protected CZSShelfSlotPortRetriever retriever;
	protected PortReceiver portReceiver;
	private BaseHandle parentHandle; // parent card or physical node
	protected boolean cardParent; // parent is card or physical
	
	public CZSVideoCrossConnListPanel(int op, CZFWContext context, CZFWComponentContainer container)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.videoCrossConn",
		        op, "VideoCrossConn", context, container, true, true, true);
		
		// Widens the panel to the table's total column width plus 25 pixels and keeps the
		// inherited preferred height.
		int tableWidth = table.getColumnModel().getTotalColumnWidth();
		this.setPreferredSize(new Dimension(tableWidth + 25, this.getPreferredSize().height));
		
		listReceived = false;
		
		// Fetches the device's retriever and seeds the shared LGID map if it is still null.
		initRetriever(context);
	}	
	
    /**
     * Passes advancedMode to the wizard; the new dialog instance is not stored.
     */
    private void invokeWizard() {
    	
        // Open the wizard over the parent dialog if there is one, otherwise over the main frame
        if (getContainer().getParentDialog() != null) {
            new CZSAddVideoCrossConnDialog(getContext(), getContainer().getParentDialog(),
                                           advancedMode);
        } else {
            new CZSAddVideoCrossConnDialog(getContext(),
                                           CZSConfigService.instance().getFrame(),
                                           advancedMode);
        }
    }
    
    /**
     * Checks whether the add context's parent holds any card of the listed types: a list request
     * is sent, and CardsListener either shows an error or calls invokeWizard.
     */
    private void determineIfValidCards() 
    {
    	// lookup cards
        // see if there is a card that can host the new video xc
        parentHandle = this.getAddContext().getFirst().getHandle();
        
        // search for all cards that support video xc
        BaseFilter filter = new BaseFilter("Card");
        // Each call adds one more accepted Type value with a tab separator, 15 card types in all.
        filter.setQueryElement("Type", "Vdsl_Card", "\t");
        filter.setQueryElement("Type", "Adsl24PortMalc_Card", "\t");
        filter.setQueryElement("Type", "AdslAC5BMalc24Port_Card", "\t");
        filter.setQueryElement("Type", "AdslAC5Malc24Port_Card", "\t");
        filter.setQueryElement("Type", "ReachDsl_Card", "\t");
        filter.setQueryElement("Type", "AdslPots48Port_Card", "\t");
        filter.setQueryElement("Type", "AdslPots96Port_Card", "\t");
        filter.setQueryElement("Type", "BondedAdslPots_Card", "\t");
        filter.setQueryElement("Type", "AdslAC6Malc_Card", "\t");
        filter.setQueryElement("Type", "AdslAC6Malc32PortSplt_Card", "\t");
        filter.setQueryElement("Type", "AdslAC6MalcPots_Card", "\t");
        filter.setQueryElement("Type", "AdslAC6MalcSplt_Card", "\t");
        filter.setQueryElement("Type", "AdslCTMalc32Port_Card", "\t");
        filter.setQueryElement("Type", "AdslCTMalc32PortSplitter_Card", "\t");
        filter.setQueryElement("Type", "AdslCTMalcPots64Port_Card", "\t");
                          
		CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
		delegate.addNotificationListener(new CardsListener());
		delegate.setNotifyOnError(true);
		
		// The parent dialog must be a CZFWRequestContainer, or the cast fails.
		delegate.setRequestContainer((CZFWRequestContainer) getContainer()
				.getParentDialog());
		// The result is delivered to CardsListener.notify.
		delegate.list();
    }
	/**
	 * Supplies the add, modify and delete buttons for this list.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet =
	           new CZFWAddModDeleteButtonSet(this);
	         
	      return btnSet;
	}
	
	 /**
    * Creates the container for the device that owns the given object,
    * taken from the object itself or from its parent device.
    */
   protected CZFWContainer createContainer(CZFWBaseObject parent) 
   {
      CZFWBaseDevice device = null; 
      if(parent instanceof CZFWBaseDevice) {
         device = (CZFWBaseDevice)parent; 
      }
      else {
         // A non-device object is walked up to its Device ancestor, which must be a
         // CZFWBaseDevice.
         device = (CZFWBaseDevice)parent.getParentInstance("Device");
      }
      
      // Create a device container from the factory.
      CZFWModelFactory factory = new CZFWModelFactory();
      // The container type comes from getModelFactoryType, here VideoCrossConnect.
      CZFWContainer devCont = 
         (CZFWContainer)factory.createContainer(getModelFactoryType(), device);
      
      return(devCont);
   }
   
   /**
    * A Physical context opens the wizard at once; any other super type first runs the card check.
    */
   protected void addWasChosen() {
       String superType = getContext().getFirst().getSuperType();
      
       if (superType.equals("Physical")) { 
           invokeWizard();
       }
       else {
          determineIfValidCards();
       }
   }

   /**
    * Physical contexts use the named custom query VideoCrossConnsOnPort; others use the inherited
    * filter.
    */
   public BaseFilter getFilter()
   {
      String superType = getContext().getFirst().getSuperType();
      BaseFilter filter;
      
      if (superType.equals("Physical")) {       
         filter = new CustomQueryFilter(getFilterType(),"VideoCrossConnsOnPort");
      }
      else {
         filter = super.getFilter();
      }
      return filter;
	}
	

	/**
	 * Starts from the first context object and moves to its Device ancestor unless the handle's
	 * object name already contains Device. The map is taken only while the shared field is null,
	 * so a map already cached by another instance is kept.
	 */
	private void initRetriever(CZFWContext context) {
		CZFWBaseObject obj = context.getFirst();
		String objName = obj.getData().getHandle().getObjectName();
		
		if (objName.indexOf("Device") < 0) {
			obj = obj.getParentInstance("Device");
		}
		CZFWBaseDevice device = (CZFWBaseDevice)obj;
		retriever = device.getShelfSlotPortRetriever();
		if (null == lgidMap) {
			lgidMap = retriever.getLgIdMap();
		}
	}

	protected String getModelFactoryType() {
		return ("VideoCrossConnect");
	}



	/**
	 * Stores the request type before the inherited handling runs.
	 */
	public void dialogUpdated(BaseData data, byte requestType)
	{
		this.requestType = requestType;
		super.dialogUpdated(data, requestType);
	}


	// Right-aligns the number in a four character field
	private String getPadded(int num) {
		String s = new String("    " + num);
		// Example: 7 gives "    7", whose last four characters are "   7"; wider values keep only
		// their last four, so 12345 shows as "2345".
		String t = s.substring(s.length() - 4, s.length());
		return (t);
	}


	/**
	 * Builds one eight-element row per CSVideoCrossConnData in NAMECOL to ADMINSTATUSCOL order and
	 * marks the list as received, so a later map notification can fill the location cells.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector();
		listReceived = true;

		for( int i = 0; i < dataList.size(); i++ )
		{
			CSVideoCrossConnData data = (CSVideoCrossConnData) dataList.elementAt(i);

			boolean valid = true;
			if(valid)
			{
				Vector child = new Vector();
				child.addElement(data.getName().getCurrentValue());
				child.addElement(getPadded(data.getHiVpi().getCurrentValue()));
				child.addElement(getPadded(data.getHiVci().getCurrentValue()));
				// Without the map, both location cells show the RetrievingPortInfo text until
				// PortReceiver replaces it.
				if (lgidMap == null)
				{
					child.addElement(getString("RetrievingPortInfo"));
				}
				else
				{
					Integer lgid = (Integer)data.getHiLgid().getCurrentVal();
					// An LGID missing from the map is shown as its number; a found one shows port
					// type, a space, then shelf/slot/port.
					CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);

					if (null == portList)
					{
						child.addElement(lgid.toString());
					}
					else
					{
						child.addElement(portList.getPortTypeString() + " " +
								portList.getShelfSlotPortString());
					}
				}
				child.addElement(getPadded(data.getLowVpi().getCurrentValue()));
				child.addElement(getPadded(data.getLowVci().getCurrentValue()));
				if (lgidMap == null)
				{
					child.addElement(getString("RetrievingPortInfo"));
				}
				else
				{
					Integer lgid = (Integer)data.getLowLgid().getCurrentVal();
					CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
					if (null == portList)
					{
						child.addElement(lgid.toString());
					}
					else
					{
						child.addElement(portList.getPortTypeString() + " " +
								portList.getShelfSlotPortString());
					}

				}
				
				child.addElement(getAdminStatusString(data.getAdminStatus().getCurrentValue()));

				children.addElement(child);
			}
		}
		
		return( children );
	}

	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel)
	{
		// A PortReceiver is registered only while the shared map is still null, so the retriever
		// can deliver the map later.
		if (null == lgidMap)
		{
			portReceiver = new PortReceiver();
			if (retriever != null) retriever.addNotifyListener(portReceiver);
		}
	}

	/**
	 * 1 maps to the Up text and 2 to Down; any other code is shown as its number, for example 3
	 * gives "3".
	 */
	protected String getAdminStatusString(int admin) {
		String adminStatus="";
		if(admin == 1) {
			adminStatus = getString("Up");
		} else if (admin ==2) {
			adminStatus = getString("Down");
		} else {
			adminStatus = admin+"";
		}
		return adminStatus;
	}


	/**
	 * Column widths are reapplied each time a list arrives.
	 */
	protected void listReceived(List list)
	{
		super.listReceived(list);

		resizeColumns();
	}

	/**
	 * Header order must match the column index constants.
	 */
	protected void addColumnsToTable()
	{
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.addColumn(getString(NAME), NAMECOL);
		table.addColumn(getString(HIGHVPI), HIVPICOL);
		table.addColumn(getString(HIGHVCI), HIVCICOL);
		table.addColumn(getString(HIGHSLOTPORT), HIGHSLOTPORTCOL);
		table.addColumn(getString(LOWVPI), LOWVPICOL);
		table.addColumn(getString(LOWVCI), LOWVCICOL);
		table.addColumn(getString(LOWSLOTPORT), LOWSLOTPORTCOL);
		table.addColumn(getString(ADMINSTATUS), ADMINSTATUSCOL);
		resizeColumns();
	}

	/**
	 * The modify dialog opens over the parent dialog when there is one, otherwise over the parent
	 * frame.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext contxt)
	{
		String highSlotPort = (String) table.getValueAt(table.getSelectedRow(), HIGHSLOTPORTCOL);
		String lowSlotPort = (String) table.getValueAt(table.getSelectedRow(), LOWSLOTPORTCOL);
        CZSVideoCrossConnConfigDialog dlg; 
        if (getContainer().getParentDialog() != null) { 
           dlg = new CZSVideoCrossConnConfigDialog(contxt, getContainer().getParentDialog(),
                                                   dialogType, null, null);
        } else { 
           dlg = new CZSVideoCrossConnConfigDialog(contxt, getContainer().getParentFrame(),
                                                   dialogType, null, null);  
        }
        return dlg;
	}
  
	/**
	 * Only the name and admin status cells are refreshed; the VPI, VCI and location cells keep
	 * their earlier text.
	 */
	protected void modifyRow(int row,BaseData data) 
   	{
      CSVideoCrossConnData vxconnData = (CSVideoCrossConnData)data;
      // Update the data columns
      setValueAt(row,NAMECOL,vxconnData.getName().getCurrentValue());
	  setValueAt(row,ADMINSTATUSCOL,
				 getAdminStatusString(vxconnData.getAdminStatus().getCurrentValue()));
   	}
 
	/**
	 * Location column widths come from resource strings and fall back to 75 for high and 35 for
	 * low. parseInt also throws NumberFormatException on null, so a missing key keeps the default
	 * as well. The other columns are sized to fit their headers.
	 */
	protected void resizeColumns()
	{
		String hiColWidth = getString(HILOCATIONCOLWIDTH);
		String loColWidth = getString(LOLOCATIONCOLWIDTH);
		int highColWidth = 75;
		try
		{
			highColWidth = Integer.parseInt(hiColWidth);
		}
		catch(NumberFormatException e)
		{
			//Use the default value.
		}
		
		int lowColWidth = 35;

		try
		{
			lowColWidth = Integer.parseInt(loColWidth);
		}
		catch(NumberFormatException e)
		{
			//Use the default value.
		}

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		TableColumnModel model = table.getColumnModel();
		model.getColumn(NAMECOL).sizeWidthToFit();
		model.getColumn(HIVPICOL).sizeWidthToFit();
		model.getColumn(HIVCICOL).sizeWidthToFit();
		model.getColumn(HIGHSLOTPORTCOL).setPreferredWidth( highColWidth );
		model.getColumn(HIGHSLOTPORTCOL).setWidth( highColWidth );		
		model.getColumn(LOWVPICOL).sizeWidthToFit();
		model.getColumn(LOWVCICOL).sizeWidthToFit();
		model.getColumn(LOWSLOTPORTCOL).setPreferredWidth( lowColWidth );
		model.getColumn(LOWSLOTPORTCOL).setWidth( lowColWidth );
		model.getColumn(ADMINSTATUSCOL).sizeWidthToFit();

	}

    public String getDeletedDataMessage(CSEntityData data) {
	    return getFormattedDeleteMessage(data);
    }
    
    /**
     * The add and delete forms differ only in the operation text passed on.
     */
    public static String getFormattedAddMessage(CSEntityData data) {
        return getFormattedMessage(data, CZSVideoCrossConnListPanel.hasBeenAdded);
    }

    public static String getFormattedDeleteMessage(CSEntityData data) {
        return getFormattedMessage(data, CZSVideoCrossConnListPanel.hasBeenDeleted);
    }

    protected boolean isBulkModifySupported() {
		return true;
	}    



	/**
	 * Builds a notice with the name and operation text, then indented lines for the high location,
	 * high VPI and VCI, low location, and low VPI and VCI. If any exception occurs, such as data
	 * not being a CSVideoCrossConnData, the handle's object name is appended after whatever text
	 * was already written.
	 */
	public static String getFormattedMessage(CSEntityData data, String operationString) {
        StringBuffer buf = new StringBuffer(64);		
		try {
			CSVideoCrossConnData xc = (CSVideoCrossConnData) data;
	        
	        buf.append(xc.getName().getCurrentValueAsString());
	        buf.append(" " + operationString);
	        buf.append("\n    ");
	        buf.append(hislotport).append(": ");

            // Highside slot/port
			Integer hilgId = (Integer)xc.getHiLgid().getCurrentVal();
			// With no map, the high location reads "No LGID Map"; a map without the LGID gives
			// "Not found from LGID map".
			if (lgidMap == null) {
			   buf.append("No LGID Map");
			} else {
			   CZSShelfSlotPortList hiportList = (CZSShelfSlotPortList)lgidMap.get(hilgId);

			   if (hiportList != null) {
                  buf.append(hiportList.getPortTypeString());
                  buf.append(" ");
	              buf.append(hiportList.getShelfSlotPortString());
               } else if (hiportList == null){
			 	  buf.append("Not found from LGID map");
			   }
			}
	   
		    buf.append("\n    ").append(hivpi).append(": ");			
	        buf.append(xc.getHiVpi().getCurrentValueAsString());
			buf.append(", ").append(hivci).append(": ");			
	        buf.append(xc.getHiVci().getCurrentValueAsString());
	        buf.append("\n    ");
	        buf.append(loslotport).append(": ");
       
            // Lowside slot/port
			Integer lolgId = (Integer)xc.getLowLgid().getCurrentVal();
		    // The low side appends location text only when the map exists.
		    if (lgidMap != null) {
		  	   CZSShelfSlotPortList loportList = (CZSShelfSlotPortList)lgidMap.get(lolgId);
    	       if (loportList != null) {
                  buf.append(loportList.getPortTypeString());
                  buf.append(" ");
	              buf.append(loportList.getShelfSlotPortString());
               } else if (loportList == null) {
                  buf.append("Not found from LGID map");
               }
		   }
       
		   buf.append("\n    ").append(lovpi).append(": ");			
	       buf.append(xc.getLowVpi().getCurrentValueAsString());
		   buf.append(", ").append(lovci).append(": ");			
	       buf.append(xc.getLowVci().getCurrentValueAsString());
		} catch (Exception e) {
            buf.append(data.getHandle().getObjectName());			
		}

		return( buf.toString() );
    }

	/**
	 * Clearing the static map affects every instance, so the next panel created reloads it in
	 * initRetriever. The PortReceiver is detached from the retriever before both references are
	 * dropped.
	 */
	public void dispose()
	{
		lgidMap = null;
		if (retriever != null && portReceiver != null)
			retriever.removeNotifyListener(portReceiver);
		retriever = null;
		portReceiver = null;
		super.dispose();
	}

	/**
	 * Stores the delivered map in the shared field. If rows already exist, it rewrites each row's
	 * high and low location cells whose LGID is found; cells for unknown LGIDs keep their current
	 * text.
	 */
	class PortReceiver implements CZFWNotifyListener
	{
		public PortReceiver()
		{
		}

		public void notify(Object obj)
		{
		
			lgidMap = (Hashtable)obj;

			if (listReceived)
			{
				for (int i = 0; i < table.getRowCount(); i++)
				{
					CSVideoCrossConnData data = (CSVideoCrossConnData)getRowData(i);
					Integer hiLgId = (Integer)data.getHiLgid().getCurrentVal();
					CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(hiLgId);
					// The column-count checks skip a cell when the table has fewer columns than
					// that index.
					if ((portList != null) & (HIGHSLOTPORTCOL < table.getColumnCount()))
						setValueAt(i, HIGHSLOTPORTCOL, portList.getPortTypeString() + " " +
								portList.getShelfSlotPortString());

					Integer lowLgId = (Integer)data.getLowLgid().getCurrentVal();
					portList = (CZSShelfSlotPortList)lgidMap.get(lowLgId);
					if ((portList != null) && (LOWSLOTPORTCOL < table.getColumnCount()))
						setValueAt(i, LOWSLOTPORTCOL, portList.getPortTypeString() + " " +
								portList.getShelfSlotPortString());
				}
				
			}
		}
	}
    /**
     * Class used to receive results of Delegate.list() request.
     */
    private class CardsListener implements CZFWNotifyListener
    {
        /**
         * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(java.lang.Object)
         */
        public void notify(Object obj)
        {
            Vector list = (Vector)obj;
            
            // A null or empty card list shows the NoADSLorGSHDSLCards error instead of opening the
            // wizard.
            if (list == null || list.size() == 0) {
            	CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoADSLorGSHDSLCards"));
            }
            else {
	           	invokeWizard();
            }
            
        }
        
    }  

	/**
	 * Passed to the add wizard; set to true here and not changed anywhere in this class.
	 */
	private boolean advancedMode=true;
    /**
     * Resource strings loaded once per class; getFormattedMessage takes its labels and operation
     * texts from these.
     */
    static private String cross = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "VideoCrossConn");
    static private String hivpi = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "HighVPI");
    static private String hivci = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "HighVCI");
    static private String lovpi = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "LowVPI");
    static private String lovci = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "LowVCI");
    static private String hislotport = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "HighSlotPort");
    static private String loslotport = 
       CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                              "properties.videoCrossConn",
                              "LowSlotPort");
	
	static private String toSystem = 
	  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.baseconfigdialog",
		"ToSystem");

	static private String fromSystem = 
	  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.baseconfigdialog",
		"FromSystem");

	static private String hasBeenAdded = 
	  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.baseconfigdialog",
		"hasBeenAdded");
    
	static private String hasBeenDeleted = 
	  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.baseconfigdialog",
		"hasBeenDeleted");

}
