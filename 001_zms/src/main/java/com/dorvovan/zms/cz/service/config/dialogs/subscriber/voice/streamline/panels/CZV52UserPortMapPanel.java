/*
 * Holds a V5.2 user-port endpoint selection: an interface group combo built from the endpoint map,
 * a starting address, and labels showing the available address range and capacity. Changing the
 * combo, receiving a server response or retrieving a fresh map all call updateUserPortRange. That
 * method rewrites the labels and resets the starting address to the minimum of the range.
 * processPostAdd fetches the map again through a get delegate. vcType chooses the output: for 10,
 * a user port is built into a VoIP-to-V5.2 command; for other values, bulk POTS V5.2 data gets its
 * start port and group, after a range and port-count check.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkPotsV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVoipToV52CmdData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;

public class CZV52UserPortMapPanel extends CZConfigPanel implements PropertyChangeListener {
	
	/**
	 * Supplied by the constructor and replaced only when a retrieval returns a non-null map.
	 */
	CSV52EndPtMapData v52EndptMap;
	CZFWTextAttribute addressAttr;
	CZFWComboBoxAttribute igAttr;
	/**
	 * Combo keys are positions in this vector, so the combo value parses directly to an index
	 * here.
	 */
	Vector igList;
    CZFWMultiLineLabel addressRangeLabel;
    CZFWMultiLineLabel capacityLabel;

    public CZV52UserPortMapPanel(Map applicability, int op, 
	   CZFWPanelContainer container,
	   CSV52EndPtMapData v52EndptMap) {
        super("V52UserPortEndpoint", 
				  "properties.streamlineVoice", 
				  applicability, 
				  op,
				  container);

		this.v52EndptMap = v52EndptMap;

		addTheAttributes();
    }
	
	public void processPostAdd() {
		retrieveUserPortMap();
	}

	/**
	 * The new value is the combo index as text. Parse or range failures are ignored, leaving the
	 * labels as they were.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		try {
			int igPos = Integer.parseInt(evt.getNewValue().toString());

			updateUserPortRange(igPos);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Refreshes for group 0 without changing the combo selection.
	 */
	public void processServerResponse(Hashtable requestData, String objType) {
		super.processServerResponse(requestData,objType);
		updateUserPortRange(0);
	}
	
    
    protected void addTheAttributes() {
        CZFWAttributeLayout layout = (CZFWAttributeLayout) this.getLayout();

		Hashtable ht = new Hashtable();
		igList = v52EndptMap.listV52Ig();

		for (int i=0;i<igList.size();i++) {
			CSV52IgData igData = (CSV52IgData)igList.get(i);
			// Maps index i to the name of group i, so combo key and igList position always match.
			ht.put(new Integer(i), igData.getName().getCurrentValue());
		}

		igAttr = new CZFWComboBoxAttribute(new ZInteger(""),new CZFWComboBox(ht),getPanelName(),getString("InterfaceGroup"));
		layout.addAttribute(igAttr.getAttributeLabel(),igAttr.getEditableComponent());
		igAttr.getAttributeLabel().setIcon(null);
		igAttr.setTypeValue("0");
		igAttr.addPropertyChangeListener(this);

		addressAttr = new CZFWTextAttribute(new ZInteger("address"),
			new CZFWNumericTextField(10, 4), getPanelName(), getString("StartingAddress"));
		addressAttr.getAttributeLabel().setIcon(null);
		addAttribute(addressAttr);

		addressRangeLabel = new CZFWMultiLineLabel(33);
		// Shrinks the label font by one point while keeping its name and style.
		addressRangeLabel.setFont(new Font(addressRangeLabel.getFont().getFontName(),addressRangeLabel.getFont().getStyle(), addressRangeLabel.getFont().getSize() - 1));
		JScrollPane scrollPane = new JScrollPane(addressRangeLabel,
													JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setPreferredSize(new Dimension(275, 50));
		layout.addComponent(scrollPane, 2);

		capacityLabel = new CZFWMultiLineLabel(33);
		capacityLabel.setFont(new Font(capacityLabel.getFont().getFontName(),capacityLabel.getFont().getStyle(), capacityLabel.getFont().getSize() - 1));
		layout.addComponent(capacityLabel,2);

		// Needs at least one interface group: with an empty list, igList.get(0) throws out of the
		// constructor.
		updateUserPortRange(0);
    }
    
    public void setVoiceConnectionType(int vc) {
    	vcType = vc;
    }

    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("V52_Ig");
        addToPanelObjectTypes("V52UserPort");
    }	  
    /**
     * Mode 1 is passed to both getUserPortRange and getAvailCapacity.
     */
    public int getV52Mode() {
    	return 1;
    }
		  

    protected void addAttributes() {
    }

    
    /**
     * For vcType 10 only the superclass check runs. Otherwise the starting address must appear in
     * the parsed range, and the ports from that point on must cover the requested count. Example:
     * a range of 10 values with the start at index 3 leaves 7 ports, so 9 requested ports fails
     * with a difference of 2. A null range skips these checks. Any exception marks the panel
     * invalid without a message.
     */
    public boolean validateAttrs() {
        boolean valid = super.validateAttrs();
		if (vcType == 10) {
			return valid;
		}
		try{
			CSV52IgData igData = (CSV52IgData)igList.get(Integer.parseInt(igAttr.getValue()));
			String crvRange = v52EndptMap.getUserPortRange(igData, getV52Mode());

			Integer startingCrv = new Integer(addressAttr.getValue());

			if(crvRange != null){
				Vector crvList = StringRangeParser.parseRange(crvRange);

				int pos = crvList.indexOf(startingCrv);
				// When pos is -1 this gives size + 1, but the pos check below runs first, so that
				// value is never used.
				int totalAvailableCrv = crvList.size() - pos;

				// Number of ports is supplied by the container
				int noOfPorts = ((Integer)getContainer().getDataForKey("NumberofPorts")).intValue();

				if(pos == -1) {
					valid = false;
					addErrorToList(getString("Invalid_User_Port"));
				} else if (noOfPorts > totalAvailableCrv) {
					valid = false;
					StringBuffer buf = new StringBuffer(80);
					buf.append(getString("Number_of_Ports")).append(" (");
					buf.append(noOfPorts).append(") ");
					buf.append(getString("Number_of_UserPort")).append(" (");
					buf.append(totalAvailableCrv).append(") ");
					buf.append(getString("UnSelect_Port")).append(" ");
					// noOfPorts already exceeds totalAvailableCrv in this branch, so the
					// difference is always positive.
					buf.append(Math.abs(noOfPorts - totalAvailableCrv));
					buf.append(" ").append(getString("Choose_UserPort"));

					addErrorToList(buf.toString());
				}				
			}
		} catch(Exception e) {
			valid = false;
		}
        return valid;
    }


    /**
     * For vcType 10, dataObject must be a VoIP-to-V5.2 command. It receives a new user port
     * parented to the selected group's handle, plus a one-element address vector. Otherwise it
     * must be bulk POTS V5.2 data. A failed cast or parse is swallowed, leaving the object partly
     * set.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
		try{
			if (vcType == 10) {
				CSV52UserPortData userPortData = new CSV52UserPortData();
				userPortData.createAllAttributes();
				CSV52IgData igData = (CSV52IgData)igList.get(Integer.parseInt(igAttr.getValue()));
				userPortData.getEntityHandle().setParentHandle(igData.getEntityHandle());
				userPortData.setAddress(Integer.parseInt(addressAttr.getComponentText()));
				userPortData.setIgName(igAttr.getComponentText());
				userPortData.setType(2);
				
				CSVoipToV52CmdData cmdData= (CSVoipToV52CmdData) dataObject;
				cmdData.setV52UserPort(userPortData);
				Vector addr = new Vector();
				addr.add(Integer.valueOf(addressAttr.getComponentText()));
				cmdData.setComponents(addr);
			} else {			
				CSBulkPotsV52SubVoiceConnData data = (CSBulkPotsV52SubVoiceConnData)dataObject;
				data.setStartingUserPort(Integer.parseInt(addressAttr.getValue()));
				data.setV52Ig((CSV52IgData)igList.get(Integer.parseInt(igAttr.getValue())));
			}
		}catch (Exception e){}
    }
	  
	/**
	 * Looks up the group's range string for mode 1, shows it with the device capacity, and sets
	 * the starting address to the range minimum. An index outside igList throws to the caller.
	 */
	protected void updateUserPortRange(int igPos) {
		CSV52IgData igData = (CSV52IgData)igList.get(igPos);
		String range = v52EndptMap.getUserPortRange(igData, getV52Mode());
		addressRangeLabel.setText(getString("Available_Address")+":"+range);
		addressAttr.setTypeValue(Integer.toString(StringRangeParser.getMinValue(range)));
		capacityLabel.setText(getString("Available_Capacity_OnDevice")+":"+v52EndptMap.getAvailCapacity(igData, getV52Mode()));
		revalidate();
	}
	  
	/**
	 * Fetches the map again through a get delegate bound to this panel's container.
	 */
	private void retrieveUserPortMap() {
		CZSGetDelegate delegate = new CZSGetDelegate(v52EndptMap);
		delegate.setRequestContainer(getContainer());
		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				// A null result keeps the current map, but the labels are still refreshed for the
				// current combo selection.
				if(obj != null){
					v52EndptMap = (CSV52EndPtMapData)obj;
				}
				try {
						updateUserPortRange(Integer.parseInt(igAttr.getValue()));
				} catch (Exception e) {
				}
			}
		});
		delegate.get();
	}
	/**
	 * Defaults to 7. Only the value 10 changes behaviour, in validateAttrs and
	 * setSpecialAttributeValues.
	 */
	int vcType = 7;	
}
