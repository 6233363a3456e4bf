/*
 * Owns the app's local SQLite schema through SQLiteOpenHelper. onCreate builds every table in one
 * pass when the database file is first created. onUpgrade runs when the stored version is older
 * than the one passed to the constructor: it drops each of those tables and calls onCreate again,
 * so an upgrade rebuilds an empty schema rather than migrating rows. Both callbacks run inside the
 * transaction the helper opens, so a failing statement leaves the schema as it was.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Package-private, so only classes in this package can open the database through it; every
 * instance points at the same fixed file name.
 */
class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * The cursor factory is null, so queries return the default cursor type.
	 */
	DatabaseHelper(Context context) {
		// Raising the version from 2 makes every existing install run onUpgrade on its next open,
		// which discards all stored rows. Lowering it makes the helper's default downgrade
		// handling throw.
		super(context, "com.elantelemedia.bridely.buzz.db", null, 2);
	}
	/**
	 * Every table has an integer id primary key, which SQLite treats as the rowid alias and fills
	 * in when an insert omits it. Nearly every other column is declared TEXT, so numbers and flags
	 * are kept as strings. Columns declared LONG, such as task and event start and end dates, get
	 * numeric affinity under SQLite's type rules, and tblHOT, tblMSG and tblToDo declare INTEGER
	 * columns for type or status fields. Tables are linked only by ID columns held as text, with
	 * no foreign key constraints, so deleting a wedding or task leaves its related rows in place.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//user table
		db.execSQL("CREATE TABLE tblTable (id INTEGER PRIMARY KEY,userID TEXT,password TEXT,type TEXT,fName TEXT,lName TEXT,picture TEXT,cover TEXT)");
		//profile table
		db.execSQL("CREATE TABLE tblProfile (id INTEGER PRIMARY KEY,userID TEXT,fName TEXT,lName TEXT,gender TEXT,email TEXT,facebook TEXT,twitter TEXT,picture1 TEXT,cover TEXT,tel TEXT,relationship TEXT,tagline TEXT,profileID TEXT,coverID TEXT)");
		//guests table
		db.execSQL("CREATE TABLE tblGuests (id INTEGER PRIMARY KEY,weddingID TEXT,firstName TEXT,lastName TEXT,phone TEXT,email TEXT,adults TEXT,children TEXT,userID TEXT,status TEXT)");
		//wedding table
		db.execSQL("CREATE TABLE tblWedding (id INTEGER PRIMARY KEY,weddingID TEXT,weddingDate TEXT,weddingTitle TEXT,groomID,brideID TEXT,bridefName TEXT,bridelName TEXT,groomfName TEXT,groomlName TEXT,groomNo TEXT,brideNo TEXT,picture TEXT,picGroom TEXT,picBride TEXT,cover TEXT,ownerID TEXT,following TEXT,role TEXT,roleX TEXT,budget TEXT)");
		//venodr table
		db.execSQL("CREATE TABLE tblVendors (id INTEGER PRIMARY KEY,weddingID TEXT,vendor TEXT,category TEXT,phone TEXT,email TEXT,selected  TEXT,location  TEXT,userID  TEXT)");
		//task table
		db.execSQL("CREATE TABLE tblTasks (id INTEGER PRIMARY KEY,weddingID TEXT,name TEXT,desc TEXT,status TEXT,comment TEXT,startDate long,endDate long)");
		//team table
		db.execSQL("CREATE TABLE tblTeam (id INTEGER PRIMARY KEY,firstName TEXT,lastName TEXT,email TEXT,phone TEXT,role TEXT,weddingID TEXT,userID TEXT,photo TEXT)");
		//task assignment 
		db.execSQL("CREATE TABLE tblTaskAssignment (id INTEGER PRIMARY KEY,taskID TEXT,memberId TEXT)");
		//event table
		db.execSQL("CREATE TABLE tblEvent (id INTEGER PRIMARY KEY,weddingID,title TEXT,desc TEXT,startDate LONG,endDate LONG,venue TEXT,map TEXT,ownerID TEXT,picture TEXT,eventID TEXT,name TEXT,profileImg TEXT)");
		//event attendance table
		db.execSQL("CREATE TABLE tblEventAttendee (id INTEGER PRIMARY KEY,weddingID TEXT,memberID TEXT,eventID TEXT,name TEXT,picture TEXT,status TEXT)");
		//country table
		db.execSQL("CREATE TABLE tblCountryCode (id INTEGER PRIMARY KEY,country TEXT,code2 TEXT,code3 TEXT,tel TEXT)");
		//budget table 
		db.execSQL("CREATE TABLE tblBudget (id INTEGER PRIMARY KEY,weddingID TEXT,item TEXT,category TEXT,spent  TEXT, budget  TEXT, comments  TEXT)");
		//contacts table
		db.execSQL("CREATE TABLE tblContacts (id INTEGER PRIMARY KEY,userID TEXT,firstName TEXT,lastName TEXT,phoneNo TEXT,email TEXT,wgPhoto TEXT,type TEXT,status TEXT)");
		//checklist items table
		db.execSQL("CREATE TABLE tblChecklist (id INTEGER PRIMARY KEY,weddingID TEXT,checklist TEXT,periodChecklist TEXT,checkedItem TEXT,checklistID TEXT)");
		//progress table
		db.execSQL("CREATE TABLE tblProgress (id INTEGER PRIMARY KEY,weddingID TEXT,taskID TEXT,note TEXT,progress TEXT,updateDate TEXT,updateBy TEXT)");
		//notes table
		db.execSQL("CREATE TABLE tblNote (id INTEGER PRIMARY KEY,weddingID TEXT,taskID TEXT,note TEXT,updateDate TEXT,updateBy TEXT)");
		//caching table
		db.execSQL("CREATE TABLE tblCache (id INTEGER PRIMARY KEY,url TEXT,data TEXT,date TEXT)");
		//phonebook contacts table
		db.execSQL("CREATE TABLE tblPhonebook_contacts (id INTEGER PRIMARY KEY,contactType TEXT,data TEXT)");
		//registration
		db.execSQL("CREATE TABLE tblActivationCode (id INTEGER PRIMARY KEY,number TEXT,password TEXT,country TEXT,vendor TEXT,code TEXT)");
		//notifications
		db.execSQL("CREATE TABLE tblNotifications (id INTEGER PRIMARY KEY,loginTime TEXT,lastMsgNotification TEXT,lastLoginNotification TEXT)");
		//news table
		db.execSQL("CREATE TABLE tblHOT (id INTEGER PRIMARY KEY,description  TEXT,heading  TEXT,itemID  TEXT,image  TEXT,originalImage  TEXT,link  TEXT,share  TEXT,likes  TEXT,type  INTEGER,name  TEXT,time TEXT,title TEXT,profileImage TEXT,oProfileImage TEXT,weddingID TEXT,data TEXT,comments TEXT,userID TEXT)");
		//comments table
		db.execSQL("CREATE TABLE tblComments (id INTEGER PRIMARY KEY,commentID  TEXT,postID  TEXT,type  TEXT,userID  TEXT,fName  TEXT,lName  TEXT,picture  TEXT,commentTime  TEXT,msg  TEXT)");
		//likes
		db.execSQL("CREATE TABLE tblNewsLikes (id INTEGER PRIMARY KEY,postID  TEXT,userID  TEXT,fName  TEXT,lName  TEXT,picture  TEXT)");
		//share
		db.execSQL("CREATE TABLE tblNewsShare (id INTEGER PRIMARY KEY,postID  TEXT,userID  TEXT,fName  TEXT,lName  TEXT,picture  TEXT)");
		//comments upload cache
		db.execSQL("CREATE TABLE tbl_Upload_Cache_Comments (id INTEGER PRIMARY KEY,newsID  TEXT,userID  TEXT,msg  TEXT,commentTime TEXT)");
		//friends
		db.execSQL("CREATE TABLE tblFriends (id INTEGER PRIMARY KEY,userID  TEXT,fName  TEXT,lName  TEXT,status  TEXT,phoneNo  TEXT,role  TEXT,photo  TEXT,id2 TEXT)");
		//wedding statstics
		db.execSQL("CREATE TABLE tblWeddingStatistics (id INTEGER PRIMARY KEY,weddings  TEXT,party  TEXT,committee  TEXT,guest  TEXT)");
		//invitation card
		db.execSQL("CREATE TABLE tblInvitation (id INTEGER PRIMARY KEY,message TEXT)");
		//Budget quotations
		db.execSQL("CREATE TABLE tblBudgetQ (id INTEGER PRIMARY KEY,weddingID  TEXT,desc  TEXT,category  TEXT,budgetID  TEXT,itemID  TEXT,serviceID  TEXT,vendorID  TEXT,budget TEXT)");
		//quotation table
		db.execSQL("CREATE TABLE tblQuotation (id INTEGER PRIMARY KEY,vendorID  TEXT,name  TEXT,amount TEXT,itemID TEXT,weddingID TEXT,quotationID TEXT,comments TEXT,pic TEXT,location TEXT,email TEXT,phone TEXT,person TEXT)");
		//Payment
		db.execSQL("CREATE TABLE tblPayment (id INTEGER PRIMARY KEY,vendorID  TEXT,date  TEXT,amount TEXT,itemID TEXT,weddingID TEXT,paymentID TEXT)");
		//payment schedule
		db.execSQL("CREATE TABLE tblPaymentSchedule (id INTEGER PRIMARY KEY,vendorID  TEXT,date  TEXT,amount TEXT,itemID TEXT,weddingID TEXT,scheduleID TEXT)");
		//event likes
		db.execSQL("CREATE TABLE tblEventLikes (id INTEGER PRIMARY KEY,eventID  TEXT,userID  TEXT,fName  TEXT,lName  TEXT,picture  TEXT)");
		//event comments
		db.execSQL("CREATE TABLE tblEventComments (id INTEGER PRIMARY KEY,commentID  TEXT,postID  TEXT,type  TEXT,userID  TEXT,fName  TEXT,lName  TEXT,picture  TEXT,commentTime  TEXT,msg  TEXT)");
		//last update
		db.execSQL("CREATE TABLE tblLastUpdate (id INTEGER PRIMARY KEY,url  TEXT,updateTime LONG)");
		//tblMsg
		db.execSQL("CREATE TABLE tblMSG (id INTEGER PRIMARY KEY,fromID  TEXT,name TEXT,photo TEXT, msg TEXT,msgTime TEXT,toName TEXT,status TEXT,msgID TEXT,weddingID TEXT,type INTEGER,others TEXT,phoneNo TEXT,toID TEXT)");
		//tblTODO
		db.execSQL("CREATE TABLE tblToDo (id INTEGER PRIMARY KEY,task TEXT,type INTEGER,subType INTEGER, status INTEGER,globalID INTEGER,shareStatus INTEGER)");
		//image upload
		db.execSQL("CREATE TABLE tblImageUpload (id INTEGER PRIMARY KEY,sourceFile  TEXT,destinationFile TEXT,folder TEXT,status TEXT)");
	}

	/**
	 * Ignores oldVersion and newVersion: any upgrade takes the same path of dropping every table
	 * and recreating it, so all locally stored data is lost. Each table created in onCreate has a
	 * DROP here. A table added to onCreate without a matching DROP would make the upgrade's
	 * onCreate fail with an existing-table error, and that failure rolls back the whole upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// IF EXISTS lets each drop succeed on a database where that table is absent, instead of
		// aborting the upgrade.
		db.execSQL("DROP TABLE IF EXISTS tblTable");
		db.execSQL("DROP TABLE IF EXISTS tblProfile");
		db.execSQL("DROP TABLE IF EXISTS tblGuests");
		db.execSQL("DROP TABLE IF EXISTS tblWedding");
		db.execSQL("DROP TABLE IF EXISTS tblVendors");
		// The drop order differs from the creation order, which is harmless because no table
		// references another through a constraint.
		db.execSQL("DROP TABLE IF EXISTS tblCountryCode");
		db.execSQL("DROP TABLE IF EXISTS tblTasks");
		db.execSQL("DROP TABLE IF EXISTS tblTeam");
		db.execSQL("DROP TABLE IF EXISTS tblTaskAssignment");
		db.execSQL("DROP TABLE IF EXISTS tblEvent");
		db.execSQL("DROP TABLE IF EXISTS tblEventAttendee");
		db.execSQL("DROP TABLE IF EXISTS tblBudget");
		db.execSQL("DROP TABLE IF EXISTS tblContacts");
		db.execSQL("DROP TABLE IF EXISTS tblChecklist");
		db.execSQL("DROP TABLE IF EXISTS tblProgress");
		db.execSQL("DROP TABLE IF EXISTS tblNote");
		db.execSQL("DROP TABLE IF EXISTS tblCache");
		db.execSQL("DROP TABLE IF EXISTS tblPhonebook_contacts");
		db.execSQL("DROP TABLE IF EXISTS tblActivationCode");
		db.execSQL("DROP TABLE IF EXISTS tblNotifications");
		db.execSQL("DROP TABLE IF EXISTS tblHOT");
		db.execSQL("DROP TABLE IF EXISTS tblComments");
		db.execSQL("DROP TABLE IF EXISTS tblNewsLikes");
		db.execSQL("DROP TABLE IF EXISTS tbl_Upload_Cache_Comments");	
		db.execSQL("DROP TABLE IF EXISTS tblFriends");
		db.execSQL("DROP TABLE IF EXISTS tblInvitation");
		db.execSQL("DROP TABLE IF EXISTS tblNewsShare");
		db.execSQL("DROP TABLE IF EXISTS tblWeddingStatistics");
		db.execSQL("DROP TABLE IF EXISTS tblBudgetQ");
		db.execSQL("DROP TABLE IF EXISTS tblQuotation");
		db.execSQL("DROP TABLE IF EXISTS tblPayment");
		db.execSQL("DROP TABLE IF EXISTS tblPaymentSchedule");
		db.execSQL("DROP TABLE IF EXISTS tblEventLikes");
		db.execSQL("DROP TABLE IF EXISTS tblEventComments");
		db.execSQL("DROP TABLE IF EXISTS tblLastUpdate");
		db.execSQL("DROP TABLE IF EXISTS tblMSG");
		db.execSQL("DROP TABLE IF EXISTS tblToDo");
		// This is the last of 38 drops, one for each CREATE TABLE in onCreate.
		db.execSQL("DROP TABLE IF EXISTS tblImageUpload");
		// Recreation runs only after all drops, so every CREATE TABLE finds its name free;
		// onCreate is called directly with the same database handle and transaction.
		onCreate(db);
	}

}
