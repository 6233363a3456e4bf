package com.elririo.telemedia.bride.lybuzz.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

/**
 * Started service that runs FileUploadThread once; a file handed over in the intent extras is
 * queued first.
 */
public class ImageUploadService extends Service {
	public volatile boolean running = false;
	private FileUploadThread uploadThread;
	long pollInterval = 30000;
	String serverFileName;
	String localFileName;
	String folder;

	final boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("onCreate");
		uploadThread = new FileUploadThread(this, pollInterval);
	}

	@Override
	public synchronized void onDestroy() {
		super.onDestroy();
		// The thread is interrupted only when running is already false; while the upload loop is
		// active it is left to end on its own.
		if (!running) {
			uploadThread.interrupt();
		}
		System.out.println("onDestroy");
	}

	@Override
	public synchronized void onStart(Intent intent, int startId) {
		// The service is starting, due to a call to startService()
		super.onStart(intent, startId);
		System.out.println("picture Save 2");
		if (intent != null) {
			serverFileName = intent.getStringExtra("server_fileName");
			localFileName = intent.getStringExtra("local_fileName");
			folder = intent.getStringExtra("folder");
			if (localFileName != null)
				BridelyBuzzApplication.dataStore.queueImageUpload(localFileName, serverFileName, folder);
		}
		System.out.println("onStart");
		// A Thread can be started only once, so later start requests only queue their file.
		if (!running) {
			running = true;
			uploadThread.start();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		System.out.println("onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

}
