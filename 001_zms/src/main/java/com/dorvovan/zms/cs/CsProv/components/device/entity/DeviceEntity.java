/*
 * Base for device entities that caches a parsed software version and gives every device a
 * DefaultEntity parent. Each subclass supplies the raw version string through loadSwVersion. That
 * string is read only on the first getSwVersion call after construction or setData, and
 * compareSwVersionTo works from the cached value.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public abstract class DeviceEntity extends AbstractEntity {
    /**
     * Cache for getSwVersion, where null means not loaded yet; setData clears it.
     */
    protected VersionString swVersion = null;
    
    protected DeviceEntity() {
        super();
    }
    
    protected DeviceEntity(TransactionOper oper, CSDeviceData data) {
        super(oper, data);
    }  
    
    @Override
    protected final AbstractEntity createParent() {
        this.parent = new DefaultEntity(transOper, null);
        return (AbstractEntity)this.parent;
    }
    
    public void setData(CSEntityData data) {
        super.setData((CSDeviceData)data);
        // Clearing the cache makes the next getSwVersion reload the version for the new device
        // data.
        swVersion = null;
    }
    
    public CSDeviceData getDevice() {
        return (CSDeviceData)data;
    }
    
    public VersionString getSwVersion() {
        if (swVersion == null) {
            String swVers = this.loadSwVersion();
            // This default stays when loading returns null or the extracted value fails the checks
            // below.
            swVersion = new VersionString("32767.32767.32767.32767.32767"); 
            if(swVers != null) {
                // Only the text after the last space is used. For example, "Release 2.4.1" gives
                // index 7 and value "2.4.1". No space (index -1) or only a leading space (index 0)
                // keeps the default.
                int index = swVers.lastIndexOf(" ");
                if(index > 0) {
                    String value = swVers.substring(index + 1);
                    // Only values starting with "1." or "2." replace the default, and then the
                    // extracted value alone is parsed.
                    if (value.startsWith("1.") || value.startsWith("2.")) {
                        swVersion = new VersionString(value);
                    } 
                }
            }
        }
        return swVersion;
    }
    
    public int compareSwVersionTo(VersionString ver) {
        return this.getSwVersion().compareTo(ver);
    }
    
    protected abstract String loadSwVersion();
    
    public boolean isMyEntity(CSEntityData ent) {
        // True when the Device part of the other entity's handle equals this device's handle.
        return (data.getEntityHandle().equals(ent.getEntityHandle().getHandle("Device")));
    }
    
    public CSPhysicalData[] loadPhysByLgId(String type, int lgId) {
        return PhyEntity.loadPhysByLgId(this.transOper, this.getDevHandle(), type, lgId);
    }
}
