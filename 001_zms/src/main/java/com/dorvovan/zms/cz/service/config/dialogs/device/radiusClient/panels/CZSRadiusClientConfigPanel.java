/*
 * Defines the RADIUS client add/modify form and checks its numeric ranges. addAttributes registers
 * seven attributes in display order: client index, client id, server name, UDP port, shared
 * secret, retry count and retry interval. validateAttrs first runs the base checks. Only when
 * getOp() is 1 does it then clear the error list and rebuild it from its own range rules, reading
 * each value as text and parsing it through parseOrZero.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Panel that displays configuration of RADIUS client attributes.
 * 
 * 
 */
public class CZSRadiusClientConfigPanel extends CZConfigPanel {
	private static final String PANELNAME = "RadiusClient_Config";

	private static final String CLIENT_INDEX = "GroupIndex";

	private static final String CLIENT_ID = "ClientId";

	private static final String UDP_PORT = "udp";

	private static final String SERVER_NAME = "ServerName";

	public static final String SHARED_SECRET = "SharedSecret";

	public static final String RETRY_COUNT = "RetryCount";

	public static final String RETRY_INTERVAL = "RetryInterval";

	/**
	 * Only the attributes that validateAttrs reads are kept in fields; server name and shared
	 * secret are added without keeping a reference.
	 */
	private CZFWTextAttribute groupIndex;

	private CZFWTextAttribute clientId;

	private CZFWTextAttribute udpPort;

	private CZFWTextAttribute retryCount;

	private CZFWTextAttribute retryInterval;

	/**
	 * Constructor.
	 * 
	 * @param op
	 *            Whether this panel is use for ADD or MODIFY.
	 * @param applicability
	 *            Applicability of attributes.
	 * @param container
	 *            Container object.
	 */
	public CZSRadiusClientConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		super(PANELNAME, "properties.radiusClient", applicability, op, container);
	}

	/**
	 * Defines all the attributes used in this panel.
	 * 
	 */
	protected void addAttributes() {

		CZFWNumericTextField ntf = new CZFWNumericTextField(15);
		CZFWTextAttribute ta = null;

		// display only!
		groupIndex = new CZFWTextAttribute(new ZInteger("clientIndex"), ntf, getPanelName(), getString(CLIENT_INDEX),
				4);
		addAttribute(groupIndex);

		ntf = new CZFWNumericTextField(15);

		clientId = new CZFWTextAttribute(new ZInteger("clientId"), ntf, getPanelName(), getString(CLIENT_ID),
				4);
		addAttribute(clientId);

		// Server name and shared secret use text fields and ZString values, and their labels come
		// from getDisplayString rather than getString.
		CZFWTextField tf = new CZFWTextField(20, 255);

		addAttribute(new CZFWTextAttribute(new ZString("serverName"), tf, getPanelName(), getDisplayString(SERVER_NAME)));

		ntf = new CZFWNumericTextField(5);

		udpPort = new CZFWTextAttribute(new ZInteger("udpPortNumber"), ntf, getPanelName(), getString(UDP_PORT));
		addAttribute(udpPort);

		tf = new CZFWTextField(20, 32);

		addAttribute(new CZFWTextAttribute(new ZString("sharedSecret"), tf, getPanelName(), getDisplayString(SHARED_SECRET)));

		// Retry count and retry interval are held as ZLong values, but validation still parses
		// them as int.
		ntf = new CZFWNumericTextField(5, 10);

		retryCount = new CZFWTextAttribute(new ZLong("retryCount"), ntf, getPanelName(), getString(RETRY_COUNT));
		addAttribute(retryCount);

		ntf = new CZFWNumericTextField(5, 10);

		retryInterval = new CZFWTextAttribute(new ZLong("retryInterval"), ntf, getPanelName(), getString(RETRY_INTERVAL));

		addAttribute(retryInterval);
	}

	/**
	 * Validates the ranges of some of the ZModel attributes.
	 * 
	 * @return - True if all checked attributes are valid.
	 */
	public boolean validateAttrs() {
		// The base result is kept, so a failure found there still makes this method return false
		// even when every check below passes.
		boolean valid = super.validateAttrs();

		if (getOp() == 1) {

			// Reset the error list box
			clearErrorList();

			// A blank or non-numeric current value is read as 0, so it produces a list entry.
			int groupIndexValue = parseOrZero(groupIndex.getType().getCurrentValueAsString());
			int clientIdValue = parseOrZero(clientId.getType().getCurrentValueAsString());
			int udpPortValue = parseOrZero(udpPort.getType().getCurrentValueAsString());
			int retryCountValue = parseOrZero(retryCount.getType().getCurrentValueAsString());
			int retryIntervalValue = parseOrZero(retryInterval.getType().getCurrentValueAsString());

			// i numbers each entry in the order it is added: if only the UDP port and retry
			// interval fail, the list reads "1. ..." and "2. ...".
			int i = 1;
			if ((groupIndexValue < 1)) {
				addErrorToList(i++ + ". " + getString("Invalid_Group_Index"));
				valid = false;
			}

			if ((clientIdValue < 1)) {
				addErrorToList(i++ + ". " + getString("Invalid_Client_Id"));
				valid = false;
			}

			// Example: 65536 parses but exceeds the upper bound, while 0 or a blank field fails
			// the lower bound.
			if ((udpPortValue < 1) || (udpPortValue > 65535)) {
				addErrorToList(i++ + ". " + getString("Invalid_UDP_Port"));
				valid = false;
			}

			if ((retryCountValue < 1) || (retryCountValue > 255)) {
				addErrorToList(i++ + ". " + getString("Invalid_Retry_Count"));
				valid = false;
			}

			if ((retryIntervalValue < 1) || (retryIntervalValue > 60)) {
				addErrorToList(i++ + ". " + getString("Invalid_Retry_Interval"));
				valid = false;
			}
		}

		return valid;
	}

	/**
	 * Integer.parseInt also rejects text outside the int range, so a ZLong retry count of
	 * 3000000000 becomes 0 and is reported as invalid.
	 */
	private static int parseOrZero(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
