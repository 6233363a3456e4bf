/*
 * Runs one contact sync for UpdateContactsService on a background thread, then sleeps for the poll
 * interval and ends; an interrupt during that sleep clears the service's running flag.
 */
package com.elririo.telemedia.bride.lybuzz.service;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class ContactSyncThread extends Thread {
	  final UpdateContactsService service;
	  long pollInterval;

	  public ContactSyncThread(UpdateContactsService service, long timeInterval) {
	    this.service = service;
	    this.pollInterval = timeInterval;
	  }


	  @Override 
	  public void run() {
	      System.out.println("Service Update Contact Service running**********************************************************************");
	      try {
	    	  // With no dataStore the thread ends at once, with no sync and no sleep.
	    	  if(BridelyBuzzApplication.dataStore!=null){
	    	  	UpdateContactsService.syncContacts(BridelyBuzzApplication.dataStore, service.getApplicationContext().getContentResolver());
	        Thread.sleep(pollInterval);
	    	  }
	      } catch (InterruptedException e) {
	        service.running = false;
	       e.printStackTrace();
	      }
	  }
	  
	}
