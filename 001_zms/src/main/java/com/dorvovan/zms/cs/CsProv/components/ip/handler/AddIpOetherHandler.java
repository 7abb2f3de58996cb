/*
 * Creates an IP logical interface over a physical port and provisions it in the database and on
 * the device. The constructor fills an IP template from the incoming interface data through
 * initEntities and wraps the port in a PhyEntity. validate checks the pair. doExecute then assigns
 * the ifIndex, builds a name on newer device software, stores the record, pushes it to the device
 * and queues an ADD notification. VPI and VCI values, set through the setters before doExecute,
 * add a suffix to that name.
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
import com.dorvovan.zms.common.utils.TypeUtils;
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

public class AddIpOetherHandler extends IpHandler {
	
	/**
	 * Class-wide switch, read once at class load; when on, every name built on newer software is
	 * replaced by a numbered name from getAltIpName.
	 */
	protected static boolean useAltIpName;
	
	static{
		useAltIpName = false;
		String altProp = ZMSProperties.getProperty("CS","use-alternate-bridge-name");
		// Only the first letter is checked, so "true", "T" or "TRUE" all turn the switch on and
		// any other value leaves it false.
		if(altProp.startsWith("t") || altProp.startsWith("T")){
			useAltIpName = true;
		}
	}
	
    public AddIpOetherHandler()
    {
    }
    
    public AddIpOetherHandler(TransactionOper oper, CSIpInterfaceData ipf){
    	this.oper = oper;
    	expHandler = new DefaultExpHandler(this.oper);
    	// initEntities builds its entities with oper, so oper has to be assigned before this call.
    	initEntities(ipf);
    	
       phy = new PhyEntity(this.oper, ipf.getPhysical());
    }
    
    public void doExecute()
        throws CommandException, DbAccessException, NwsAccessException
    {
        // The exception handler is flagged for rollback before any database or device write is
        // made.
        getExceptionHandler().setRollback(true);

        IpEntity ipEntity = getIpEntity();
        ipEntity.setIfIndex();

        // Software 1.8 or later gets a name built here and sent with updateName; older devices are
        // stored as they are and their name is read back with synchronizeName.
        if ( getIpEntity().getDeviceEntity().compareSwVersionTo (ZMSDeviceVersions.VERSION_1_8)>=0 ) {
        	
        	// set the name of ip interface
        	String name = getIpEntity().getLgEntity().getLgData().getName().getCurrentValue();
        	// parentName is the base for numbered fallback names; it stays the line-group name
        	// unless the port is a bond group, where both it and the name come from the port.
        	String parentName = name;
        	if(phy != null && phy.getData()!=null){
        		CSPhysicalData phyData = (CSPhysicalData)phy.getData();
        		if(TypeUtils.isBondGroup(phyData)){
        			parentName = phyData.getName().getCurrentValue();
        			name = parentName + "-" + phyData.getIfTypeString();
        		}else{
        			// A line-group name containing "Line Group" is replaced by port name plus
        			// interface type, so port P of type T gives "P-T"; parentName keeps the
        			// line-group name.
        			if(name != null && name.indexOf("Line Group") > -1){
        				name = phyData.getName().getCurrentValue() + "-" + phyData.getIfTypeString();
        			}
        		}
        	}
        	// Either value being nonzero appends both, so VPI 0 and VCI 35 add "-0-35"; a VLAN of
        	// 100 then adds "-100", giving for example "P-T-0-35-100".
        	if(vdslVpi != 0 || vdslVci != 0){
        		name = name + "-" + vdslVpi + "-" + vdslVci;
        	}
        	
            int vlanId = getIpEntity().getIp().getVlanId().getCurrentValue();
			if ( vlanId>0 ) {
				name += "-"+vlanId;
			}
        	
        	// A built name over 35 characters is dropped in favour of a numbered one on
        	// parentName, such as "P-01".
        	if(useAltIpName || name.length() > 35){
        		name = getAltIpName(parentName);
        	}
        	
        	((CSIpLogicalData)ipEntity.getData()).setVpi(vdslVpi);
        	((CSIpLogicalData)ipEntity.getData()).setVci(vdslVci);
        	// The name is set before addToDB so the stored record carries it, and updateName runs
        	// only after addToDevice has created the device side.
        	ipEntity.getData().setName(name);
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
	 * Tries parentName-01 through parentName-99 in order, querying Logical records under the same
	 * device for each name, and returns the first with no match. Single digits are zero-padded, so
	 * i=3 gives "-03" and i=12 gives "-12". When all 99 are taken the loop ends and parentName-99
	 * is returned.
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
			// A null reply counts as no match, the same as an empty array.
			if ((rsp==null)||(rsp.length==0)) isUnique = true;
		}
		return ipName;
	}

    public void validate()
        throws ValidationException
    {
        new IpOetherValidator(getIpEntity(), phy).addValidate();
    }

    protected void initEntities(CSIpInterfaceData ipf)
    {
        entity = new IpEntity(oper, null);

        // Starts from the default static-IP template, so any attribute not copied below keeps the
        // template's value.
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
        	// Optional attributes are copied only when the source has them; otherwise the template
        	// value stays.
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
        
        // Bridge Type
        if (ipf.getIp().getBridgeType()!=null) {
        	ip.setBridgeType(ipf.getIp().getBridgeType().getCurrentValue());
        }
        
        // Lower IfIndex
        ip.setLowerIfIndex(ipf.getPhysical().getLineGroupId().getCurrentValue());
        phy = new PhyEntity(oper, ipf.getPhysical());
        // The lower ifIndex set from the line group id is kept unless the port is a GPON port and
        // redundant GPON is supported; then the port's own ifIndex is used, which is why phy is
        // built just above.
        if (ipf.getPhysical().getTypeAsString().equals("GponPort_Physical") && isRedundantGponSupported()) {
            ip.setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
        }
        // Set partition 
		ip.setSSP(ipf.getSSP());
        
        // curData and the entity's data are the same object, so later changes through either are
        // seen by both.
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
	 * Zero for both means no VPI/VCI suffix in the name; on newer software both are also written
	 * into the IP data.
	 */
	protected int vdslVpi=0;
    protected int vdslVci=0;
}
