/*
 * Adds an IP interface over a physical port much like AddIpOetherHandler, with its own copy of the
 * setup, naming and fallback logic. A line-group name is replaced with the interface name from the
 * physical entity, and parentName is taken after that replacement. An interface with a zero
 * address gets its ifIndex in the name. Setup copies neither bridge type nor partition.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOetherValidator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.properties.ZMSProperties;

public class AddOssIpOetherHandler extends IpHandler {

    public AddOssIpOetherHandler()
    {
    }

    public AddOssIpOetherHandler(TransactionOper oper, CSIpInterfaceData ipf)
    {
        this.oper = oper;

        expHandler = new DefaultExpHandler(this.oper);
        // initEntities builds its entities with oper, so oper must be set first.
        initEntities(ipf);

        phy = new PhyEntity(this.oper, ipf.getPhysical());
    }

    public void doExecute()
        throws CommandException, DbAccessException, NwsAccessException
    {
        getExceptionHandler().setRollback(true);

        IpEntity ipEntity = getIpEntity();
        // The ifIndex is assigned before naming because the name below may include it.
        ipEntity.setIfIndex();
        
        CSIpLogicalData ipData = ipEntity.getIp();
        
        // Software 1.8 or later gets a built name sent with updateName; older devices keep theirs
        // and it is read back with synchronizeName.
        if ( ipEntity.getDeviceEntity().compareSwVersionTo (ZMSDeviceVersions.VERSION_1_8)>=0 ) {
        	// set the name of ip interface
        	
        	String name = getIpEntity().getLgEntity().getLgData().getName().getCurrentValue();
		      
			if(name!=null && name.indexOf("Line Group") > -1) {
				String phyType = ((CSPhysicalData)phy.getData()).getIfTypeString();
				// Interface name N with type T gives "N-T".
				name = phy.getInterface().getName().getCurrentValue() + "-" + phyType;
			}

			// Taken after the replacement, so fallback names build on "N-T" rather than on the
			// line-group name.
			String parentName = name;

			// VPI 0 and VCI 35 add "-0-35"; nonzero in either appends both.
			if (vdslVpi!=0 || vdslVci!=0) {
				name += "-"+vdslVpi+"-"+vdslVci;
			}
			
			int vlanId = ipData.getVlanId().getCurrentValue();
			if ( vlanId>0 ) {
				name += "-"+vlanId;
			}
			
			// if there is no address assigned, append the ifIndex
			int ifIndex = ipData.getIfIndex().getCurrentValue();
			// With address zero and ifIndex 12, "N-T-100" becomes "N-T-100-12".
			if (ipData.getAddr().isZero()){
				name += "-"+ifIndex;
			}
			
			// A name over 35 characters, or the switch being on, gives a numbered name on
			// parentName such as "N-T-01".
			if(useAltIpName || name.length() > 35){
        		name = getAltIpName(parentName);
        	}
	        
        	((CSIpLogicalData)ipEntity.getData()).setVpi(vdslVpi);
        	((CSIpLogicalData)ipEntity.getData()).setVci(vdslVci);
        	ipEntity.getData().setName(name);
        	// Name is set before storing, and updateName follows the device add.
        	ipEntity.addToDB();
        	ipEntity.addToDevice();
        	ipEntity.updateName(name);
    	} else {
    		ipEntity.addToDB();
    		ipEntity.addToDevice();
    		ipEntity.synchronizeName();
    	}
        oper.addNotifyEvent(getIpEntity().getData(), ZMSRequestTypes.ADD);
    }
    
    /**
     * Separate from the parent-less sibling's flag but read from the same property at class load;
     * any value starting with t or T turns it on.
     */
    private static boolean useAltIpName;
	
	static{
		useAltIpName = false;
		String altProp = ZMSProperties.getProperty("CS","use-alternate-bridge-name");
		if(altProp.startsWith("t") || altProp.startsWith("T")){
			useAltIpName = true;
		}
	}
	
	/**
	 * Returns the first of parentName-01 to parentName-99 with no Logical record of that name
	 * under the device, or parentName-99 when all are taken; a null reply counts as no match.
	 */
	protected String getAltIpName(String parentName){
		IpEntity ipEntity = getIpEntity();
		CSIpLogicalData blData = (CSIpLogicalData)ipEntity.getData();
		EntityHandle devH = blData.getEntityHandle().getHandle("Device");
		BaseFilter filter = new BaseFilter("Logical");
		String ipName = parentName;
		boolean isUnique = false;
		for (int i=1; !isUnique && i < 100; i++) {
			if(i<10){
				ipName = parentName + "-0" + String.valueOf(i);
			}else{
				ipName = parentName + "-" + String.valueOf(i);
			}
			filter.setQueryElement("name", ipName);
			BaseData rsp[] = ipEntity.listFromDB(devH, filter);
			if ((rsp==null)||(rsp.length==0)) isUnique = true;
		}
		return ipName;
	}

    public void validate()
        throws ValidationException
    {
        new IpOetherValidator(getIpEntity(), phy).addValidate();
    }

    private void initEntities(CSIpInterfaceData ipf)
    {
        entity = new IpEntity(oper, null);

        // Attributes not copied below keep the default static-IP template's values.
        CSIpLogicalData ip = (CSIpLogicalData)getIpEntity().getTemplateData("Ip_LogicalTemplate", "Static Ip Logical Default");

        
        // Line Group Id
        ip.setLgId(ipf.getPhysical().getLineGroupId().getCurrentValue());
        // Line Group Key
        ip.setLineGroupKey(ipf.getPhysical().getLineGroupKey().getCurrentValue());
		// IP Address
		ip.setAddr(ipf.getIp().getAddr().getCurrentValue());        
        // Subnet Mask
		ip.setNetMask(ipf.getIp().getNetMask().getCurrentValue());
		// Broadcast Address
		ip.setBcastAddr(ipf.getIp().getBcastAddr().getCurrentValue());
		// VLAN ID (if any)
		ip.setVlanId(ipf.getIp().getVlanId().getCurrentValue());
		
		ip.getEntityHandle().setParentHandle(ipf.getDeviceHandle());
		ip.getEntityHandle().setGroupId(ipf.getDeviceHandle().getGroup());
		
        // Multicast control list
		ip.setMcastControlList(ipf.getMcastControlLists());
        // Max IDV Streams
		ip.setMaxVideoStreams(ipf.getMaxVideoStreams());

        // Egress filters
        ip.setEgressFilterId(ipf.getIp().getEgressFilterId().getCurrentValue());
		// Ingress filters
        ip.setIngressFilterId(ipf.getIp().getIngressFilterId().getCurrentValue());
        // VLAN COS
        ip.setVlanCOS(ipf.getIp().getVlanCOS().getCurrentValue());
        // TOS option
        ip.setTosOption(ipf.getIp().getTosOption().getCurrentValue());
        // TOS COS
        ip.setTosCOS(ipf.getIp().getTosCOS().getCurrentValue());        
        // IP Address TYpe        
        if (ipf.getIp().getIpAddrDynamic()!=null) {
        	// Optional attributes are copied only when present in the source.
        	ip.setIpAddrDynamic(ipf.getIp().getIpAddrDynamic().getCurrentValue());
        }
        // DHCP Server Enable        
        if (ipf.getIp().getDhcpServerEnable()!=null) {
        	ip.setDhcpServerEnable(ipf.getIp().getDhcpServerEnable().getCurrentValue());
        }
        
        // STAG Cos   
        ip.setStagCos(ipf.getIp().getStagCos().getCurrentValue());
        // STAG Id  
        ip.setStagId(ipf.getIp().getStagId().getCurrentValue());
        // STAG Tp Id       
        ip.setStagTpId(ipf.getIp().getStagTpId().getCurrentValue());
        
        // Lower IfIndex
        ip.setLowerIfIndex(ipf.getPhysical().getLineGroupId().getCurrentValue());
        phy = new PhyEntity(oper, ipf.getPhysical());
        // Line group id stays the lower ifIndex unless the port is GPON with redundancy support,
        // where the port's ifIndex is used instead.
        if (ipf.getPhysical().getTypeAsString().equals("GponPort_Physical") && isRedundantGponSupported()) {
            ip.setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
        }
        
        // curData and the entity share one data object.
        curData = ip;
        entity.setData(ip);
    }
	
	public int getVdslVpi() {
		return vdslVpi;
	}
	
	public void setVdslVpi(int vdslVpi) {
		this.vdslVpi = vdslVpi;
	}
	
	public int getVdslVci() {
		return vdslVci;
	}
	
	public void setVdslVci(int vdslVci) {
		this.vdslVci = vdslVci;
	}

	/**
	 * Zero for both means no VPI/VCI suffix; both are written into the IP data on newer software.
	 */
	protected int vdslVpi=0;
    protected int vdslVci=0;
}
