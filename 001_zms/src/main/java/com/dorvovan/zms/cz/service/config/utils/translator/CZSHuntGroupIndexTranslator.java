/*
 * Translates voice connection records into hunt group index and directory number strings.
 * getAttrValue reads the connection's child endpoints through the list provider, so
 * setListProvider must first be given a CZSListDelegate. Hunt group indexes come from the first
 * POTS or EBS endpoint; failing that, from the table given to setEndPtData; failing both, they are
 * "0". When directoryNumber is the display attribute, getDisplayable lists VoIP directory numbers
 * and fills the shared map from each number to the connection's second endpoint index.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;
import com.dorvovan.zms.cz.framework.utils.CZFWListProvider;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZSHuntGroupIndexTranslator extends CZFWBaseDataTranslator {
	BaseData selectedData;
	public CZSHuntGroupIndexTranslator() {
		super("huntGrpIndexOne", "huntGrpIndexOne");
	}

	
    protected String getAttrValue(BaseData data, String attrName)
    {  
		CSSubVoiceConnData vcd = (CSSubVoiceConnData)data;
		selectedData = vcd;
		// The child lookup runs for every attribute, including plain name lookups, so the list
		// provider is needed even then.
		List children = ((CZSListDelegate)listProvider).getChildList(data);
		
		// hunt group indexes come from the POTS or EBS endpoint, else from the stored endpoint data
		if (attrName.equals("huntGrpIndexOne") || (attrName.equals("directoryNumber") && getDataAttrName().equals("huntGrpIndexOne"))) {
			// The loop returns at the first POTS or EBS endpoint in child order; endpoints of
			// other types are passed over.
			if (children != null) {
				for (int j = 0; j < children.size() ; j ++ ) {
					BaseData endPoint = (BaseData)children.get(j);
					String endPointType = endPoint.getHandle().getTypeAsString();
					if (endPointType.equals("SubVoicePots_EndPoint")) {
						  return ((CSSubVoicePotsEndPointData)endPoint).getHuntGrpIndexOne().getCurrentValueAsString();
					}
					else if (endPointType.equals("SubVoiceEbs_EndPoint")) {
						return ((CSSubVoiceEbsEndPointData)endPoint).getHuntGrpIndexOne().getCurrentValueAsString();						
					}
				}
			}
			// This is reached only when no POTS or EBS child exists, and the stored table must
			// then hold a ZInteger under this key.
			if (endPtData != null) {
				return ((ZInteger)endPtData.get("huntGrpIndexOne")).getCurrentValueAsString();
			}
			// With neither source the index is "0", the same as both no-choice values.
			return "0";
		}
		else if (attrName.equals("huntGrpIndexTwo") || (attrName.equals("directoryNumber") && getDataAttrName().equals("huntGrpIndexTwo"))) {
			if (children != null) {
				for (int j = 0; j < children.size() ; j ++ ) {
					BaseData endPoint = (BaseData)children.get(j);
					String endPointType = endPoint.getHandle().getTypeAsString();
					if (endPointType.equals("SubVoicePots_EndPoint")) {
						  return ((CSSubVoicePotsEndPointData)endPoint).getHuntGrpIndexTwo().getCurrentValueAsString();
					}
					else if (endPointType.equals("SubVoiceEbs_EndPoint")) {
						return ((CSSubVoiceEbsEndPointData)endPoint).getHuntGrpIndexTwo().getCurrentValueAsString();						
					}
				}
			}
			if (endPtData != null) {
				return ((ZInteger)endPtData.get("huntGrpIndexTwo")).getCurrentValueAsString();
			}
			return "0";
			
		}
		else if (attrName.equals("huntGrpIndexThree") || (attrName.equals("directoryNumber") && getDataAttrName().equals("huntGrpIndexThree"))) {
			if (children != null) {
				for (int j = 0; j < children.size() ; j ++ ) {
					BaseData endPoint = (BaseData)children.get(j);
					String endPointType = endPoint.getHandle().getTypeAsString();
					if (endPointType.equals("SubVoicePots_EndPoint")) {
						  return ((CSSubVoicePotsEndPointData)endPoint).getHuntGrpIndexThree().getCurrentValueAsString();
					}
					else if (endPointType.equals("SubVoiceEbs_EndPoint")) {
						return ((CSSubVoiceEbsEndPointData)endPoint).getHuntGrpIndexThree().getCurrentValueAsString();						
					}
				}
			}
			if (endPtData != null) {
				return ((ZInteger)endPtData.get("huntGrpIndexThree")).getCurrentValueAsString();
			}
			return "0";

			
		}
		else if (attrName.equals("directoryNumber")) {
			String dirNum = "";
			// This loop does not break, so with several VoIP endpoints the last one's number wins;
			// with none the result is "".
			if (children != null) {
				for (int j = 0; j < children.size() ; j ++ ) {
					BaseData endpoint= (BaseData)children.get(j);
					if (endpoint.getHandle().getTypeAsString().equals("SubVoiceVoip_EndPoint")) {
						dirNum = ((CSSubVoiceVoipEndPointData)endpoint).getDirNumber().getCurrentValueAsString();
					}
				}
			}
			return dirNum;
		}
		else {
			// Any other attribute falls back to the connection name.
			return vcd.getName().getCurrentValueAsString();
		}
    }
    

    public Vector getDisplayable(Vector dataList){
		// Only the directoryNumber display gets this custom list; other display attributes use the
		// superclass list.
		if (getDisplayAttrName().equals("directoryNumber")) {
			Vector displayable = new Vector(dataList.size() + 1);
			for (int i = 0; i < dataList.size(); i++) {
				String dirNum = "";
				CSSubVoiceConnData data = (CSSubVoiceConnData)dataList.elementAt(i);
				List children = ((CZSListDelegate)listProvider).getChildList(data);
				if (children != null) {
					for (int j = 0; j < children.size() ; j ++ ) {
						BaseData endpoint= (BaseData)children.get(j);
						if (endpoint.getHandle().getTypeAsString().equals("SubVoiceVoip_EndPoint")) {
							dirNum = ((CSSubVoiceVoipEndPointData)endpoint).getDirNumber().getCurrentValueAsString();						
							// Here the first VoIP endpoint's number is used.
							break;
						}
					}
				}
				// Directory numbers are the map keys. Two connections with the same number, or two
				// without a VoIP endpoint (both keyed ""), leave only the later endpoint-two index
				// in the map, though the list still shows both entries.
				map.put(dirNum, data.getEndPointTwoIndex().getCurrentValueAsString());
				displayable.add(dirNum);
			}
			// The no-choice entry "0" comes after the numbers and maps to itself, so choosing it
			// resolves to "0".
			if (getNoChoiceDisplayValue() != null) {
				displayable.add(getNoChoiceDisplayValue());
				map.put(getNoChoiceDisplayValue(), getNoChoiceDisplayValue());
			}
			return displayable;
		}
		else {
			return super.getDisplayable(dataList);
		}
    }
    
    /**
     * Both no-choice values are fixed at "0", so the directoryNumber branch of getDisplayable
     * always appends the "0" entry.
     */
    public String getNoChoiceDisplayValue(){return "0";}

    public String getNoChoiceDataValue(){return "0";}
    
    public BaseData getSelectedData(){
		return selectedData;
	}
    
    public HashMap getTransMap(){
    	return map;
    }
    
	public void setListProvider(CZFWListProvider listProvider) {
		this.listProvider = listProvider;
	}
	
	
	
	public CZFWListProvider getListProvider () {
		return this.listProvider;
	}
	
	
	/**
	 * The table supplies hunt group indexes as ZInteger values keyed huntGrpIndexOne,
	 * huntGrpIndexTwo or huntGrpIndexThree, used when a connection has no POTS or EBS child.
	 */
	public void setEndPtData (Hashtable ht) {
		endPtData = ht;
	}
	
	private HashMap map = new HashMap();
	private CZFWListProvider listProvider = null;
	private Hashtable endPtData = null;
	
}
