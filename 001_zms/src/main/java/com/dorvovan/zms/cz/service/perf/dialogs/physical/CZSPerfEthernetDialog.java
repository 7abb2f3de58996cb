/*
 * Shows performance statistics for an Ethernet port and, for gigabit ports under a card, adds live
 * in and out utilisation. createTablePane decides whether a TableUpdateListener is made.
 * addTableViewListeners, removeTableViewListeners and getDataObjects add the listener or the extra
 * ifAdminStatus/ifOperStatus data object only when it exists, so the pane must be built first.
 * Each notification turns octet deltas into percentages and writes them into the cells of those
 * two rows. modelChanged clears the cached cell positions and deltas, so the next notification
 * starts afresh.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigDataModel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfEthernetChoiceContainer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * The Performance view for Ethernet Port.
 */
public class CZSPerfEthernetDialog extends CZSBasePerfDialog {
	/**
	 * Table row of the cell that receives the in utilisation. A value of -1 means not yet found,
	 * and notify writes only while it is 0 or more.
	 */
	private int inUtilRow = -1;
	private int outUtilRow = -1;
	private int inUtilCol = -1;
	private int outUtilCol = -1;
	/**
	 * Last delta read for ifHCInOctets. It keeps its value between notifications, so a poll
	 * that omits the attribute reuses the previous delta.
	 */
	private double inOctetDelta = 0;
	/**
	 * Last delta read for ifHCOutOctets, kept between notifications like the in delta.
	 */
	private double outOctetDelta = 0;
	/**
	 * Set only for gigabit ports under a card. While it is null, no listener is registered and no
	 * extra data object is requested.
	 */
	private TableUpdateListener perfTableListener;
	/**
	 * Constructor
	 *
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSPerfEthernetDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, "properties.ethernetPort", dialogType);
	}

	/**
	 * @see com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog#getTreeContainers()
	 */
	protected Vector getTreeContainers() {
		Vector choiceContainers = new Vector(1);
		choiceContainers.add(new CZSPerfEthernetChoiceContainer(this,
				createHandle(), getResBundlePath(), getResBundleName()));
		return choiceContainers;
	}

	public void fakeServerRequest() {
	}

	protected BaseHandle getFakeHandle() {
		return new EtherPhysicalHandle();
	}

