/*
 * GPON performance view that offers current statistics, with total statistics turned off, and lets
 * the user clear the counters on the device. resetDelta first asks the server to clear the
 * counters when the card software version allows it, then resets the table deltas and the elapsed
 * time field to 0.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfGponChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * The Performance view for GPON.
 */
public class CZSPerfGponDialog extends CZSPerfReportsDialog {

	/**
	 * Constructor
	 *
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSPerfGponDialog(CZFWContext context, JFrame parent,
			int dialogType) {

		super(context, parent, "properties.dsLPort", dialogType);
	}

	/**
	 * Only current statistics are offered; total statistics are not.
	 */
	public boolean supportsTotalStats() {
		return false;
	}

	public boolean supportsCurrentStats() {
		return true;
	}

	/**
	 * @see com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog#getTreeContainers()
	 */
	protected Vector getTreeContainers() {
		// A single choice container, built from this dialog's handle and resource bundle, feeds
		// the tree.
		Vector choiceContainers = new Vector(1);
		choiceContainers.add(new CZSPerfGponChoiceContainer(this,
				createHandle(), getResBundlePath(), getResBundleName()));
		return choiceContainers;
	}

	public void fakeServerRequest() {
	}

	protected BaseHandle getFakeHandle() {
		return new GponOnuPhysicalHandle();
	}

	protected String getTitleString() {
		// The title is four bundle strings joined by spaces: prefix, dialog type, handle type name
		// and the display string of the title key.
		String type = createHandle().getTypeAsString();
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
						"Dialog_Title_Prefix")).append(" ").append(
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
						getDialogTypeKey())).append(" ").append(
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", type))
				.append(" ").append(getDisplayString(getDialogTitleKey()))
				.toString();
	}

	public void makeClearRequest() {
	    String version = getSwVersion();
	    
	    boolean isLowerVer = false; // is this version a short version like 2.1.123
	    int dotCount = 0;
	    
	    for( int i=0; i< version.length(); i++ ) {
	        char ch = version.charAt(i);
	        if( ch == '.' ){
	            dotCount++;
	        }
	    }
	    if( dotCount == 2 )
	    	isLowerVer = true;
    	
	    if( isLowerVer )
	    {
	    	// clearing is only requested from 2.1.214 on
	    	if (CZFWVersion.isCardSwVersion_LessThan_2_1_214(version)) {
	        }
	        else {
	            makeServerRequest(ZMSRequestTypes.PS_CLEAR_STATS, this);
	        }
	    }
	    else
	    {
		    if (CZFWVersion.isCardSwVersion_GE_2_1_3_100(version)) {
		    	makeServerRequest(ZMSRequestTypes.PS_CLEAR_STATS, this);
		    }
	    }
	}
	/**
	 * The clear request goes out before the local deltas and time field are zeroed. The local
	 * reset happens even when no request is sent.
	 */
	public void resetDelta() {
		makeClearRequest();
		getTableView().resetDelta(true);
		updateTimeField(0);
	}

	/*
	 * entry point
	 */
	public static void main(String[] args) {
		// Opens a view-mode dialog with no context and a fresh frame.
		new CZSPerfGponDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
	}
}
