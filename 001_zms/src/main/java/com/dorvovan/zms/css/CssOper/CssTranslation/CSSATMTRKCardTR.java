package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E3Atm4PortPolyCardHandle;
import com.dorvovan.zms.common.handles.OC3MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3PolyCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3Atm4PortPolyCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3Atm4PortPolyCardData;
import com.dorvovan.zms.cs.CsData.CSOC3MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3PolyCardData;
import com.dorvovan.zms.cs.CsData.CST3Atm4PortPolyCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class processes ATM card updates to ZMS.
 */
public class CSSATMTRKCardTR extends CSSCardTR {

	/**
	 * This constructor invokes the base class cons for an ATM Card.
	 * 
	 * @param update
	 *            identifies the file name that contains the updates.
	 */
	protected CSSATMTRKCardTR(CSSActiveUpdateData update) throws CSSException {
		// The 8 passed here is the base card type for this translator; the concrete type actually
		// created is worked out later by getCardType from the other records in the update file.
		super(update, 8, "Card");
	}

	/**
	 * This constructor invokes the base class cons for a card.
	 * 
	 * @param update
	 *            identifies the file name that contains the updates.
	 * @param cardType
	 *            identifies the ZMS card type.
	 */
	protected CSSATMTRKCardTR(CSSActiveUpdateData update, int cardType,
			String objectType) throws CSSException {
		super(update, cardType, objectType);
	}

	/**
	 * This method creates a new card object.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the card (the card's
	 *            shelf).
	 * 
	 * @return an object containing the card information.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2,
				"CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
		return getCardData(parentHandle);
	}

	/**
	 * This method gets the OID/Oc type string that corresponds to the card that
	 * has been added. Atm physical ports are created as artifacts of card
	 * creation, so this method changes the object type to <Card Type>_Card. So
	 * an insert on an OC3 shelf slot, would create a OC3Poly_Card record.
	 * 
	 * @param tokens
	 *            identifies instance ids of the object being updated.
	 * @return a string that identifies the object type of the card that is
	 *         inserted.
	 */
	protected String getObjectType(StringTokenizer tokens) throws CSSException {
		// The base call is kept for its side effects on the parsed instance ids; its returned type
		// is discarded and replaced by the concrete card type string.
		super.getObjectType(tokens);

		// Ports are created along with the card, so the object type becomes the card record type,
		// for example an OC3 slot yields OC3Poly_Card.
		objectType = getCardTypeStr();

		Debug.trace("ConfigSyncService", 3,
				"CSS--- updated object is " + objectType);

		return objectType;
	}

	/**
	 * This method gets the data object for the card that is added. It uses the
	 * shelf handle to create the card handle.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the card.
	 * 
	 * @return an object containing the card information, or null if the card
	 *         type is not handled.
	 */
	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;

		// getCardType is evaluated again here rather than cached, so a matching SONET record also
		// refreshes oc3InterfaceType before the OC3 branch reads it.
		int type = getCardType();
		// A type other than 7, 12 or 13 leaves cardData null, and createData passes that null on
		// to its caller.
		switch (type) {
		case 7:
			T3Atm4PortPolyCardHandle t3CardHandle = new T3Atm4PortPolyCardHandle(
					(ShelfHandle) parentHandle, groupId, slot);
			cardData = new CST3Atm4PortPolyCardData(t3CardHandle);
			((CSCardData) cardData).setCardInterfaceType(7);
			((CSCardData) cardData).setCardDorvovanType(7);
			break;
		case 12:
			E3Atm4PortPolyCardHandle e3CardHandle = new E3Atm4PortPolyCardHandle(
					(ShelfHandle) parentHandle, groupId, slot);
			cardData = new CSE3Atm4PortPolyCardData(e3CardHandle);
			((CSCardData) cardData).setCardInterfaceType(12);
			((CSCardData) cardData).setCardDorvovanType(12);
			break;
		case 13:
			cardData = getOC3CardData(parentHandle);
			break;
		}

