/*
 * Defines what an entry built from a trap must provide: it holds one CSEntityData, fills its
 * attributes from trap OID and value pairs through a metadata map, and then adds, deletes or
 * updates that data in ZMS. The action string records which of these the trap asked for, and every
 * ZMS call can throw UpdateException.
 */
package com.dorvovan.zms.css.CssNonSLMS.entry;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;

import java.util.HashMap;
import java.util.List;

/**
 * Interface used by CSS for dealing with entries from snmp trap files
 */
public interface CssEntry {

  public CSEntityData getCsData();
  public void setCsData(CSEntityData csData);
  public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap);
    public void setAttrValues(List attrNames, List attrValues, HashMap oidMetaDataMap);
    public void deleteFromZMS(CSSActiveUpdateData updateData) throws UpdateException;
    public void addToZMS(CSSActiveUpdateData updateData) throws UpdateException;
    /**
     * In CssBaseEntry, false means the merge found no changed attribute and no modify request was
     * sent.
     */
    public boolean updateInZMS(CSEntityData existingRecord, CSSActiveUpdateData updateData) throws UpdateException;
    public String getAction();
    public void setAction(String action);
}
