/*
 * Keeps a stored copy of the phone's contact numbers and saves new numbers as friends.
 * syncContacts reads the first phone number of each contact, normalizes it to + and country code
 * form, and joins the unique ones into a quoted, comma-separated string. When that string differs
 * from the stored phonebook data, it is stored, the CONTACTS update time is saved, and
 * saveNewContacts splits it back and saves numbers not already known in role 0 or 1. The service
 * itself only starts ContactSyncThread, which calls syncContacts.
 */
package com.elririo.telemedia.bride.lybuzz.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.AppDatabase;

import java.util.ArrayList;

public class UpdateContactsService extends Service {
	public boolean running = false;
	private ContactSyncThread syncThread;
	long pollInterval = 30000;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	/**
	 * Reads the string stored by syncContacts, so it must run after addPhonebookContact; an
	 * exception is printed and stops the remaining saves.
	 */
	private static void saveNewContacts(){
		try{
			String contactsString=BridelyBuzzApplication.dataStore.getPhonebookData().trim();
			// Strings of four or more chars lose their first and last char: "'+1','+2'" becomes
			// "+1','+2", which the split below turns into +1 and +2.
			if(contactsString.length()>3){
				// strip the leading and trailing quote
				contactsString=contactsString.substring(1);
				contactsString=contactsString.substring(0, contactsString.length()-1);
			}
			
			String[] contactsArray=contactsString.split("','");
			int contactArraySize=contactsArray.length;
			//get a cache of existings contacts
			
			ArrayList<PartyMember> existingMutualRequests = BridelyBuzzApplication.dataStore.getFriendsByRole(0);
			ArrayList<PartyMember> existingPendingRequests = BridelyBuzzApplication.dataStore.getFriendsByRole(1);
			for(int i=0;i<contactArraySize;i++){
				//remove the ' from the query string
				contactsArray[i]=contactsArray[i].replace("'", "");
				//get the contact name first before saving
				PartyMember temp = new PartyMember(BridelyBuzzApplication.getInstance()
						.getContactName(contactsArray[i]),contactsArray[i]);
				// A number already known in role 0 or role 1, in either form (0803... or
				// +234803...), is skipped, so each sync adds only new entries.
				boolean known = false;
				for (PartyMember member : existingMutualRequests) known |= PhoneNumberUtils.compare(member.tel, temp.tel);
				for (PartyMember member : existingPendingRequests) known |= PhoneNumberUtils.compare(member.tel, temp.tel);
				if(!known){
					BridelyBuzzApplication.dataStore.saveFriend(temp);
				}
			}
			
		
			
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	/**
	 * An error while reading contacts returns before the stored data is touched; errors while
	 * storing are only printed.
	 */
	public static void syncContacts(AppDatabase uploadDb,
			ContentResolver contentResolver) {
		StringBuffer formattedContacts = new StringBuffer();
		try {

			boolean firstItem = true;
			ContentResolver cr = contentResolver;
			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
					null, null, null);
			if (cur.moveToFirst()) {

				ArrayList<String> nums = new ArrayList<String>();
				// An empty country code is looked up from the SIM's upper-cased ISO country and
				// kept in countryInfo[1] for every number below.
				if(BridelyBuzzApplication.getInstance().countryInfo[1].length()==0){
					TelephonyManager phone = (TelephonyManager) BridelyBuzzApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
					BridelyBuzzApplication.getInstance().countryInfo[1] = uploadDb.getCountryByIso2(phone.getSimCountryIso().toUpperCase())[1];
				}
				do {
					String id = cur
							.getString(cur
									.getColumnIndex(ContactsContract.Contacts._ID));
					// Contacts without a phone number are skipped, and for the rest only the first
					// row of the phone query is read.
					if (Integer
							.parseInt(cur
									.getString(cur
											.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						// get the phone number
						Cursor pCur = cr
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID
												+ " = ?", new String[] { id },
										null);
						if (pCur.moveToNext()) {
							String phone = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
	
								// A leading 0 is replaced by + and the code in countryInfo[1], so
								// 0123 with code 44 becomes +44123.
								if (phone.startsWith("0")) {
									phone = "+"
											+ BridelyBuzzApplication
													.getInstance().countryInfo[1]
											+ phone.substring(1);
								} else if (phone.startsWith("+")) {
									// do nothing
								} else {
									// A number with neither a leading 0 nor + gets the code
									// prepended whole: 803 with code 234 becomes +234803.
									phone = "+"
											+ BridelyBuzzApplication
													.getInstance().countryInfo[1]
											+ phone;
								}
							
							// remove all illegal characters from the number
							phone = phone.replace(" ", "");
							// With spaces, dashes and quotes removed, 0803 123-4567 with code 234
							// ends as +2348031234567.
							phone = phone.replace("-", "");
							phone = phone.replace("'", "");
							phone = phone.replace("\"", "");
							// Duplicates are checked after normalization, so 0803... and
							// +234803... count once; blank numbers are skipped.
							if (!nums.contains(phone)){
								if (phone.trim().length() != 0) {
									nums.add(phone);
									// Builds 'a','b','c' with no trailing comma, the form
									// saveNewContacts splits.
									if (firstItem) {
										formattedContacts.append("'" + phone + "'");
										firstItem = false;
									} else {
										formattedContacts.append(",");
										formattedContacts.append("'" + phone + "'");
									}
	
								}
							}
						}
						pCur.close();
					}
				}                                                    
	
				while (cur.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}		try{
			//if the contacts are the same dont do anything
			if(!uploadDb.getPhonebookData()
				.equals(formattedContacts.toString())){
				System.out.println("***CONATCST***NOT EQUAL");
				System.out.println("***CONATCST***NOT EQUAL"+uploadDb.getPhonebookData());
				System.out.println("***CONATCST***NOT EQUAL"+formattedContacts);
				//save to db
				uploadDb.addPhonebookContact(formattedContacts.toString());				
				uploadDb.saveLastUpdate("CONTACTS");
				// get the new contacts and save them locally
				saveNewContacts();
			}else{
				System.out.println("***CONATCST***EQUAL");

			}
			
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("onCreate UpdateContactsService");
		syncThread = new ContactSyncThread(this, pollInterval);
	}

	@Override
	public synchronized void onDestroy() {
		super.onDestroy();
		// Interrupts only while running is false; ContactSyncThread also clears running when
		// interrupted in its sleep.
		if (!running) {
			syncThread.interrupt();
		}
		System.out.println("onDestroy UpdateContactsService");
	}

	@Override
	public synchronized void onStart(Intent intent, int startId) {
		// The service is starting, due to a call to startService()
		super.onStart(intent, startId);
		System.out.println("onStart UpdateContactsService");
		if (!running) {
			syncThread.start();
			running = true;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		System.out.println("onStartCommand UpdateContactsService");
		return super.onStartCommand(intent, flags, startId);
	}

}
