/*
 * Extends the per-card bulk voice holder with one AAL2 VCL endpoint and two flags, named for
 * existing TDs and VCLs, that stay false until set.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;

import java.io.Serializable;

public class BulkAal2VoiceInfoPerCard extends BulkVoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = -3425176963859646918L;
	public CSAal2VclAtmEndPointData getAal2VCL() {
        return this.aal2Vcl;
    }

    public void setAal2VCL(CSAal2VclAtmEndPointData aal2) {
        this.aal2Vcl = aal2;
    }

    public boolean useExistingTDs() {
        return this.useExistingTDs;
    }

    /**
     * This setter shares its name with the getter and differs only by the boolean parameter;
     * calling it with an argument overwrites the flag.
     */
    public void useExistingTDs(boolean set) {
        this.useExistingTDs = set;
    }

    public boolean useExistingVCLs() {
        return this.useExistingVCLs;
    }

    public void useExistingVCLs(boolean set) {
        this.useExistingVCLs = set;
    }

    private boolean useExistingVCLs = false;
    private boolean useExistingTDs = false;

    private CSAal2VclAtmEndPointData aal2Vcl ;

}
