/*
 * Requests the group list through a list delegate and forwards the result to a listener supplied
 * by the caller. It also turns such a list into a table of group number to group name. The request
 * is sent from the constructor, so the container and listener must be ready before construction,
 * and the result arrives later through the delegate's notification.
 */
package com.dorvovan.zms.cz.service.admin.utils;

import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Hashtable;
import java.util.List;

public class CZSGroupRetriever {
	private CZFWComponentContainer container;
	private CZSListDelegate listDelegate;
	private CZFWNotifyListener listener;
	private BaseHandle parent;
	
	/**
	 * @param container
	 * @param listener
	 */
	public CZSGroupRetriever(CZFWComponentContainer container, CZFWNotifyListener listener) {
		super();
		this.container = container;
		this.listener = listener;
		listDelegate = new CZSListDelegate(new RootHandle(), "Group");
		listDelegate.setRequestContainer(this.container);
		listDelegate.setNotifyOnError(true);
		listDelegate.setRequestingService(CZSAdminService.instance().getServiceRequestName());
		listDelegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list){
				listReceived(listDelegate.getObjectType(), (List) list);
			}
		});
		
		//	Request the list of groups
		listDelegate.list();
	}

	/**
	 * Each element must be ADSGroupData with a GroupHandle, or the cast throws. If two groups
	 * share a number, the later name replaces the earlier one. Hashtable rejects null values, so a
	 * group without a name makes put throw.
	 */
	public static Hashtable createGroupHashtable(List groups) {
		Hashtable ht = new Hashtable();
		for (int i = 0; i < groups.size(); i++) {
			ADSGroupData groupData = (ADSGroupData) groups.get(i);
			GroupHandle groupHandle = (GroupHandle) groupData.getHandle();
			ht.put(new Integer(groupHandle.getGroupNumber().getCurrentValue()), 
					groupData.getGroupName().getCurrentValue());
			
		}
		return ht;
	}
		

	protected void listReceived(String objectType, List list) {
		// A null list is dropped, so the listener is only called with a list that arrived.
		if (list != null) {
			listener.notify(list);
		}
	}

}
