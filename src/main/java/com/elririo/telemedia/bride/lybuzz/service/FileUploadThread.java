/*
 * Uploads files queued by ImageUploadService on a background thread. run repeats while the
 * service's running flag is set, each pass calling uploadPendingFiles and then sleeping
 * pollInterval. When a dataStore exists, uploadPendingFiles sends each queued row and deletes it
 * only after uploadFile returns, then stops the service and clears running, so the loop ends after
 * that pass.
 */
package com.elririo.telemedia.bride.lybuzz.service;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

class FileUploadThread extends Thread {
	  final ImageUploadService service;
	  long pollInterval;

	  public FileUploadThread(ImageUploadService service, long timeInterval) {
	    this.service = service;
	    this.pollInterval = timeInterval;
	  }

 

	  private void uploadPendingFiles(){
		  if(BridelyBuzzApplication.dataStore!=null){
			  // Each row holds the queue id at index 0, the local file at 1, and the two values
			  // passed after the URL at 2 and 3.
			  ArrayList<String[]> toUpload=BridelyBuzzApplication.dataStore.getImageUploads();
			  System.out.println("Files to upload:::"+toUpload.size());
			 for(int i=0;i<toUpload.size();i++){
					 // Network is checked per file; a file skipped for no network stays queued.
					 if(service.isNetworkAvailable()){
						 //upload the files now
						  System.out.println("fileUploading"+toUpload.get(i)[1]);

						  try {
							  // If the upload throws, the delete is skipped and the row stays in
							  // the queue.
							  NetworkUtils.uploadFile(toUpload.get(i)[1], 
										"http://files.example/uploadFile.php",toUpload.get(i)[2],toUpload.get(i)[3]);
							  System.out.println("DONE fileUploading");
							  //after sending delete from the list
							  BridelyBuzzApplication.dataStore.deleteImageUpload(toUpload.get(i)[0]);
						  } catch (Exception e) {
							  	  e.printStackTrace();
						  }
					  }else{
						  service.running=false;
					  }
				 }

			  service.stopSelf();
			  service.running=false;
	  }

	  }
	  @Override 
	  public void run() {
	    while (service.running) {
	      System.out.println("Service running*****************************************************"
	      		+service.serverFileName+
	      		"*****************"+service.localFileName	);
	      try {
	    	  uploadPendingFiles();
	        Thread.sleep(pollInterval);
	      } catch (InterruptedException e) {
	        service.running = false;
	       e.printStackTrace();
	      }
	    }
	  }
	}
