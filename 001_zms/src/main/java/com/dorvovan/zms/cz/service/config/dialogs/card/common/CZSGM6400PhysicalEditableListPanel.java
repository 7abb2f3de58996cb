/*
 * Builds an editable table of the physical ports of the selected GM6400 card, with one row per
 * port and one column per attribute; the card's type string decides which columns exist.
 * createAttributes builds the column templates, each tagged with an access code: 1 for the port
 * id, 2 for values refreshed from the performance service, 3 for the rest. addRowsToTable adds the
 * context's child objects to baseObjects, gives each row its own copy of every column, fills it
 * from the object's data, and sends a request to the performance service for the row's access-2
 * values. Replies arrive in update, which writes them into the row at port id minus one.
 * getRowForData, handleNewData and objectDeleted map data to rows by the same rule.
 * configuredDataTable holds every object whose id is not "0", keyed by that id string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400PortHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEditableListConfigPanel;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;

public class CZSGM6400PhysicalEditableListPanel extends CZEditableListConfigPanel implements CZSServiceResponseListener
{
	/**
	 * Child objects of the context's first object, captured at construction; addRowsToTable
	 * appends them to baseObjects before building rows, so they get rows alongside the objects the
	 * base panel already holds.
	 */
	Vector        newBaseObjects;

	//--------------------------------------------------------------------------------
	public CZSGM6400PhysicalEditableListPanel(final CZFWContext context, final CZFWPanelContainer container, final int dialogType)
	{
		// The first argument is the type of the parent of the first selected object, so at least
		// one selection with a parent must exist when the panel is built. The two string
		// arguments, the dialog type and the "GM6400_Port" type name go to the base panel
		// unchanged.
		super(context.getSelection(0).getParent().getType(), "com.dorvovan.zms.cz.service.config.", "properties.gigaMux", dialogType, "GM6400_Port", context,
				container);

		// Reads the children once, here; objects added to the context later are not picked up by
		// this field.
		newBaseObjects = context.getFirst().getChildren();
	}

	//--------------------------------------------------------------------------------
	@Override
	@SuppressWarnings("unchecked")
	protected Vector createAttributes()
	{
		// Columns are chosen by exact, case-sensitive comparison of this type string with the
		// literals below. A type that matches no branch gets an empty attribute vector, and so a
		// table with no columns.
		final String cardType = getContext().getSelection(0).getHandle().getTypeAsString();
		// Order of insertion into attrs is column order: the port id always goes first when a
		// branch adds it, and setColumnSizes narrows column 0 on that basis.
		Vector attrs = new Vector();
		// One map is reused for every combo list below; a block clears it before refilling
		// wherever an earlier list could have left entries in it.
		HashMap hmap = new HashMap();

		// Gmroadm ports get a port id, a channel list, a switch state, a configured attenuation or
		// power value that depends on the parent's power mode, the actual power, and the primary
		// and secondary states.
		if(cardType.equals("GM6400Gmroadm_Card")) {
			// Port id column: a numeric field with width argument 4 and access code 1, the code
			// used for the identifying column in every branch.
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4), getPanelName(), getString("PortId"),
					1));

			// Channel list keys run 1 to 96 with one label each. Key 56 is put last, but order of
			// puts has no effect on a HashMap's contents, so it ends up in the same map as the
			// others.
			hmap.clear();
			hmap.put(new Integer(1),getString("ITU_20"));
			hmap.put(new Integer(2),getString("ITU_21"));
			hmap.put(new Integer(3),getString("ITU_22"));
			hmap.put(new Integer(4),getString("ITU_23"));
			hmap.put(new Integer(5),getString("ITU_24"));
			hmap.put(new Integer(6),getString("ITU_25"));
			hmap.put(new Integer(7),getString("ITU_26"));
			hmap.put(new Integer(8),getString("ITU_27"));
			hmap.put(new Integer(9),getString("ITU_28"));
			hmap.put(new Integer(10),getString("ITU_29"));
			hmap.put(new Integer(11),getString("ITU_30"));
			hmap.put(new Integer(12),getString("ITU_31"));
			hmap.put(new Integer(13),getString("ITU_32"));
			hmap.put(new Integer(14),getString("ITU_33"));
			hmap.put(new Integer(15),getString("ITU_34"));
			hmap.put(new Integer(16),getString("ITU_35"));
			hmap.put(new Integer(17),getString("ITU_36"));
			hmap.put(new Integer(18),getString("ITU_37"));
			hmap.put(new Integer(19),getString("ITU_38"));
			hmap.put(new Integer(20),getString("ITU_39"));
			hmap.put(new Integer(21),getString("ITU_40"));
			hmap.put(new Integer(22),getString("ITU_41"));
			hmap.put(new Integer(23),getString("ITU_42"));
			hmap.put(new Integer(24),getString("ITU_43"));
			hmap.put(new Integer(25),getString("ITU_44"));
			hmap.put(new Integer(26),getString("ITU_45"));
			hmap.put(new Integer(27),getString("ITU_46"));
			hmap.put(new Integer(28),getString("ITU_47"));
			hmap.put(new Integer(29),getString("ITU_48"));
			hmap.put(new Integer(30),getString("ITU_49"));
			hmap.put(new Integer(31),getString("ITU_50"));
			hmap.put(new Integer(32),getString("ITU_51"));
			hmap.put(new Integer(33),getString("ITU_52"));
			hmap.put(new Integer(34),getString("ITU_53"));
			hmap.put(new Integer(35),getString("ITU_54"));
			hmap.put(new Integer(36),getString("ITU_55"));
			hmap.put(new Integer(37),getString("ITU_56"));
			hmap.put(new Integer(38),getString("ITU_57"));
			hmap.put(new Integer(39),getString("ITU_58"));
			hmap.put(new Integer(40),getString("ITU_59"));
			hmap.put(new Integer(41),getString("COPPER"));
			hmap.put(new Integer(42),getString("CW_1270"));
			hmap.put(new Integer(43),getString("CW_1290"));
			hmap.put(new Integer(44),getString("CW_1310"));
			hmap.put(new Integer(45),getString("CW_1470"));
			hmap.put(new Integer(46),getString("CW_1490"));
			hmap.put(new Integer(47),getString("CW_1510"));
			hmap.put(new Integer(48),getString("CW_1530"));
			hmap.put(new Integer(49),getString("CW_1550"));
			hmap.put(new Integer(50),getString("CW_1570"));
			hmap.put(new Integer(51),getString("CW_1590"));
			hmap.put(new Integer(52),getString("CW_1610"));
			hmap.put(new Integer(53),getString("CW_850"));
			hmap.put(new Integer(54),getString("CW_RF"));
			hmap.put(new Integer(55),getString("NOT_SET"));
			hmap.put(new Integer(57),getString("ITU_19P5"));
			hmap.put(new Integer(58),getString("ITU_20P5"));
			hmap.put(new Integer(59),getString("ITU_21P5"));
			hmap.put(new Integer(60),getString("ITU_22P5"));
			hmap.put(new Integer(61),getString("ITU_23P5"));
			hmap.put(new Integer(62),getString("ITU_24P5"));
			hmap.put(new Integer(63),getString("ITU_25P5"));
			hmap.put(new Integer(64),getString("ITU_26P5"));
			hmap.put(new Integer(65),getString("ITU_27P5"));
			hmap.put(new Integer(66),getString("ITU_28P5"));
			hmap.put(new Integer(67),getString("ITU_29P5"));
			hmap.put(new Integer(68),getString("ITU_30P5"));
			hmap.put(new Integer(69),getString("ITU_31P5"));
			hmap.put(new Integer(70),getString("ITU_32P5"));
			hmap.put(new Integer(71),getString("ITU_33P5"));
			hmap.put(new Integer(72),getString("ITU_34P5"));
			hmap.put(new Integer(73),getString("ITU_35P5"));
			hmap.put(new Integer(74),getString("ITU_36P5"));
			hmap.put(new Integer(75),getString("ITU_37P5"));
			hmap.put(new Integer(76),getString("ITU_38P5"));
			hmap.put(new Integer(77),getString("ITU_39P5"));
			hmap.put(new Integer(78),getString("ITU_40P5"));
			hmap.put(new Integer(79),getString("ITU_41P5"));
			hmap.put(new Integer(80),getString("ITU_42P5"));
			hmap.put(new Integer(81),getString("ITU_43P5"));
			hmap.put(new Integer(82),getString("ITU_44P5"));
			hmap.put(new Integer(83),getString("ITU_45P5"));
			hmap.put(new Integer(84),getString("ITU_46P5"));
			hmap.put(new Integer(85),getString("ITU_47P5"));
			hmap.put(new Integer(86),getString("ITU_48P5"));
			hmap.put(new Integer(87),getString("ITU_49P5"));
			hmap.put(new Integer(88),getString("ITU_50P5"));
			hmap.put(new Integer(89),getString("ITU_51P5"));
			hmap.put(new Integer(90),getString("ITU_52P5"));
			hmap.put(new Integer(91),getString("ITU_53P5"));
			hmap.put(new Integer(92),getString("ITU_54P5"));
			hmap.put(new Integer(93),getString("ITU_55P5"));
			hmap.put(new Integer(94),getString("ITU_56P5"));
			hmap.put(new Integer(95),getString("ITU_57P5"));
			hmap.put(new Integer(96),getString("ITU_58P5"));
			hmap.put(new Integer(56),getString("UNKNOWN"));
			// The finished map backs a combo box; facItuNum is given access code 2 here, so on
			// this card type it is part of the data requested from the performance service and
			// refreshed by updateRowAttrs.
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facItuNum"), cb, getPanelName(), getString("ItuNum"),
					2);
			attrs.add(cba);

			// Switch state list has six keys, 1 to 6, and its column takes access code 3, so it is
			// not part of the performance request.
			hmap.clear();
			hmap.put(new Integer(1), getString("Add"));
			hmap.put(new Integer(2), getString("Off"));
			hmap.put(new Integer(3), getString("ProActive"));
			hmap.put(new Integer(4), getString("PropAll"));
			hmap.put(new Integer(5), getString("PropValue"));
			hmap.put(new Integer(6), getString("Thru"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSwitchState"), cb, getPanelName(), getString("FacSwitchState"),
					3);
			attrs.add(cba);

			// Reads powerMode from the parent object's data and parses it; a missing or
			// non-numeric value makes Integer.parseInt throw NumberFormatException, and
			// createAttributes then fails before any column is returned.
			final int powerMode = Integer.parseInt(getContext().getParentObject().getData().getAttrValue("powerMode"));
			CZFWTextField tf;
			CZFWTextAttribute tfa;

			// A power mode of exactly 1 yields the facCfgAtten column; every other value,
			// including 0 and negatives, yields facCfgPower. Only one of the two columns exists,
			// always in the same column position.
			if(powerMode == 1) {
				tf = new CZFWTextField(10, 15);
				tfa = new CZFWTextAttribute(new ZString("facCfgAtten"), tf,
						getPanelName(), getString("FacCfgAtten"), 3);
				attrs.add(tfa);
			} else {
				tf = new CZFWTextField(10, 15);
				tfa = new CZFWTextAttribute(new ZString("facCfgPower"), tf,
						getPanelName(), getString("FacCfgPower"), 3);
				attrs.add(tfa);
			}

			// facActualPower uses access code 2, so its value comes from the performance service
			// reply and updateRowAttrs sets it as text in the row.
			tf = new CZFWTextField(10, 15);
			tfa = new CZFWTextAttribute(new ZString("facActualPower"), tf,
					getPanelName(), getString("FacCurrentPower"), 2);
			attrs.add(tfa);

			// Primary state keys 0 to 9; key 0 is included here, unlike the secondary state list
			// that starts at 1.
			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			// Secondary state keys 1 to 16. The same list recurs in the other branches, always
			// with access code 2, so the secondary state is refreshed from the performance service
			// on every card type that has it.
			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmcr10g_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4), getPanelName(), getString("PortId"),
					1));
			// The numeric arguments passed to CZFWTextField are only handed to its constructor;
			// every facOpr0, facSdTh and facSfTh column in this file uses the pair 5, 3 except the
			// Gmmr2g5 facOpr0 column, which uses 10, 15.
			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			tf = new CZFWTextField(5, 3);
			tfa = new CZFWTextAttribute(new ZString("facSdTh"), tf,
					getPanelName(), getString("FacSdth"), 3);
			attrs.add(tfa);

			tf = new CZFWTextField(5, 3);
			tfa = new CZFWTextAttribute(new ZString("facSfTh"), tf,
					getPanelName(), getString("FacSfth"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmcrf10g_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4), getPanelName(), getString("PortId"),
					1));

			// This switch state list is filled but cleared again at the next clear before any
			// combo box is built from it, so no column in this branch uses it.
			hmap.clear();
			hmap.put(new Integer(1), getString("Add"));
			hmap.put(new Integer(2), getString("Off"));
			hmap.put(new Integer(3), getString("ProActive"));
			hmap.put(new Integer(4), getString("PropAll"));
			hmap.put(new Integer(5), getString("PropValue"));
			hmap.put(new Integer(6), getString("Thru"));

			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			tf = new CZFWTextField(5, 3);
			tfa = new CZFWTextAttribute(new ZString("facSdTh"), tf,
					getPanelName(), getString("FacSdth"), 3);
			attrs.add(tfa);

			tf = new CZFWTextField(5, 3);
			tfa = new CZFWTextAttribute(new ZString("facSfTh"), tf,
					getPanelName(), getString("FacSfth"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmcr10gl_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));

			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmcrf10gl_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));

			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmfti_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmmd100_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmbp_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmad100_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmeb_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmer_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmrb_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));
		} else if(cardType.equals("GM6400Gmmr2g5_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));

			CZFWTextField tf = new CZFWTextField(10, 15);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			// Numeric text fields are paired with ZInteger types, while the plain text fields
			// above carry ZString types.
			CZFWNumericTextField ntf = new CZFWNumericTextField(10, 15);
			tfa = new CZFWTextAttribute(new ZInteger("facSfpBitRate"), ntf,
					getPanelName(), getString("FacSfpBitRate"), 3);
			attrs.add(tfa);

			ntf = new CZFWNumericTextField(10, 15);
			tfa = new CZFWTextAttribute(new ZInteger("facSfpWavelength"), ntf,
					getPanelName(), getString("FacSfpWavelength"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			// Loopback state list: keys 1 and 2. Unlike the loopback columns of Gmsmx2g5,
			// Gm10ge10g and Gm4ge2g5, this one does not get the add flag set on its display mode.
			hmap.clear();
			hmap.put(new Integer(1), getString("Enabled"));
			hmap.put(new Integer(2), getString("Disabled"));			
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmsmx2g5_Card")) {
			attrs.add(new CZFWTextAttribute(new ZInteger("ifTypePortId"), new CZFWNumericTextField(4),
					getPanelName(), getString("PortId"), 1));

			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Enabled"));
			hmap.put(new Integer(2), getString("Disabled"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"),
					3);
			// Sets the add flag on this column's display mode before the column is stored; the
			// flag is carried into every row through the per-row clones made in addRowsToTable.
			cba.getDisplayMode().setAdd(true);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));

			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmmr4_Card")) {
			
			hmap.clear();
			hmap.put(new Integer(1), getString("A1"));
			hmap.put(new Integer(2), getString("A2"));
			hmap.put(new Integer(3), getString("A3"));
			hmap.put(new Integer(4), getString("A4"));
			hmap.put(new Integer(5), getString("B1"));
			hmap.put(new Integer(6), getString("B2"));
			hmap.put(new Integer(7), getString("B3"));
			hmap.put(new Integer(8), getString("B4"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("ifTypePortId"), cb, getPanelName(), getString("PortId"),
					1);
			attrs.add(cba);

			// Laser control keys here are 0, 1, 2; the Gm10ge10g branch uses a different laser
			// control list with keys 1 to 4 under the same attribute name.
			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("OFF"));
			hmap.put(new Integer(2), getString("ON"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLaserControl"), cb, getPanelName(), getString("FacLaserControl"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Backup"));
			hmap.put(new Integer(2), getString("Loopback"));
			hmap.put(new Integer(3), getString("NotAssigned"));
			hmap.put(new Integer(4), getString("PassThru"));
			hmap.put(new Integer(5), getString("Protection"));
			hmap.put(new Integer(6), getString("Working"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facPortMode"), cb, getPanelName(), getString("FacPortMode"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("FC"));
			hmap.put(new Integer(2), getString("R2"));
			hmap.put(new Integer(3), getString("FC_X2"));
			hmap.put(new Integer(4), getString("GIGE_X2"));
			hmap.put(new Integer(5), getString("FC_X4"));
			hmap.put(new Integer(6), getString("Disabled"));
			hmap.put(new Integer(7), getString("GIGE"));
			hmap.put(new Integer(8), getString("OC_12"));
			hmap.put(new Integer(9), getString("OC_3"));
			hmap.put(new Integer(10), getString("OC_48"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facRate"), cb, getPanelName(), getString("Rate"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Disabled"));
			hmap.put(new Integer(2), getString("Enabled"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facApsd"), cb, getPanelName(), getString("Apsd"),
					3);
			attrs.add(cba);
			
			// facConnectTo reuses the same eight keys as the port id combo, but it is built from a
			// fresh combo box and map contents.
			hmap.clear();
			hmap.put(new Integer(1), getString("A1"));
			hmap.put(new Integer(2), getString("A2"));
			hmap.put(new Integer(3), getString("A3"));
			hmap.put(new Integer(4), getString("A4"));
			hmap.put(new Integer(5), getString("B1"));
			hmap.put(new Integer(6), getString("B2"));
			hmap.put(new Integer(7), getString("B3"));
			hmap.put(new Integer(8), getString("B4"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facConnectTo"), cb, getPanelName(), getString("FacConnectTo"),
					3);
			attrs.add(cba);
			
			// The channel list matches the Gmroadm one, but its column takes access code 3 here,
			// so on this card type it is not requested from the performance service.
			hmap.clear();
			hmap.put(new Integer(1), getString("ITU_20"));
			hmap.put(new Integer(2), getString("ITU_21"));
			hmap.put(new Integer(3), getString("ITU_22"));
			hmap.put(new Integer(4), getString("ITU_23"));
			hmap.put(new Integer(5), getString("ITU_24"));
			hmap.put(new Integer(6), getString("ITU_25"));
			hmap.put(new Integer(7), getString("ITU_26"));
			hmap.put(new Integer(8), getString("ITU_27"));
			hmap.put(new Integer(9), getString("ITU_28"));
			hmap.put(new Integer(10), getString("ITU_29"));
			hmap.put(new Integer(11), getString("ITU_30"));
			hmap.put(new Integer(12), getString("ITU_31"));
			hmap.put(new Integer(13), getString("ITU_32"));
			hmap.put(new Integer(14), getString("ITU_33"));
			hmap.put(new Integer(15), getString("ITU_34"));
			hmap.put(new Integer(16), getString("ITU_35"));
			hmap.put(new Integer(17), getString("ITU_36"));
			hmap.put(new Integer(18), getString("ITU_37"));
			hmap.put(new Integer(19), getString("ITU_38"));
			hmap.put(new Integer(20), getString("ITU_39"));
			hmap.put(new Integer(21), getString("ITU_40"));
			hmap.put(new Integer(22), getString("ITU_41"));
			hmap.put(new Integer(23), getString("ITU_42"));
			hmap.put(new Integer(24), getString("ITU_43"));
			hmap.put(new Integer(25), getString("ITU_44"));
			hmap.put(new Integer(26), getString("ITU_45"));
			hmap.put(new Integer(27), getString("ITU_46"));
			hmap.put(new Integer(28), getString("ITU_47"));
			hmap.put(new Integer(29), getString("ITU_48"));
			hmap.put(new Integer(30), getString("ITU_49"));
			hmap.put(new Integer(31), getString("ITU_50"));
			hmap.put(new Integer(32), getString("ITU_51"));
			hmap.put(new Integer(33), getString("ITU_52"));
			hmap.put(new Integer(34), getString("ITU_53"));
			hmap.put(new Integer(35), getString("ITU_54"));
			hmap.put(new Integer(36), getString("ITU_55"));
			hmap.put(new Integer(37), getString("ITU_56"));
			hmap.put(new Integer(38), getString("ITU_57"));
			hmap.put(new Integer(39), getString("ITU_58"));
			hmap.put(new Integer(40), getString("ITU_59"));
			hmap.put(new Integer(41), getString("COPPER"));
			hmap.put(new Integer(42), getString("CW_1270"));
			hmap.put(new Integer(43), getString("CW_1290"));
			hmap.put(new Integer(44), getString("CW_1310"));
			hmap.put(new Integer(45), getString("CW_1470"));
			hmap.put(new Integer(46), getString("CW_1490"));
			hmap.put(new Integer(47), getString("CW_1510"));
			hmap.put(new Integer(48), getString("CW_1530"));
			hmap.put(new Integer(49), getString("CW_1550"));
			hmap.put(new Integer(50), getString("CW_1570"));
			hmap.put(new Integer(51), getString("CW_1590"));
			hmap.put(new Integer(52), getString("CW_1610"));
			hmap.put(new Integer(53), getString("CW_850"));
			hmap.put(new Integer(54), getString("CW_RF"));
			hmap.put(new Integer(55), getString("NOT_SET"));
			hmap.put(new Integer(57), getString("ITU_19P5"));
			hmap.put(new Integer(58), getString("ITU_20P5"));
			hmap.put(new Integer(59), getString("ITU_21P5"));
			hmap.put(new Integer(60), getString("ITU_22P5"));
			hmap.put(new Integer(61), getString("ITU_23P5"));
			hmap.put(new Integer(62), getString("ITU_24P5"));
			hmap.put(new Integer(63), getString("ITU_25P5"));
			hmap.put(new Integer(64), getString("ITU_26P5"));
			hmap.put(new Integer(65), getString("ITU_27P5"));
			hmap.put(new Integer(66), getString("ITU_28P5"));
			hmap.put(new Integer(67), getString("ITU_29P5"));
			hmap.put(new Integer(68), getString("ITU_30P5"));
			hmap.put(new Integer(69), getString("ITU_31P5"));
			hmap.put(new Integer(70), getString("ITU_32P5"));
			hmap.put(new Integer(71), getString("ITU_33P5"));
			hmap.put(new Integer(72), getString("ITU_34P5"));
			hmap.put(new Integer(73), getString("ITU_35P5"));
			hmap.put(new Integer(74), getString("ITU_36P5"));
			hmap.put(new Integer(75), getString("ITU_37P5"));
			hmap.put(new Integer(76), getString("ITU_38P5"));
			hmap.put(new Integer(77), getString("ITU_39P5"));
			hmap.put(new Integer(78), getString("ITU_40P5"));
			hmap.put(new Integer(79), getString("ITU_41P5"));
			hmap.put(new Integer(80), getString("ITU_42P5"));
			hmap.put(new Integer(81), getString("ITU_43P5"));
			hmap.put(new Integer(82), getString("ITU_44P5"));
			hmap.put(new Integer(83), getString("ITU_45P5"));
			hmap.put(new Integer(84), getString("ITU_46P5"));
			hmap.put(new Integer(85), getString("ITU_47P5"));
			hmap.put(new Integer(86), getString("ITU_48P5"));
			hmap.put(new Integer(87), getString("ITU_49P5"));
			hmap.put(new Integer(88), getString("ITU_50P5"));
			hmap.put(new Integer(89), getString("ITU_51P5"));
			hmap.put(new Integer(90), getString("ITU_52P5"));
			hmap.put(new Integer(91), getString("ITU_53P5"));
			hmap.put(new Integer(92), getString("ITU_54P5"));
			hmap.put(new Integer(93), getString("ITU_55P5"));
			hmap.put(new Integer(94), getString("ITU_56P5"));
			hmap.put(new Integer(95), getString("ITU_57P5"));
			hmap.put(new Integer(96), getString("ITU_58P5"));
			hmap.put(new Integer(56), getString("UNKNOWN"));
			cb = new CZFWComboBox(hmap);			
			cba = new CZFWComboBoxAttribute( new ZInteger("facItuNum"), cb, getPanelName(), getString("ItuNum"),
					3);
			attrs.add(cba);						
			
			CZFWTextField tf = new CZFWTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
					getPanelName(), getString("FacOpr0"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gmdpm_Card")) {						
			hmap.clear();
			hmap.put(new Integer(1), getString("W"));
			hmap.put(new Integer(2), getString("P"));
			CZFWComboBox cb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("ifTypePortId"), cb, getPanelName(), getString("PortId"),
					1);
			attrs.add(cba);

			// Two access-3 threshold columns follow, both text fields holding ZString values.
			CZFWTextField tf = new CZFWTextField(10, 15);
			CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOprLossTh"), tf,
					getPanelName(), getString("FacOprLossTh"), 3);
			attrs.add(tfa);

			tf = new CZFWTextField(10, 15);
			tfa = new CZFWTextAttribute(new ZString("facOprLowTh"), tf,
					getPanelName(), getString("FacOprLowTh"), 3);
			attrs.add(tfa);

			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);

			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gm10ge10g_Card")) {
			CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute( new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"),
					1);
			attrs.add(tfa);			
			
			// The shared map has not been used yet on this path, because only one branch runs per
			// call, so it is empty here even without a clear.
			hmap.put(new Integer(1), getString("Off"));
			hmap.put(new Integer(2), getString("On"));
			CZFWComboBox cb = new CZFWComboBox(hmap);			
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facAutoNegotiate"), cb, getPanelName(), getString("FacAutoNegotiate"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Enabled"));
			hmap.put(new Integer(2), getString("Disabled"));						
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facFlowControl"), cb, getPanelName(), getString("FacFlowControl"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Apsd"));
			hmap.put(new Integer(2), getString("FarEndAlsd"));
			hmap.put(new Integer(3), getString("ForcedOff"));
			hmap.put(new Integer(4), getString("ForcedOn"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLaserControl"), cb, getPanelName(), getString("FacLaserControl"),
					3);
			attrs.add(cba);
			
			// Frame error rate keys start at 7 and run to 12; there are no keys 1 to 6 in this
			// list.
			hmap.clear();
			hmap.put(new Integer(7), getString("Exp_7"));
			hmap.put(new Integer(8), getString("Exp_8"));
			hmap.put(new Integer(9), getString("Exp_9"));
			hmap.put(new Integer(10), getString("Exp_10"));
			hmap.put(new Integer(11), getString("Exp_11"));
			hmap.put(new Integer(12), getString("Exp_12"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facFrameErrRateThreshold"), cb, getPanelName(), getString("FacFrameErrRateTh"),
					3);
			attrs.add(cba);
			
			ntf = new CZFWNumericTextField(5, 5);
			tfa = new CZFWTextAttribute( new ZInteger("facMaxFrameSize"), ntf, getPanelName(), getString("FacMaxFrameSize"),
					3);
			attrs.add(tfa);
			
			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);
		
			hmap.clear();
			hmap.put(new Integer(1), getString("Enabled"));
			hmap.put(new Integer(2), getString("Disabled"));			
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"),
					3);
			cba.getDisplayMode().setAdd(true);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));
			cb = new CZFWComboBox(hmap);
			// The secondary state here is stored under the name secondaryState, not
			// facSecondaryState, so the value updateRowAttrs looks up in a reply, and the value
			// addRowsToTable takes from object data, both use this name.
			cba = new CZFWComboBoxAttribute( new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		} else if(cardType.equals("GM6400Gm4ge2g5_Card")) {
			CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
			CZFWTextAttribute tfa = new CZFWTextAttribute( new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"),
					1);
			attrs.add(tfa);			
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Off"));
			hmap.put(new Integer(2), getString("On"));
			CZFWComboBox cb = new CZFWComboBox(hmap);			
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("facAutoNegotiate"), cb, getPanelName(), getString("FacAutoNegotiate"),
					3);
			attrs.add(cba);
			
			ntf = new CZFWNumericTextField(5, 3);
			tfa = new CZFWTextAttribute( new ZInteger("facMaxFrameSize"), ntf, getPanelName(), getString("FacMaxFrameSize"),
					3);
			attrs.add(tfa);
			
			// Bandwidth keys 1 to 8 each map to one label; the attribute name facFacMaxBandwidth
			// is used as written.
			hmap.clear();
			hmap.put(new Integer(1), getString("M0"));
			hmap.put(new Integer(2), getString("M1050"));
			hmap.put(new Integer(3), getString("M150"));
			hmap.put(new Integer(4), getString("M300"));
			hmap.put(new Integer(5), getString("M450"));
			hmap.put(new Integer(6), getString("M600"));
			hmap.put(new Integer(7), getString("M750"));
			hmap.put(new Integer(8), getString("M900"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facFacMaxBandwidth"), cb, getPanelName(), getString("FacMaxBandwidth"),
					3);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Off"));
			hmap.put(new Integer(2), getString("On"));			
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facFarEndAlsd"), cb, getPanelName(), getString("FacFarEndAlsd"),
					3);
			attrs.add(cba);

			
			hmap.clear();
			hmap.put(new Integer(0), getString("NA"));
			hmap.put(new Integer(1), getString("IS"));
			hmap.put(new Integer(2), getString("ISANR"));
			hmap.put(new Integer(3), getString("ISNR"));
			hmap.put(new Integer(4), getString("OOS"));
			hmap.put(new Integer(5), getString("OOSAU"));
			hmap.put(new Integer(6), getString("OOSAUMA"));
			hmap.put(new Integer(7), getString("OOSMA"));
			hmap.put(new Integer(8), getString("OOSMAANR"));
			hmap.put(new Integer(9), getString("UAS"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"),
					3);
			attrs.add(cba);
		
			hmap.clear();
			hmap.put(new Integer(1), getString("Enabled"));
			hmap.put(new Integer(2), getString("Disabled"));			
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"),
					3);
			cba.getDisplayMode().setAdd(true);
			attrs.add(cba);
			
			hmap.clear();
			hmap.put(new Integer(1), getString("Act"));
			hmap.put(new Integer(2), getString("Busy"));
			hmap.put(new Integer(3), getString("Dsbld"));
			hmap.put(new Integer(4), getString("Flt"));
			hmap.put(new Integer(5), getString("Frcd"));
			hmap.put(new Integer(6), getString("Idle"));
			hmap.put(new Integer(7), getString("Lpbk"));
			hmap.put(new Integer(8), getString("Mea"));
			hmap.put(new Integer(9), getString("Nil"));
			hmap.put(new Integer(10), getString("Pwr"));
			hmap.put(new Integer(11), getString("Sgwo"));
			hmap.put(new Integer(12), getString("Swtch"));
			hmap.put(new Integer(13), getString("Swto"));
			hmap.put(new Integer(14), getString("Trmt"));
			hmap.put(new Integer(15), getString("Uas"));
			hmap.put(new Integer(16), getString("Ueq"));
			cb = new CZFWComboBox(hmap);
			cba = new CZFWComboBoxAttribute( new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"),
					2);
			attrs.add(cba);
		}
		
		// Returns the template columns; rows never use these objects directly but clones of them,
		// so changing a template after rows exist does not change cells already built.
		return attrs;
	}

	//-------------------------------------------------------------------------------
	@Override
	protected void makeListRequest()
	{
		// Listing does not send a separate list request; it rebuilds the table from the objects
		// held locally, and the device requests are sent per row from inside addRowsToTable.
		addRowsToTable();
	}

	//-------------------------------------------------------------------------------
	protected Vector makeRequestToDevice(final GM6400PortHandle portHandle)
	{
		// Builds the request for one port's access-2 values; the reply comes back asynchronously
		// through update, because this panel is passed as the listener.
		final CZSServiceRequest request = getPerfServerRequest(portHandle);

		// When the card type has no access-2 columns, getPerfServerRequest returns null and null
		// is what is passed here.
		CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);

		// The returned vector is always new and empty; the reply data reaches the table only
		// through update.
		final Vector rsp = new Vector();

		return rsp;
	}

	//-------------------------------------------------------------------------------
	protected BaseData createOperStatusDataObject(final GM6400PortHandle portHandle)
	{
		// The data object pairs the port handle with a map of access-2 attribute types keyed by
		// name, the set of values updateRowAttrs later writes back into the row.
		return new PSData(portHandle,
					getPanelAttributes(2));
	}

	//--------------------------------------------------------------
	public Hashtable getPanelAttributes(final int access)
	{
		// Collects attribute types by name for one access code; the result is empty unless this
		// panel reports itself as the main data object panel.
		final Vector attributes = new Vector();
		CZFWBasePanel panel = null;
		final Hashtable hash = new Hashtable();

		panel = this;
		if(panel.isMainDataObjectPanel()) {
			// getAttributes is the override in this class, so it returns only the template columns
			// whose access code equals the argument, in column order.
			attributes.addAll(panel.getAttributes(access));
		}

		for (int x = 0; x < attributes.size(); x++) {
			final ZAnyType type = ((CZFWBaseAttribute)attributes.elementAt(x)).getType();
			// Keys are attribute names; if two columns shared a name, the later column's type
			// would replace the earlier one in the table.
			hash.put(type.getAttrName(), type);
		}

		return hash;
	}



	//-------------------------------------------------------------------------------
	protected CZSServiceRequest getPerfServerRequest(final GM6400PortHandle portHandle)
	{
		final Vector dataList = new Vector();
		final Vector dataTypes = new Vector();

		// Builds at most one data object per request, for the given port.
		BaseData statusData = null;

		statusData = createOperStatusDataObject(portHandle);

		// The request includes the status data only when its attribute list is not empty; for the
		// card types that have only a port id column the list is empty and the method returns
		// null.
		if(statusData.makeAttrList().size() > 0) {
			dataList.add(statusData);
			dataTypes.add(statusData.getHandle().getTypeAsString());
		}

		final Vector psDataList = baseObjects;
		CZSServiceRequest request = null;

		if(dataList.size() > 0) {
			// The request carries only the data list; the type strings collected alongside it are
			// not passed to the constructor.
			request = new CZSServiceRequest(dataList);
		}

		return request;
	}

	//-------------------------------------------------------------------------------
	public void update(final CZSServiceResponse response)
	{
		// Only the first data item of a reply is read; any further items in the same response are
		// ignored.
		final BaseData data = response.getData(0);
		// The port id is parsed from the handle's id string; a non-numeric id throws
		// NumberFormatException.
		final int portId = Integer.parseInt(data.getHandle().getId().getCurrentValueAsString());
		// For example, a reply for port 3 updates row 2. A reply for port 0 gives row -1, which
		// table.getModel().getValueAt is then asked for.
		updateRowAttrs(portId-1,data);  // Portid should match row
	}

	//--------------------------------------------------------------------------------
	public void updateRowAttrs(final int row, final BaseData data)
	{
		// Walks every column but touches only those with access code 2, the same set that went
		// into the request, so columns the user edits are never overwritten by a reply.
		final int nCols = attributes.size();

		for (int i = 0; i < nCols; ++i) {
			final CZFWBaseAttribute colAttr = (CZFWBaseAttribute)attributes.elementAt(i);

			if (colAttr.getAccess() == 2) {
				// The cell holds the row's own cloned attribute, so setting its component changes
				// this row only.
				final CZFWBaseAttribute cellAttr = ((CZFWBaseAttribute)table.getModel().getValueAt(row, i));

				// Text fields get the reply's value as text; combo boxes select the entry matching
				// the value string; any other component type is left as it was.
				if (cellAttr.getPanelComponent() instanceof CZFWTextField) {
					((CZFWTextField)cellAttr.getPanelComponent()).
						setText(data.getAttrValue(colAttr.getType().getAttrName()));
				} else if (cellAttr.getPanelComponent() instanceof CZFWComboBox) {
					((CZFWComboBox)cellAttr.getPanelComponent()).
						setValueAsSelected(data.getAttrValue(colAttr.getType().getAttrName()));
				}
			}
		}

	}



	//--------------------------------------------------------------------------------
	@Override
	public Vector getAttributes(final int access)
	{
		// Exact match on the access code; a code that no column has gives an empty vector, never
		// null.
		final Vector attrList = new Vector();
		CZFWBaseAttribute attr = null;

		for (int i = 0; i < attributes.size(); i++) {
			attr = (CZFWBaseAttribute)attributes.elementAt(i);

			if(attr.getAccess() == access) {
				attrList.add(attr);
			}
		}
		return attrList;
	}

	//--------------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	protected void addRowsToTable()
	{
		// Existing rows are removed first, so each call rebuilds the whole table rather than
		// adding to it.
		removeTableRows();
		int nCols = attributes.size();
		Hashtable attrList;
		final Vector tableRows = new Vector();
		// Objects start as new; only an object with data and a non-zero id is switched to
		// configured.
		boolean isNewObject = true;
		CZFWBaseAttribute colAttr;

		// objects with an id of "0" have not been configured yet
		baseObjects.addAll(newBaseObjects);
		for (int j = 0; j < baseObjects.size(); ++j) {
			final CZFWBaseObject obj = (CZFWBaseObject) baseObjects.get(j);
			isNewObject = true;
			// An object without data gets an empty attribute map, so every cell in its row keeps
			// the template's default type.
			if(obj.getData() != null) {
				attrList = obj.getData().makeAttrList();
				if (!obj.getHandle().getId().getCurrentValueAsString().equals("0")) {

					// Configured objects are recorded by id string, so a later entry with the same
					// id replaces the earlier one.
					configuredDataTable.put(obj.getHandle().getId().getCurrentValueAsString(), obj.getData());
					isNewObject = false;
				}
			} else {
				attrList = new Hashtable();
			}
			final Vector row = new Vector();

			// The handle must be a GM6400PortHandle; any other handle type makes this cast throw
			// ClassCastException and stops the rebuild partway.
			makeRequestToDevice((GM6400PortHandle)obj.getHandle());  // request perf data

			for (int i = 0; i < nCols; ++i) {
				// Each cell gets its own clone so that rows do not share editor state or values.
				colAttr = (CZFWBaseAttribute)((CZFWBaseAttribute)attributes.get(i)).clone();

				// Columns marked read-create can be edited while an object is new, but become
				// read-only once it has a non-zero id.
				if (colAttr.getAttributeAccess().isReadCreate() && !isNewObject) {
					colAttr.setReadOnly(true);
				}
				row.addElement(colAttr);

				// The template's type is replaced with the object's typed value only when the data
				// has an entry under the same attribute name; otherwise the cell keeps the
				// template type.
				if (attrList.get(colAttr.getType().getAttrName()) != null) {
					colAttr.setType((ZAnyType)attrList.get(colAttr.getType().getAttrName()));
				}

			}
			tableRows.add(row);
		}

		// All rows are added in one call after the loop, so the table stays empty until every row
		// is built.
		table.addRows(tableRows);

		for(int i = 0; i < attributes.size(); i++) {
			// Each column's minimum width is the preferred width of the template's editable
			// component, and its editor is editable only when the template column is not
			// read-only.
			getTableColumnModel().getColumn(i).setMinWidth(((CZFWBaseAttribute)attributes.get(i)).getEditableComponent().getPreferredSize().width);
			getTableColumnModel().getColumn(i).setCellEditor(new CZFWTableAttributeEditor(!((CZFWBaseAttribute)attributes.get(i)).isReadOnly()));
			getTableColumnModel().getColumn(i).setCellRenderer(new CZFWTableCellRenderer());
		}
		// Runs after the generic sizing above, so the cap on column 0 applies last.
		setColumnSizes((DefaultTableColumnModel)table.getColumnModel());
	}

	//--------------------------------------------------------------------------------
	protected void handleNewData(final List list)
	{
		// A null list is ignored; an empty list also changes nothing.
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			final BaseData data = (BaseData)list.get(i);
			// Non-zero ids are recorded as configured before the row lookup, so
			// configuredDataTable is updated even when a new row has to be added.
			if (!data.getHandle().getId().getCurrentValueAsString().equals("0")) {
				configuredDataTable.put(data.getHandle().getId().getCurrentValueAsString(), data);
			}
			// Row is port id minus one, so port 1 updates row 0; a port id of 0 gives -1 and the
			// item is added as a new row instead.
			final int row = getRowForData(data);
			if(row >= 0) {
				updateRow(row, data);
			} else {
				final Vector newDataList = new Vector();
				newDataList.add(data);
				// Passes a one-item list to the list overload of addRowsToTable.
				addRowsToTable(newDataList);
			}
		}
	}

	//--------------------------------------------------------------------------------
	@Override
	public void objectDeleted(final CSEntityData data)
	{
		// The row is found from the port id before the id entry is dropped from
		// configuredDataTable.
		final int row = getRowForData(data);
		// The id entry is removed even when no row matches.
		configuredDataTable.remove(data.getHandle().getId().getCurrentValueAsString());
		if(row >= 0) {
			// deleteRow here clears the row through updateRow with null data rather than taking
			// the row out of the table, so port rows keep their positions.
			deleteRow(row);
		}
	}

	//--------------------------------------------------------------------------------
	@Override
	protected void setColumnSizes(final DefaultTableColumnModel tableColumnModel)
	{
		// Caps only the first column, the port id, at 30 pixels; all other columns keep the widths
		// set in addRowsToTable.
		tableColumnModel.getColumn(0).setMaxWidth(30);  // narrow, id column
	}

	//--------------------------------------------------------------------------------
	@Override
	protected CZBaseConfigDialog instantiateDialog(final int dialogType, final CZFWContext ctxt)
	{
		// This panel supplies no sub-dialog; callers get null.
		return null;
	}

	//--------------------------------------------------------------------------------
	@Override
	protected void deleteRow(final int row)
	{
		updateRow(row, null);
	}

	//--------------------------------------------------------------------------------
	@Override
	protected EntityHandle getParentHandle()
	{
		// Uses the parent handle of the first selection, the same selection whose parent type was
		// passed to the constructor.
		return (EntityHandle)getContext().getSelection(0).getParentHandle();
	}

	//--------------------------------------------------------------------------------
	@Override
	protected String getErrorPrefix(final byte reqType, final BaseData data)
	{
		String err;

		// An ADD request uses the Add_Failed text; every other request type falls to the modify
		// text.
		if (reqType == ZMSRequestTypes.ADD) {
			err = getString("Add_Failed");
		} else {
			err =getString("Mod_Physical_Failed");
		}

		// For example, a failed add on port 5 gives the Add_Failed text, a space, then "5 : ". The
		// data must be CSPhysicalData or the cast throws ClassCastException.
		return new StringBuffer().append(err).append(" ").append(((CSPhysicalData)data).getIfTypePortId().getCurrentValue()).append(" : "). toString();
	}

	//--------------------------------------------------------------------------------
	@Override
	protected void resetRow(final int row)
	{
		// The base reset runs first; the repaint then redraws the table with the reset values.
		super.resetRow(row);

		if(isNewData(row)) {
		}

		table.repaint();
	}

	//--------------------------------------------------------------------------------
	@Override
	protected int getRowForData(final BaseData data)
	{
		// Port 1 maps to row 0 and port 8 to row 7; port id 0 or below gives a negative row, which
		// handleNewData and objectDeleted treat as no matching row.
		return ((CSPhysicalData)data).getIfTypePortId().getCurrentValue() - 1; // row offset starts at 0
	}

	//--------------------------------------------------------------------------------
	@Override
	protected int getRowForObject(final CZFWBaseObject obj)
	{
		// Objects are mapped by slot id minus one and must be CZFWCard, so slot 1 is row 0; any
		// other object type makes the cast throw.
		return ((CZFWCard)obj).getSlotId() - 1;
	}

	//--------------------------------------------------------------------------------
	@Override
	protected void updateRow(final int row, final BaseData data)
	{
		// Adds nothing to the base update; deleteRow relies on the base method accepting null
		// data.
		super.updateRow(row, data);
	}

	//--------------------------------------------------------------------------------
	// Delegates to the superclass row update.
	protected void updateAllExceptTemplate(final int row, final BaseData data)
	{
		super.updateRow(row, data);
	}
}
