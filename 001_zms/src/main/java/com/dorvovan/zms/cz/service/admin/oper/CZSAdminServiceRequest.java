/*
 * Carries the inputs of one admin-service request: a name and password, a handle with session
 * data, or session data alone. Each constructor registers the request under the admin service's
 * request name and fills only its own fields, so the getters for the other fields return null.
 */
package com.dorvovan.zms.cz.service.admin.oper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;

public class CZSAdminServiceRequest extends CZSServiceRequest {

	private String  name;
	private String  password;
	private BaseHandle handle;
	private SessionData session;
	
	public CZSAdminServiceRequest(String name, String password){
		super(CZSAdminService.instance().getServiceRequestName());
		this.name = name;
		this.password = password;				
	}
	
	public CZSAdminServiceRequest(BaseHandle handle, SessionData session){
		super(CZSAdminService.instance().getServiceRequestName());
		this.handle = handle;
		this.session = session;				
	}
	
	public CZSAdminServiceRequest(SessionData session){
		super(CZSAdminService.instance().getServiceRequestName());
		this.session = session;				
	}
	
	public BaseHandle getHandle(){
		return handle;
	}
	public SessionData getSessionData()
	{
		return session;
	}
	public String getName() {
		return name;
	}
	public String getPassword() {
		return password;
	}
}
