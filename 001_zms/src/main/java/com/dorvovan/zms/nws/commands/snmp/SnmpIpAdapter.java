/*
 * Builds SNMP attribute lists for IP logical interfaces. Add starts from the data's own attribute
 * list, adds createAndGo row status, drops ifAdminStatus and name, and drops the address
 * attributes when the address mode is 3. Both add and modify then run checkVersion, which removes
 * attributes the device's software version or model does not support.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

import java.util.Vector;

public class SnmpIpAdapter extends SnmpAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================

	/*--------------------------------------------------------------------
	 * SnmpIpAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpIpAdapter ()
	{
		
	} // SnmpIpAdapter()

	/*--------------------------------------------------------------------
	 * SnmpIpAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpIpAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data);
	} // SnmpIpAdapter()
  
  // =======================================================================
  // Non-Public Member Functions
  // =======================================================================  

  /*-------------------------------------------------------------------
   * createNwsAttrListForAdd
   *-------------------------------------------------------------------*/
  protected final void createNwsAttrListForAdd()
  {
    // The ADD list is derived from the attributes the data itself reports, and the lines below
    // then adjust it.
    Vector nwsAttrList = createNwsAttrList (NwsCommand.ADD,
          data.makeDataAttrList());
    CSIpLogicalData ipData = (CSIpLogicalData )data;

    data.setRowStatus(4); 	// createAndGo
    nwsAttrList.add("rowStatus");
    nwsAttrList.remove("ifAdminStatus");
    nwsAttrList.remove("name");
                           
    if (ipData.getIpAddrDynamic().getCurrentValue() == 3)  
    {
      // remove the attrs, due to the ip being a dynamic logical i/f
      nwsAttrList.remove("addr");
      nwsAttrList.remove("bcastAddr");
      nwsAttrList.remove("netMask");
    }
    
    // This must happen before checkVersion, which reads the list back from data rather than taking
    // it as an argument.
    data.setNwsAttrList(nwsAttrList);
    
    checkVersion();      
  } // createNwsAttrListForAdd()                    
  
  private final void checkVersion()
  {
    Vector nwsAttrList = data.getNwsAttrList();    
    // A null or empty list has nothing to prune.
    if (nwsAttrList == null || nwsAttrList.size() <= 0)
    {
        return;
    }
    
    // The first three gates are plain version floors, and each removes its group of attributes
    // when the device is below that floor.
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_8) < 0) {
      nwsAttrList.remove("subnetGroup");
      nwsAttrList.remove("unnumberedIndex");
      nwsAttrList.remove("name");
    }
    
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_10) < 0) {
      nwsAttrList.remove("mcastControlList");
      nwsAttrList.remove("vlanId");
      nwsAttrList.remove("maxVideoStreams");
    }
    
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_11) < 0) {
      nwsAttrList.remove("vlanCOS");
      nwsAttrList.remove("tosOption");
      nwsAttrList.remove("tosCOS");
    }
    
    DeviceHandle devHandle = nwsConn.devEntity().getDevHandle();    
    boolean devTypeIsRaptor = TypeUtils.isRaptor100(devHandle) ||
    					 		TypeUtils.isRaptor50(devHandle);
    
    // Excluding Raptor makes a device that matches both tests use only the Raptor threshold below.
    boolean devTypeIsMalc = TypeUtils.isMALC(devHandle) && !devTypeIsRaptor;
    
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_12) < 0 || 
    		(devTypeIsRaptor && 
    		nwsConn.devEntity().compareSwVersionTo(
    				ZMSDeviceVersions.VERSION_1_12_1_100) < 0) || 
    		(devTypeIsMalc &&
    		nwsConn.devEntity().compareSwVersionTo(
    				ZMSDeviceVersions.VERSION_1_12_1_108) < 0)) {
      nwsAttrList.remove("stagCOS");
      nwsAttrList.remove("stagId");
      nwsAttrList.remove("stagTPID");
    }    
  } // checkVersion()
  
  /*-------------------------------------------------------------------
   * createNwsAttrListForMod
   *-------------------------------------------------------------------*/
  protected final void createNwsAttrListForMod()
  {
  	super.createNwsAttrListForMod();
  	// Pruning has to follow the inherited build, because checkVersion works on the list that super
  	// leaves in data.
  	checkVersion();
  } // createNwsAttrListForMod()    
} // SnmpIpAdapter
