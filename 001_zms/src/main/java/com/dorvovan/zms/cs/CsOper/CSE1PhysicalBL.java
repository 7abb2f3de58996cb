/*
 * E1 physical logic on CSDS1PhysicalBL that makes the add-relatives step a no-op and checks
 * lineType against the entity handle's type string. A null line type counts as 0. Type names
 * containing BAN or S100A allow 5 to 8. MALC or Raptor names with a line type set allow 1 and 5 to
 * 9 on the three Mtac E1 card names and 5 to 8 on other cards, plus 9 on cards TypeUtils reports
 * as PWE 24. All other cases pass, and a rejection throws CS_PHYSICAL_LINE_TYPE_ERROR.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;

public class CSE1PhysicalBL extends CSDS1PhysicalBL
{
   @Override
	protected void processAddRelatives()
   {
      
   }
   
	@Override
   protected void lineTypeValidate(CSDS1PhysicalData data) throws ZMSException 
   {
		Debug.trace("ConfigService", 3,
				"CSE1PhysicalBL.lineTypeValidate() begin");

		CSE1PhysicalData e1Data = (CSE1PhysicalData) data;
		ZInteger lineType = e1Data.getLineType();
		// With no line type the value stays 0, so a BAN type name is rejected, while a MALC type
		// name skips validation through the null check below.
		int lineTypeValue = 0;
		if (lineType != null)
			lineTypeValue = lineType.getCurrentValue();

		EntityHandle handle = data.getEntityHandle();
		String typeName = handle.getTypeString();

		// the allowed line types depend on the device and card type

		if (typeName.indexOf("BAN") >= 0 || typeName.indexOf("S100A") >= 0) {

			if (lineTypeValue != 5
					&& lineTypeValue != 8
					&& lineTypeValue != 7
					&& lineTypeValue != 6) {

				ZMSException exp = new ZMSException(
						"CS_PHYSICAL_LINE_TYPE_ERROR");
				throw exp;
			}
		} else if (lineType != null
				&& (typeName.indexOf("MALC") >= 0 || typeName.indexOf("Raptor") >= 0)) {

			// These are substring checks, so any type name containing one of these card names gets
			// the wider set.
			if (typeName.indexOf("MtacEnhE1") >= 0
					|| typeName.indexOf("MtacE1") >= 0
					|| typeName.indexOf("MtacFcE1") >= 0) {

				if (lineTypeValue != 5
						&& lineTypeValue != 8
						&& lineTypeValue != 7
						&& lineTypeValue != 9
						&& lineTypeValue != 6
						&& lineTypeValue != 1) {

					ZMSException exp = new ZMSException(
							"CS_PHYSICAL_LINE_TYPE_ERROR");
					throw exp;
				}
			} else {

				if (lineTypeValue != 5
						&& lineTypeValue != 8
						&& lineTypeValue != 7
						&& lineTypeValue != 6) {

					EntityHandle cardHandle = e1Data.getEntityHandle()
							.getHandle("Card");
					// The card is fetched only when the value is outside 5 to 8, to see whether 9
					// may pass.
					CSCardData cardData = (CSCardData) getCSEntityFromDs(cardHandle);

					boolean isPWE = TypeUtils.isMalcT1E1Pwe24Card(cardData.getTypeAsString())
							|| TypeUtils.isMxT1E1Pwe24Card(cardData.getTypeAsString());

					// PWE cards also accept line type 9
					if (isPWE && (lineTypeValue == 9)) {
						// This early return skips the closing trace.
						return;
					} else {
						ZMSException exp = new ZMSException(
								"CS_PHYSICAL_LINE_TYPE_ERROR");
						throw exp;
					}
				}
			}
		} 

		Debug.trace("ConfigService", 3,
				"CSE1PhysicalBL.lineTypeValidate() end");
	}
}
