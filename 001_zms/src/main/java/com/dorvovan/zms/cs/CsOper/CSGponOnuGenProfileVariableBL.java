/*
 * Adapts the OMCI profile variable handling to generic profiles, with most methods casting the
 * passed profile data to CSGponOnuGenProfileData and delegating to it. Ordered variable values
 * follow the parent ME profile's variable names, while assigned values are keyed by the generic
 * profile's own names. Text updates go to the generic data object, and new variable data gets a
 * handle placed under the generic profile's handle.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileVariableHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileVariableData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileVariableData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This class is an extension of the CSGponOnuOmciProfileVariableBL and provides interfaces
 * to get and modify the variables of a GponOnuGenProfile object.
 */
public class CSGponOnuGenProfileVariableBL extends CSGponOnuOmciProfileVariableBL {

	/**
	 * {@inheritDoc}
	 */
	protected List getVariableValueList(CSGponOnuOmciProfileData profileData)
	{
		// The cast needs a generic profile here; any other CSGponOnuOmciProfileData subtype throws
		// ClassCastException.
		CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
		CSGponOnuMeProfileData meData = genData.meProfileData;
		List varNameList = meData.getVarNameList();
		// One value per ME variable name, in the same order: names [a, b] give [value of a, value
		// of b], so positions line up with the ME profile's list.
		List varValueList = new ArrayList(varNameList.size());
		for (Iterator it = varNameList.iterator(); it.hasNext();)
		{
			String varName = (String)it.next();
			varValueList.add(genData.getVarValue(varName));
		}
		return varValueList;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Hashtable getAssignedVariableValueList(
			CSGponOnuOmciProfileData profileData)
	{
		CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
		// Keys come from the generic profile's own names rather than the ME profile's, so only
		// names the generic profile holds appear.
		List varNameList = genData.getVarNameList();
		Hashtable assignedVarsTable = new Hashtable();
		for (Iterator it = varNameList.iterator(); it.hasNext();)
		{
			String varName = (String)it.next();
			// Hashtable rejects null, so a null value from getVarValue throws NullPointerException
			// here; a repeated name keeps only its last put.
			assignedVarsTable.put(varName, genData.getVarValue(varName));
		}
		return assignedVarsTable;
	}
	
	public void updateParentProfileData(CSGponOnuOmciProfileData profileData,
			CommonResponse response) throws ZMSException
	{
		updateGenericParentProfileData(profileData, response);
	}

	protected CSGponOnuOmciProfileVariableData createEmptyOmciVarData(
			CSGponOnuOmciProfileData profileData,
			int handleId)
	{
	       GponOnuGenProfileHandle genProfileH = (GponOnuGenProfileHandle)profileData.getHandle();
		   // The variable handle is built from the generic profile's handle plus the given
		   // handleId.
		   GponOnuGenProfileVariableHandle variableH = new GponOnuGenProfileVariableHandle(genProfileH, handleId);
		   return new CSGponOnuGenProfileVariableData(variableH);
	}
		
	/**
	 * {@inheritDoc}
	 */
	protected String getListFilterType() {
		return "GponOnuGenProfile";
	}

	/**
	 * {@inheritDoc}
	 */
	protected void updateProfileText(CSGponOnuOmciProfileData profileData,
			List varNameList, List varDescrList, List varValueList)
	{
		CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
		genData.updateProfileText(varNameList, varDescrList, varValueList);
	}

	/**
	 * {@inheritDoc}
	 */
	protected CSGponOnuMeProfileData getParentMeData(
			CSGponOnuOmciProfileData profileData)
	{
		return ((CSGponOnuGenProfileData)profileData).meProfileData;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void updateProfileText(CSGponOnuOmciProfileData profileData,
			Hashtable varValuesTable, Hashtable varDescrsTable)
	{
		CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
		genData.updateProfileText(varValuesTable, varDescrsTable);		
	}
}
