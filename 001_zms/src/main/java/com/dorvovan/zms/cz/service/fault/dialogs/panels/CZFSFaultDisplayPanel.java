/*
 * An abstract panel that shows faults in a non-editable, sorted table inside a scroll pane, kept
 * in step with a CZFSFaultModel through listener callbacks. The constructor registers with the
 * model, builds the table through init using column names from the subclass, sizes the columns,
 * then adds every fault already in the model. ColorRenderer paints String cells by severity when
 * the subclass has a severity column, and paints acknowledged faults white. A right-click popup
 * with export and print actions is wired only after constructPopup is called. Subclasses implement
 * the four change callbacks and decide which changes add or remove rows.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSAlarmTableModel;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <code>CZFSFaultDisplayPanel</code> is the panel we use to show the faults in the various dialogs.
 */     
public abstract class CZFSFaultDisplayPanel extends JPanel implements CZFSFaultModelChangeListener {
    /**
     * Created in init. constructPopup adds the export and print entries only when it is non-null.
     */
    CZFWTableDataCollector collector;
     
    protected TrapTableModel trapTableModel;

    protected CZFWTable table;
    protected String mWindowTitle;
    
    /** The Component owning this panel */

    protected Component mOwner;
    /**
     * Fixed column positions; in this class only TIME_COLUMN is used, as the initial sort key.
     */
    public final static int STATUS_COLUMN		= 0;
    public final static int IP_COLUMN			= 1;
    public final static int TIME_COLUMN			= 2;
    public final static int NAME_COLUMN			= 3;
    public final static int SHELF_COLUMN		= 4;
    public final static int SLOT_COLUMN			= 5;
    public final static int PORT_COLUMN			= 6;
    public final static int SECONDARY_COLUMN	= 7;

