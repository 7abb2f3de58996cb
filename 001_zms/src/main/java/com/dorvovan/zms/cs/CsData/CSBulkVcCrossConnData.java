/*
 * Holds the client-side data for one bulk VC cross-connect. Scalar settings live in the inherited
 * attrList under the *_ATTR keys, while the trunk port, line card and line port lists and the
 * upstream and downstream PVC endpoints are plain fields. The static attrTypeHash maps each key to
 * a type name, and createAllAttributes and extractFromAttrList pass it to the inherited std
 * helpers, which build or fill the typed values. Getters cast whatever attrList holds, and setters
 * go through updateIntegerAttr, updateStringAttr or updateBooleanAttr. clone goes through the copy
 * constructor, and createBL supplies the matching business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.atm.CSBulkVcCrossConnBL;

import java.util.Hashtable;
import java.util.Vector;

public class CSBulkVcCrossConnData extends CSEntityData {
  
  static final long serialVersionUID = 2230579850243378580L;
  
  // Constants for number of attributes in this class
  public static final transient int NUM_ATTRIBUTES = 22;
  
  // Attribute constants
  public static final transient String ADMINSTATUS_ATTR                = "adminStatus";
    
  public static final transient String TRUNK_TX_TD_ATTR               = "trunkTXTD"; 
  public static final transient String TRUNK_RX_TD_ATTR               = "trunkRXTD"; 
  public static final transient String TRUNK_VPI_ATTR                 = "trunkVpi";
  public static final transient String TRUNK_START_VCI_ATTR           = "trunkStartVci";
  
  public static final transient String LINE_TX_TD_ATTR                = "lineTXTD";   
  public static final transient String LINE_RX_TD_ATTR                = "lineRXTD";      
  public static final transient String LINE_VPI_ATTR                  = "lineVpi";
  public static final transient String LINE_VCI_ATTR                  = "lineVci";
    
  public static final transient String AUTO_CREATION_ATTR             = "autoCreation"; 
  public static final transient String USE_TD_TMPL_ATTR               = "useTDTmpl";
  public static final transient String AUTO_SEL_VCI_ATTR              = "autoSelectVci";
  public static final transient String AUTO_INC_VPI_ATTR              = "autoIncrementVpi";
  public static final transient String TRAFFIC_CONTAINER_ATTR         = "oltTrafficContainer";
  public static final transient String SERVICE_ATTR                   = "service";
  public static final transient String CAS_ATTR                       = "cas";
  public static final transient String PARTIAL_FILL_ATTR              = "partialFill";
  public static final transient String BUF_MAX_SIZE_ATTR              = "bufMaxSize";
  public static final transient String CELL_LOSS_INTEG_PERIOD_ATTR    = "cellLossIntegrationPeriod";
  public static final transient String CONN_TYPE_ATTR                 = "connType";
  public static final transient String TRUNK_DS0_BUNDLE_ATTR          = "trunkDs0Bundle";
  public static final transient String LINE_DS0_BUNDLE_ATTR           = "lineDs0Bundle";
    
    
  // Data
  protected Vector trunkPortList = null;
  protected Vector lineCardList  = null;
  protected Vector linePortList  = null;

  /**
   * Both endpoints start as CSOtherVclAtmEndPointData through initMembers in the two handle-based
   * constructors. Setters may replace them with any CSVclAtmEndPointData, including null, which
   * toString skips.
   */
  protected CSVclAtmEndPointData uppvc;
  protected CSVclAtmEndPointData downpvc;

  // Hashtables for attributes
  private static Hashtable attrTypeHash = null;

  static {
    // Each type name must agree with the matching getter's cast, or the getter throws
    // ClassCastException. For example, TRUNK_START_VCI and the two DS0 bundles are ZString, while
    // the trunk and line VPI and VCI are ZInteger.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
                              
    attrTypeHash.put(ADMINSTATUS_ATTR,              "ZInteger");
    
    attrTypeHash.put(TRUNK_TX_TD_ATTR,              "ZInteger");
    attrTypeHash.put(TRUNK_RX_TD_ATTR,              "ZInteger");
    attrTypeHash.put(TRUNK_VPI_ATTR,                "ZInteger"); 
    attrTypeHash.put(TRUNK_START_VCI_ATTR,          "ZString"); 
    
    attrTypeHash.put(LINE_TX_TD_ATTR,               "ZInteger");   
    attrTypeHash.put(LINE_RX_TD_ATTR,               "ZInteger");    
    attrTypeHash.put(LINE_VPI_ATTR,                 "ZInteger");
    attrTypeHash.put(LINE_VCI_ATTR,                 "ZInteger");
    
    attrTypeHash.put(AUTO_CREATION_ATTR,            "ZInteger");   
    attrTypeHash.put(USE_TD_TMPL_ATTR,              "ZInteger");
    attrTypeHash.put(AUTO_SEL_VCI_ATTR,             "ZBoolean");
    attrTypeHash.put(AUTO_INC_VPI_ATTR,             "ZBoolean"); 
    attrTypeHash.put(TRAFFIC_CONTAINER_ATTR,        "ZInteger");
    attrTypeHash.put(SERVICE_ATTR,                  "ZInteger");
    attrTypeHash.put(CAS_ATTR,                      "ZInteger");
    attrTypeHash.put(PARTIAL_FILL_ATTR,             "ZInteger");
    attrTypeHash.put(BUF_MAX_SIZE_ATTR,             "ZInteger");
    attrTypeHash.put(CELL_LOSS_INTEG_PERIOD_ATTR,   "ZInteger");
    attrTypeHash.put(CONN_TYPE_ATTR,                "ZInteger");
    attrTypeHash.put(TRUNK_DS0_BUNDLE_ATTR,         "ZString");
    attrTypeHash.put(LINE_DS0_BUNDLE_ATTR,          "ZString");
        
    // "name" is typed here so that it is created and extracted along with the other keys.
    // makeAttrListForNws later drops it from the outgoing table.
    attrTypeHash.put("name",                        "ZString");

  }  // end static
    
  /**
   * Builds the object with a fresh handle and sizes the base for NUM_ATTRIBUTES, then fills both
   * PVC slots with empty endpoint objects.
   */
  public CSBulkVcCrossConnData() {
    super(new BulkCrossConnHandle(), NUM_ATTRIBUTES);
    initMembers();
  }
    
  public CSBulkVcCrossConnData(BulkCrossConnHandle handle) {
    super(handle, NUM_ATTRIBUTES);
    initMembers();
  }

  /**
   * Each non-null Vector is cloned, giving a new Vector that holds the same element objects. Each
   * non-null endpoint is copied through its own clone. initMembers is not called here, so a null
   * PVC in the source stays null in the copy rather than getting a fresh endpoint.
   */
  public CSBulkVcCrossConnData(CSBulkVcCrossConnData data) {
    super(data);
        
    Vector tmp = data.getTrunkPortList();
    if (tmp != null) {
      trunkPortList = (Vector) data.getTrunkPortList().clone();
    }
                
    tmp = data.getLineCardList();
    if (tmp != null) {
      lineCardList = (Vector) data.getLineCardList().clone();
    }
                
    tmp = data.getLinePortList();
    if (tmp != null) {
      linePortList = (Vector) data.getLinePortList().clone();
    }
                
    CSVclAtmEndPointData tmpEP = data.getUpstreamPvc();
    if (tmpEP != null) {
      uppvc = (CSVclAtmEndPointData) data.getUpstreamPvc().clone();
    }
    
    tmpEP = data.getDownstreamPvc();
    if (tmpEP != null) {
      downpvc = (CSVclAtmEndPointData) data.getDownstreamPvc().clone();
    }
  }

  /**
   * Both non-copy constructors call this. A subclass that overrides it changes which endpoint type
   * the PVC slots start with.
   */
  protected void initMembers() {
    uppvc = new CSOtherVclAtmEndPointData();
    downpvc = new CSOtherVclAtmEndPointData();
  }
    
  protected void init() {
    super.init();
  }

  // ------ Getter Methods ------
    
  public ZInteger getOltTrafficContainer() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.TRAFFIC_CONTAINER_ATTR);
  }
    
  public ZInteger getAdminStatus() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.ADMINSTATUS_ATTR);
  }
    
  // get trunk info
  public ZInteger getTrunkTXTD() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.TRUNK_TX_TD_ATTR);
  }
    
  public ZInteger getTrunkRXTD() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.TRUNK_RX_TD_ATTR);
  }
    
  public ZInteger getTrunkVpi() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.TRUNK_VPI_ATTR);
  }
    
  /**
   * Returns the live list, not a copy.
   */
  public Vector getTrunkPortList() {
    return trunkPortList;
  }
    
  public ZString getTrunkStartVci() {
    return (ZString) attrList.get(CSBulkVcCrossConnData.TRUNK_START_VCI_ATTR);
  }
    
  // get Line info
  public ZInteger getLineTXTD() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.LINE_TX_TD_ATTR);
  }
  
  public ZInteger getLineRXTD() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.LINE_RX_TD_ATTR);
  }
    
  public ZInteger getLineVpi() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.LINE_VPI_ATTR);
  }
  
  public ZInteger getLineVci() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.LINE_VCI_ATTR);
  }
  
  public Vector getLineCardList() {
    return lineCardList;
  }
  
  public Vector getLinePortList() {
    return linePortList;
  }
  
  // get auto-creation info
  public ZInteger getAutoCreation() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.AUTO_CREATION_ATTR);
  }
  
  public ZInteger getUseTDTmpl() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.USE_TD_TMPL_ATTR);
  }
  
  /**
   * The auto-select and auto-increment flags are the only ZBoolean attributes here. Their setters
   * use updateBooleanAttr to match.
   */
  public ZBoolean getAutoSelectVci() {
    return (ZBoolean) attrList.get(CSBulkVcCrossConnData.AUTO_SEL_VCI_ATTR);
  }
  
  public ZBoolean getAutoIncrementVpi() {
    return (ZBoolean) attrList.get(CSBulkVcCrossConnData.AUTO_INC_VPI_ATTR);
  }
  
  // Get PVC info
  public CSVclAtmEndPointData getUpstreamPvc() {
    return uppvc;
  }
  
  public CSVclAtmEndPointData getDownstreamPvc() {
    return downpvc;
  }
  
  public ZInteger getService() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.SERVICE_ATTR);
  }

  public ZInteger getCas() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.CAS_ATTR);
  }

  public ZInteger getPartialFill() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.PARTIAL_FILL_ATTR);
  }

  public ZInteger getBufMaxSize() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.BUF_MAX_SIZE_ATTR);
  }

  public ZInteger getCellLossIntegrationPeriod() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.CELL_LOSS_INTEG_PERIOD_ATTR);
  }

  public ZInteger getConnType() {
    return (ZInteger) attrList.get(CSBulkVcCrossConnData.CONN_TYPE_ATTR);
  }

  public ZString getTrunkDs0Bundle() {
    return (ZString) attrList.get(CSBulkVcCrossConnData.TRUNK_DS0_BUNDLE_ATTR);
  }

  public ZString getLineDs0Bundle() {
    return (ZString) attrList.get(CSBulkVcCrossConnData.LINE_DS0_BUNDLE_ATTR);
  }

  // ------ Setter methods ------
  public void setOltTrafficContainer(int oltTC) {
    updateIntegerAttr(CSBulkVcCrossConnData.TRAFFIC_CONTAINER_ATTR, oltTC);
  }
    
  public void setAdminStatus(int status) {
    updateIntegerAttr(CSBulkVcCrossConnData.ADMINSTATUS_ATTR, status);
  }

  public void setTrunkTXTD(int txtd) {
    updateIntegerAttr(CSBulkVcCrossConnData.TRUNK_TX_TD_ATTR, txtd);
  }
    
  public void setTrunkRXTD(int rxtd) {
    updateIntegerAttr(CSBulkVcCrossConnData.TRUNK_RX_TD_ATTR, rxtd);                
  }
  
  /**
   * Stores the reference as given: later edits to the caller's Vector change this object's list,
   * and passing null clears it.
   */
  public void setTrunkPortList(Vector list) {
    trunkPortList = list;
  }
    
  public void setTrunkVpi(int vpi) {
    updateIntegerAttr(CSBulkVcCrossConnData.TRUNK_VPI_ATTR, vpi);                
  }

  public void setTrunkStartVci(String startVci) {
    updateStringAttr(CSBulkVcCrossConnData.TRUNK_START_VCI_ATTR, startVci);      
  }

  public void setLineTXTD(int txtd) {
    updateIntegerAttr(CSBulkVcCrossConnData.LINE_TX_TD_ATTR, txtd);           
  }
  
  public void setLineRXTD(int rxtd) {
    updateIntegerAttr(CSBulkVcCrossConnData.LINE_RX_TD_ATTR, rxtd);
  }
    
  public void setLineVpi(int vpi) {
    updateIntegerAttr(CSBulkVcCrossConnData.LINE_VPI_ATTR, vpi);
  }
  
  public void setLineVci(int vci) {
    updateIntegerAttr(CSBulkVcCrossConnData.LINE_VCI_ATTR, vci);    
  } 
  
  public void setLineCardList(Vector list) {
    lineCardList = list;
  }
  
  public void setLinePortList(Vector list) {
    linePortList = list;
  }
  
  public void setAutoCreation(int auto) {
    updateIntegerAttr(CSBulkVcCrossConnData.AUTO_CREATION_ATTR, auto);    
  }

  public void setUseTDTmpl(int useTDTmpl) {
    updateIntegerAttr(CSBulkVcCrossConnData.USE_TD_TMPL_ATTR, useTDTmpl);
  }
  
  public void setAutoSelectVci(boolean autoSelectVci) {
    updateBooleanAttr(CSBulkVcCrossConnData.AUTO_SEL_VCI_ATTR, autoSelectVci);   
  }
  
  public void setAutoIncrementVpi(boolean autoIncrementVpi) {
    updateBooleanAttr(CSBulkVcCrossConnData.AUTO_INC_VPI_ATTR, autoIncrementVpi);
  }
    
  public void setUpstreamPvc(CSVclAtmEndPointData  data) {
    uppvc = data;
  }
  
  public void setDownstreamPvc(CSVclAtmEndPointData data) {
    downpvc = data;
  }    
  
  public void setService(int service) {
    updateIntegerAttr(CSBulkVcCrossConnData.SERVICE_ATTR, service);    
  }
  
  public void setCas(int cas) {
    updateIntegerAttr(CSBulkVcCrossConnData.CAS_ATTR, cas);    
  }

  public void setPartialFill(int partialFill) {
    updateIntegerAttr(CSBulkVcCrossConnData.PARTIAL_FILL_ATTR, partialFill);    
  }

  public void setBufMaxSize(int bufMaxSize) {
    updateIntegerAttr(CSBulkVcCrossConnData.BUF_MAX_SIZE_ATTR, bufMaxSize);    
  }

  public void setCellLossIntegrationPeriod(int period) {
    updateIntegerAttr(CSBulkVcCrossConnData.CELL_LOSS_INTEG_PERIOD_ATTR, period);    
  }

  public void setConnType(int connType) {
    updateIntegerAttr(CSBulkVcCrossConnData.CONN_TYPE_ATTR, connType);    
  }

  public void setTrunkDs0Bundle(String trunkDs0Bundle) {
    updateStringAttr(CSBulkVcCrossConnData.TRUNK_DS0_BUNDLE_ATTR, trunkDs0Bundle);
  }

  public void setLineDs0Bundle(String lineDs0Bundle) {
    updateStringAttr(CSBulkVcCrossConnData.LINE_DS0_BUNDLE_ATTR, lineDs0Bundle);
  }

  // ------ Utility methods ------
    
  public void createAllAttributes() {
    if (attrTypeHash == null) {
      init();
    }

    // The base class creates its own attributes first, then one attribute is created for each
    // entry in attrTypeHash. After that, useTDTmpl is set to 1. That step runs last, so this
    // default sits on top of whatever the creation calls stored.
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
    
    // set default value
    this.setUseTDTmpl(1);
  }
  
  public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    if (attrTypeHash == null) {
      init();
    }

    // The caller's clearAttrList flag reaches only the base-class pass. The class's own keys are
    // then read from valueHash with false, so this second pass does not ask for a clear.
    super.extractFromAttrList(valueHash, clearAttrList);
    stdExtractFromAttrList(valueHash, attrTypeHash, false);
  }

  /**
   * Each call returns a new CSBulkVcCrossConnBL. Subclasses override this so that their data is
   * paired with their own logic class.
   */
  protected CSBLOper createBL() {
    return new CSBulkVcCrossConnBL();
  }

  /**
   * Goes through the copy constructor, so a subclass must override clone to keep its own type and
   * fields.
   */
  public Object clone() {
    return new CSBulkVcCrossConnData(this);
  }

  /**
   * Builds the attribute list for the NMS without the "name" attribute
   * and returns it as a separate table.
   */
  public Hashtable makeAttrListForNws() {
    // super builds a new table, so this object's own attrList keeps "name".
    Hashtable ht = super.makeAttrListForNws();
    ht.remove("name");
    return ht;
  }

  public String toString() {
    // The separator is used only before each added PVC line; the closing "]\n" always uses a bare
    // newline.
    String eol = System.getProperty("line.separator");
    if (eol == null) {
      eol = "\n";          // default value
    }
    StringBuffer buf = new StringBuffer(super.toString());
    // Removes the last two characters, on the assumption that the base string ends in "]\n", so
    // that the PVC lines land inside the bracket. Example: "Data[a=1]\n" becomes "Data[a=1", gains
    // the PVC lines, and then gets "]\n" back at the end.
    buf.setLength(buf.length() - "]\n".length());

    if (uppvc != null) {
      buf.append(eol).append("  Up PVC: ").append(uppvc);
      // Removes one character from the end of the appended endpoint text, done the same way for
      // both PVCs, before the next part is added.
      buf.setLength(buf.length() - 1);
    }

    if (downpvc != null) {
      buf.append(eol).append("  Down PVC: ").append(downpvc);
      buf.setLength(buf.length() - 1);
    }

    buf.append("]\n");
    return buf.toString();
  }

}