		return cardData;
	}

	/**
	 * This method creates the data object corresponding to an OC3 card type
	 * that has been added. Based on interface type, it gets the card data
	 * object.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the card (the card's
	 *            shelf).
	 * 
	 * @return an object containing the card information.
	 */
	private CSCardData getOC3CardData(BaseHandle parentHandle) {
		CSCardData cardData = null;

		// oc3InterfaceType is 14 only after setOC3CardInterfaceType saw line type 4; any other
		// value builds the poly card.
		if (oc3InterfaceType == 14) {
			OC3MultiModeCardHandle oc3MultiModeCardHandle = new OC3MultiModeCardHandle(
					(ShelfHandle) parentHandle, groupId, slot);
			cardData = new CSOC3MultiModeCardData(oc3MultiModeCardHandle);
			cardData
					.setCardInterfaceType(14);
		} else {
			OC3PolyCardHandle oc3PolyCardHandle = new OC3PolyCardHandle(
					(ShelfHandle) parentHandle, groupId, slot);
			cardData = new CSOC3PolyCardData(oc3PolyCardHandle);
			cardData
					.setCardInterfaceType(13);
		}
		// Both OC3 variants keep Dorvovan type 13, and only the interface type tells them apart.
		cardData.setCardDorvovanType(13);

		return cardData;
	}

	/**
	 * This method overrides the base class. It gets the interface type for the
	 * card that is inserted. This allows for more than one supported card type
	 * to be specified within the recordData list of records to the same slot.
	 */
	protected int getCardType() throws CSSException {

		// SONET records take priority: once one matches this shelf and slot, the DS3 records are
		// not consulted.
		boolean found = false;
		// With no SONET or DS3 record on this shelf and slot, the card is treated as OC3 (13).
		int type = 13;
		Vector sonetRecords = update.getUpdateFileData().getUpdatedRecords(
				"SONET_Profile");
		if (sonetRecords != null && sonetRecords.size() > 0) {
			// Only the first SONET record matching shelf and slot sets the OC3 interface type,
			// because the loop breaks after it.
			for (int i = 0; i < sonetRecords.size(); i++) {
				CSSUpdatedRecordData sonetRecord = (CSSUpdatedRecordData) sonetRecords
						.elementAt(i);
				if (recordData.getShelf().equals(sonetRecord.getShelf())
						&& recordData.getSlot().equals(sonetRecord.getSlot())) {
					type = 13;
					setOC3CardInterfaceType(sonetRecord);
					found = true;
					break;
				}
			}
		}

		if (!found) {
			Vector ds3Records = update.getUpdateFileData().getUpdatedRecords(
					"Ds3_Profile");
			if (ds3Records != null && ds3Records.size() > 0) {
				// There is no break here, so when several DS3 records match the same shelf and
				// slot, the last one decides the type.
				for (int i = 0; i < ds3Records.size(); i++) {
					CSSUpdatedRecordData ds3Record = (CSSUpdatedRecordData) ds3Records
							.elementAt(i);
					if (recordData.getShelf().equals(ds3Record.getShelf())
							&& recordData.getSlot().equals(ds3Record.getSlot())) {
						type = CSSDs3PhysicalTR.getDs3InterfaceType(ds3Record,
								update, cardType);
					}
				}

			}
		}

		return type;
	}

	/**
	 * This method gets the interface type of the OC3 card in the case of
	 * multiple Sonet_Profile records in the file.
	 * 
	 * @param record
	 *            identifies the sonet record to extract info from.
	 */
	private void setOC3CardInterfaceType(CSSUpdatedRecordData record)
			throws CSSException {

		String lineTypeStr = record
				.getAttributeValue("sonetMediumLineType");
		if (lineTypeStr == null) {
			throw new CSSException("CSS_LINE_TYPE_ATTR_NOT_FOUND");
		}

		// A non-numeric line type value makes parseInt throw NumberFormatException, not
		// CSSException.
		int lineType = Integer.parseInt(lineTypeStr);
		// oc3InterfaceType is only ever raised to 14 here and never reset to 13 on this instance.
		if (lineType == 4) {
			oc3InterfaceType = 14;
		}
	}

	/**
	 * This method gets the type of card as a string.
	 * 
	 * @return a string identifying the card type.
	 */
	protected String getCardTypeStr() throws CSSException {

		String typeStr = null;
		int type = getCardType();
		switch (type) {
		case 7:
			typeStr = "T3Atm4PortPoly_Card";
			break;
		case 12:
			typeStr = "E3Atm4PortPoly_Card";
			break;
		case 13:
			if (oc3InterfaceType == 14) {
				typeStr = "OC3MultiMode_Card";
			} else {
				typeStr = "OC3Poly_Card";
			}
			break;
		default:
			// Reaching this means a DS3 record produced a type other than 7 or 12, so the object
			// type cannot be named.
			throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}

		return typeStr;
	}

	/**
	 * Defaults to the poly OC3 interface type 13 until a SONET record with line type 4 changes it.
	 */
	protected int oc3InterfaceType = 13;
}