    /**
     * Loaded once per class and shown in column 0 for selected faults in non-primary panels.
     */
    private static final ImageIcon selectIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "drilled.gif");
    /**
     * A primary panel hides both scroll bars, uses a 67-pixel preferred height instead of 175, and
     * never shows the selection icon.
     */
    protected boolean primary = false;
    protected CZFSBaseActionBag actionBag;

    protected JPopupMenu popup;
    
    protected JPanel filterPanel;
    protected CZFSFaultModel faultModel;

    public CZFSFaultDisplayPanel(Component owner,
    						  String windowTitle,
    						  CZFSFaultModel faultModel,						 
    						  CZFSBaseActionBag actionBag ) {
		
    	this(owner, windowTitle, faultModel, false, actionBag);
    }
    
    /**
     * The owner, title and primary flag are assigned before init because init reads them for the
     * scroll bars and the export file name. Existing faults are loaded after setColumnSizes, and
     * each addRow may resort the table.
     */
    public CZFSFaultDisplayPanel(Component owner,
    		  					String windowTitle,
    		  					CZFSFaultModel faultModel,
    		  					boolean primary,
    		  					CZFSBaseActionBag actionBag) {
    
	faultModel.addFaultModelChangeListener(this);
		
	mOwner=owner;
	mWindowTitle=windowTitle;
	this.primary = primary;
	this.actionBag = actionBag;
	init();
	setColumnSizes();
	Enumeration e = faultModel.getFaults();		    
	while(e.hasMoreElements()){
	    CZFSFault fault = (CZFSFault)e.nextElement();
	    addRow(fault);		
	}
	// This field stays null throughout init and the initial row load.
	this.faultModel = faultModel;
    }
    
    /**
     * The constructor does not call this, so it must run after init, when table and collector
     * exist. Each call builds a new menu and registers another PopupListener on the table.
     */
    protected void constructPopup() {

    	popup = new JPopupMenu();

		
		if (collector!=null) {

	    	popup.add(collector.getDataExportAction(mOwner));

	    	JMenu printMenu = new JMenu(CZFWDataCollector.PRINT);

	    	printMenu.add(collector.getPrintAction(
		    		mOwner,
		    	    CZFWDataCollector.PRINT_TEXT));

	    	printMenu.add(collector.getPrintAction(
		    		mOwner,
		    	    CZFWDataCollector.PRINT_TABLE));

	    	popup.add(printMenu);
		}
		
		// The separator is added even when collector is null, in which case the menu holds only
		// the separator.
		popup.addSeparator();

		PopupListener popupListener = new PopupListener(this);
		table.addMouseListener(popupListener);
    }

    public Insets getInsets(){
		return new Insets(5,5,5,5);
    }

    private void init() {
    	setLayout(new BorderLayout());

    	// The table starts with no rows; all rows arrive later through addRow.
    	trapTableModel= new TrapTableModel(this);
    	Vector columnNames = createColumnNames();
    	Vector tableRows = new Vector();

    	table = new CZFWTable(tableRows,
    			columnNames,
    			trapTableModel);

    	table.sort(TIME_COLUMN, true);
    	setUpColorRenderer(table);

    	JScrollPane scrollPane = new JScrollPane(table);

    	if (primary) {
    		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    	}
    	
    	add(scrollPane, BorderLayout.CENTER);

    	collector = new CZFWTableDataCollector(table, mOwner);
    	collector.setDefaultFileName(mWindowTitle);
    }

    static class TrapTableModel extends CZFSAlarmTableModel {
  		private final CZFSFaultDisplayPanel panel;

  		TrapTableModel(CZFSFaultDisplayPanel panel) {
  			this.panel = panel;
  		}

      /**
       * When row 0 has a value, its runtime class picks the column's renderer; for example, String
       * cells get the ColorRenderer registered for String.class. Otherwise the superclass decides.
       */
      public Class getColumnClass( int c ) {
			if ( getValueAt(0, c) != null ) {
	    		return getValueAt(0, c).getClass();
			} else {
	    		return super.getColumnClass(c);
			}
      }

      public boolean isCellEditable( int row, int col ) {
      	return false;
      }
    }

  static class PopupListener extends MouseAdapter {
  	private final CZFSFaultDisplayPanel panel;

  	PopupListener(CZFSFaultDisplayPanel panel) {
  		this.panel = panel;
  	}

		public void mousePressed(MouseEvent e) {
	    maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
	    maybeShowPopup(e);
		}

		/**
		 * Both press and release are checked because Swing platforms differ in which of the two
		 * events reports isPopupTrigger. When nothing is selected, the row under the pointer is
		 * selected; rowAtPoint needs only the y coordinate here.
		 */
		private void maybeShowPopup(MouseEvent e) {
			
		if (e.isPopupTrigger()) {
			panel.popup.show(e.getComponent(), e.getX(), e.getY());
			
	    	if ( panel.table.getSelectedRowCount() <= 0 ) {
	    		int row = panel.table.rowAtPoint(new Point(panel.getX(), e.getY()));
				panel.table.setRowSelectionInterval(row, row);
	    	}
		}
	}
  }

  public CZFSAlarmTableModel getAlarmTableModel() {
  	return trapTableModel;
  }

  public CZFWTable getTable() {
  	return table;
  }

	protected boolean containsSeverity() {
    return true;
	}

	/**
	 * Finds the severity column by its localized header, so the lookup still works if columns are
	 * moved. Matching ignores case, and any text other than critical, major, minor or warning
	 * falls through to NORMAL_COLOR.
	 */
	private Color getRendererColor(JTable table, int row, int column) {
		if(containsSeverity()) {
		    Object obj = table.getValueAt(row, table.getColumnModel().getColumnIndex(getString("Severity")));	    
	    	String value = obj.toString();
    		if (value.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL)){
    			return CZFSFault.CRITICAL_COLOR;
    		} else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR)) {
    			return CZFSFault.MAJOR_COLOR;
    		} else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR)) {
    			return CZFSFault.MINOR_COLOR;
    		} else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING)) {
    			return CZFSFault.WARNING_COLOR;
    		} else {
    			return CZFSFault.NORMAL_COLOR;
    		}		
		} else {
			return CZFSFault.NORMAL_COLOR;
		}
	}


  /**
   * Sets the background to the severity color, or white for acknowledged faults. Selected cells
   * take the table's selection colors, except the severity cell, which keeps its color. A 3-pixel
   * top and bottom matte border is drawn in the selection or severity color.
   */
  static class ColorRenderer extends JLabel
  							 implements TableCellRenderer {
  	Border unselectedBorder;
  	Border selectedBorder;
  	boolean isBordered;

  	private final CZFSFaultDisplayPanel panel;

  	public ColorRenderer(CZFSFaultDisplayPanel panel, boolean isBordered) {
  		this.panel = panel;
	    unselectedBorder = null;
	    selectedBorder = null;
	    this.isBordered = true;
	    this.isBordered = isBordered;
	    setOpaque(true);
  	}

  	public Component getTableCellRendererComponent(JTable table, Object string,
	 						   boolean isSelected, boolean hasFocus,
	 						   int row, int column) {

  		CZFSAlarmTableModel atm = panel.trapTableModel;
   		CZFSFault fault = atm.getRowFault(row);
	    // A tooltip is shown only for text longer than one character; "A" gets none and "AB" gets
	    // one.
	    if (string.toString().length() > 1) {
	    	setToolTipText(string.toString());
	    } else {
	    	setToolTipText(null);
	    }

	    boolean ack = fault.isAcknowledged();
	    Color color = panel.getRendererColor(table, row, column);

	    if (!ack) {
	    	setBackground(color);
			} else {
		    	setBackground(Color.white);
			}

			setText(string.toString());
			setForeground(Color.black);
			// Stays -1 when there is no severity column, so no column matches it and every
			// selected cell takes the selection colors.
			int sevindex = -1;
			
			if (panel.containsSeverity()) {
				sevindex = table.getColumnModel().getColumnIndex(getString("Severity"));
			}
			
			if (isBordered) {
		    	if (fault.isSelected() && column == 0 && !panel.primary) {
		    		setIcon(selectIcon);
		    	} else {
		    		setIcon(null);
		    	}
		    	
		    	if (isSelected) {
		    		if (column != sevindex) {
		    			setBackground(table.getSelectionBackground());
		    			setForeground(table.getSelectionForeground());
		    			selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, table.getSelectionBackground());
		    		} else {
		    			selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, color);
		    		}
		        
		    		setBorder(selectedBorder);
		    	} else {
		    		unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, color);
		    		setBorder(unselectedBorder);
		    	}
			}
			return this;
  	}
  }
  
  protected abstract Vector createColumnNames();

  private void setUpColorRenderer(JTable table) {
  	table.setDefaultRenderer(String.class, new ColorRenderer(this, true));
  }
  
  private static String getString(String key){
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", 
									"properties.basereceiptdialog", 
									key);
	}
  
  /**
   * Each column's preferred width is set to its computed width plus 5.
   */
  public void setColumnSizes() {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    	setColumns(true);  
  }

  /**
   * The width is the sum of the computed column widths plus 40. For example, two columns of 50 and
   * 300 give 390, with a height of 67 for a primary panel and 175 otherwise.
   */
  public Dimension getPreferredSize(){

		Dimension dim = null;

		int total = setColumns(false);

		if (primary)
			dim = new Dimension(total + 40, 67);
		else
		dim = new Dimension(total + 40, 175);

		return dim;
    }

    /**
     * Each column defaults to its header's text width in the panel's font. Known headers override
     * it with a fixed pixel width or the width of a sample string. "Entity" is compared as a
     * literal, and the other headers through basereceiptdialog lookups. With false, widths are
     * only measured, not applied. The returned total leaves out the extra 5 per column.
     */
    protected int setColumns(boolean setColumnsWidth) {
    	int total = 0;

    	TableColumnModel columnModel = table.getColumnModel();
    	TableColumn column = null;
    	Font f=getFont();
		FontMetrics fm=getFontMetrics(f);

    	for (int i = 0; i < columnModel.getColumnCount(); i++) {
    		column = columnModel.getColumn(i);

    		String columnName = trapTableModel.getColumnName(i);
    		int width = fm.stringWidth(columnName);
    		
    		if (columnName.equals("Entity")) {
    			width = 50;
    		} else if (columnName.equals(getString("Device"))) {
    			width = fm.stringWidth("222.222.222.222");
    		} else if (columnName.equals(getString("Time"))) {
    			width = fm.stringWidth("0000-00-00 00:00:00");
    		} else if (columnName.equals(getString("Description"))) {
    			width = 300;
    		} else if (columnName.equals(getString("Name"))) {
    			width = 175;
    		} else if (columnName.equals(getString("State"))) {
    			width = fm.stringWidth("Assigned");
    		} else if (columnName.equals(getString("Severity"))) {
    			width = fm.stringWidth("Informational");
    		}

    		if (setColumnsWidth) {
    			column.setPreferredWidth(width+5);
    		}
    		total += width;
    	}
    	return total;
    }

    /**
     * Resorting happens only when nothing is selected. While a row is selected, a new row stays
     * where the model put it until a later add happens with an empty selection.
     */
    public void addRow(CZFSFault rowData) {
    	trapTableModel.addRow(rowData);
    	if ( table.getSelectionModel().isSelectionEmpty() ) {
			table.resort();
    	}
    }

    public void removeRow(CZFSFault rowData) {  	
    	trapTableModel.removeRow(rowData);
    }
    
    /**
     * Removes from the last index down so that indices not yet visited stay valid.
     */
    public void reset() {
    	for (int i = trapTableModel.getRowCount()-1; i >= 0; --i) {
    		trapTableModel.removeRow(i);
    	}
    }
    
    //This method intentionally does nothing
    public void showFilter(boolean show) {
    }

	/**
	 * The subclass decides how each fault model change affects the table.
	 */
	public abstract void faultModelAssign(CZFSFaultModelChangeEvent e);

	public abstract void faultModelClear(CZFSFaultModelChangeEvent e);

	public abstract void faultModelAck(CZFSFaultModelChangeEvent e);

	public abstract void faultModelAdd(CZFSFaultModelChangeEvent e);
}