	protected String getTitleString() {
		// Joins four bundle strings with single spaces: the title prefix, the dialog type, the
		// handle type name and the display string for the title key.
		String type = createHandle().getTypeAsString();
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
						"Dialog_Title_Prefix")).append(" ").append(
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
						getDialogTypeKey())).append(" ").append(
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", type))
				.append(" ").append(getDisplayString(getDialogTitleKey()))
				.toString();
	}

	/**
	 * @see com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog#createTablePane()
	 */
	protected JComponent createTablePane() {
		// Only the first selection is checked. When it has no Card parent, the condition
		// short-circuits before the data is cast to CSPhysicalData.
		CZFWBaseObject pobj = context.getSelection(0).getParentInstance("Card");
		if (pobj != null &&
				TypeUtils.isGigePort((CSPhysicalData)context.getSelection(0).getData())) {
			perfTableListener = new TableUpdateListener();
		}
		return super.createTablePane();
	}

	protected void addTableViewListeners() {
		super.addTableViewListeners();
		// Registers the utilisation listener beside the base listeners, but only when
		// createTablePane made one.
		if (perfTableListener != null) {
			this.getNotifyManager().addNotifyListener(perfTableListener);
		}
	}

	protected void removeTableViewListeners() {
		super.removeTableViewListeners();
		if (perfTableListener != null) {
			this.getNotifyManager().removeNotifyListener(perfTableListener);
		}
	}

	protected Vector getDataObjects() {
		Vector v = super.getDataObjects();
		// Without the listener the base list is returned unchanged. Otherwise the extra status
		// data object is appended to it in place.
		if (perfTableListener == null) {
			return v;
		}
		addATMIfDataObjects(v);
		return v;
	}

	public void modelChanged(CZSBasePerfConfigDataModel oldConfigDataModel,
			CZSBasePerfConfigDataModel newConfigDataModel) {
		super.modelChanged(oldConfigDataModel, newConfigDataModel);
		// Forget cached positions and deltas, so the next notification locates the rows again in
		// the new model instead of reusing old ones.
		inUtilRow = -1;
		outUtilRow = -1;
		inUtilCol = -1;
		outUtilCol = -1;
		inOctetDelta = 0;
		outOctetDelta = 0;
		// Seeds both status rows with 0 before any utilisation is computed.
		getTableView().updateAttribute("ifAdminStatus", new Long(0));
		getTableView().updateAttribute("ifOperStatus", new Long(0));
	}

	public void dispose() {
		super.dispose();
		// After this, addTableViewListeners and removeTableViewListeners no longer touch the
		// notify manager.
		perfTableListener = null;
	}

	/*
	 * entry point
	 */
	public static void main(String[] args) {
		new CZSPerfEthernetDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
	}

	/**
	 * Turns each poll's octet deltas into a utilisation percentage. The result is written into
	 * the cells of the ifAdminStatus row (in) and the ifOperStatus row (out).
	 */
	private class TableUpdateListener implements CZFWNotifyListener {
		/**
		 * Expects a Hashtable whose values are ZAnyType attributes; only the values are read, in
		 * the table's iteration order.
		 */
		public void notify(Object obj) {

			CZFWTableCellAttribute tableAttr;
			CZFWLog.level3Trace("CZSPerfEthernetDialog.TableUpdateListener.notify()");
			Hashtable attrList = (Hashtable) obj;
			Iterator iter = attrList.values().iterator();
			ZAnyType attr = null;
			Double inUtil = null;
			Double outUtil = null;
			// Link speed in bits per second: 1000 * 1024 * 1000 = 1,024,000,000, which still fits
			// in an int.
			long speed = 1000*1024*1000;

			while (iter.hasNext()) {
				attr = (ZAnyType)iter.next();
				tableAttr = getAttribute(attr.getAttrName());
				// An attribute missing from the table view ends the whole notification, so no cell
				// is updated in that round.
				if (tableAttr == null) {
					return;
				}

				// The first response is skipped, which leaves the stored delta unchanged.
				if (attr.getAttrName().equals("ifHCInOctets") &&
					isFirstResponse() == false) {
						inOctetDelta = ((Double)(((CZFWDoubleTableCellAttribute)tableAttr).getDeltaValue())).doubleValue();
				}

				if (attr.getAttrName().equals("ifHCOutOctets") &&
					isFirstResponse() == false) {
						outOctetDelta = ((Double)(((CZFWDoubleTableCellAttribute)tableAttr).getDeltaValue())).doubleValue();
				}

				// Row and column are captured only once, on the first notification that carries
				// the attribute.
				if (attr.getAttrName().equals("ifAdminStatus") && inUtilRow < 0) {
					inUtilRow = tableAttr.getRow();
					inUtilCol = tableAttr.getColumn();
				}

				if (attr.getAttrName().equals("ifOperStatus") && outUtilRow < 0) {
					outUtilRow = tableAttr.getRow();
					outUtilCol = tableAttr.getColumn();
				}
			}

			// Utilisation is the bits moved divided by the bits the link could carry in the
			// polling interval, times 100. For example, a delta of 64,000,000 octets over an
			// interval of 5 gives 512,000,000 / 5,120,000,000 * 100 = 10. A zero or negative delta
			// leaves inUtil null.
			if (inOctetDelta > 0) {
				inUtil = new Double(
					((inOctetDelta*8)/(getConfigDataModel().getPollingInterval()*speed))*100);
			}
			if (inUtilRow >= 0) {
				if (inUtil != null) {
					// Values whose integer part exceeds 100 are shown as 100. The in value is then
					// rounded to the nearest whole number and stored as a Long.
					if (inUtil.intValue() > 100) {
						inUtil = new Double(100);
					}
					getTableView().getTable().getModel().setValueAt(new Long(Math.round(inUtil.doubleValue())), inUtilRow, inUtilCol);
				}
				else {
					// With no positive delta the cell shows 0.
					getTableView().getTable().getModel().setValueAt(new Integer(0), inUtilRow, inUtilCol);
				}
			}

			if (outOctetDelta > 0) {
				outUtil = new Double(
					((outOctetDelta*8)/(getConfigDataModel().getPollingInterval()*speed))*100);
			}
			if (outUtilRow >= 0) {
				if (outUtil != null) {
					if (outUtil.intValue() > 100) {
					  outUtil = new Double(100);
					}
					// The out value is truncated rather than rounded and stored as an Integer.
					getTableView().getTable().getModel().setValueAt(new Integer(outUtil.intValue()), outUtilRow, outUtilCol);
				}
				else {
					getTableView().getTable().getModel().setValueAt(new Integer(0), outUtilRow, outUtilCol);
				}
			}
			if (inUtilRow >= 0) {
				// Columns 2 and 3 of each status row are set to Not Applicable whenever that row
				// is known.
				getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), inUtilRow, 2);
				getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), inUtilRow, 3);
			}

			if (outUtilRow >= 0) {
				getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), outUtilRow, 2);
				getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), outUtilRow, 3);
			}
		}
	}

	/**
	 * Linear search of the table view's attributes by name. Returns the first match, or null when
	 * none matches.
	 */
	public CZFWTableCellAttribute getAttribute(String attrName) {
		CZFWTableCellAttribute attr = null;
		Iterator iter = getTableView().getAttributes().iterator();
		while(iter.hasNext()) {
			attr = (CZFWTableCellAttribute)iter.next();
			if (attr.getType().getAttrName().equals(attrName)) {
				return attr;
			}
		}
		return null;
	}

	/**
	 * Builds a physical choice container and hangs ifAdminStatus and ifOperStatus choices under
	 * its root. It then turns the name-to-type map of those two attributes into one data object
	 * appended to v.
	 */
	protected void addATMIfDataObjects(Vector v) {
			CZSPerfPhysicalChoiceContainer ifContainer = new CZSPerfPhysicalChoiceContainer(this,
			createHandle(), getResBundlePath(), getResBundleName());
		CZFWHierarchy hierarchy = ifContainer.getContainerHierarchy();

		Vector attrs = new Vector();
		attrs.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ifAdminStatus"),""), ifContainer));
		attrs.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ifOperStatus"),""), ifContainer));
		hierarchy.addChildren(ifContainer.getRoot(), attrs);

		Hashtable attrList = new Hashtable();
		attrList.put("ifAdminStatus", ((CZSPerfChoice)attrs.elementAt(0)).getAttribute().getType());
		attrList.put("ifOperStatus", ((CZSPerfChoice)attrs.elementAt(1)).getAttribute().getType());

		if (attrList.size() > 0) {
			BaseData data = ifContainer.createDataObject(attrList);
			v.add(data);
		}
	}
}
