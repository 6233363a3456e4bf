/*
 * Holds process-wide state for the app and builds it once in onCreate. onCreate records the launch
 * time and publishes the instance for getInstance, measures the screen and opens the database and
 * preferences. It then loads the typefaces, reads the SIM country and fills the country table when
 * it is empty. After that it starts the contacts update service and loads the drawer drawables and
 * a short sound. Other classes reach this state through static fields and getInstance, which
 * returns null until onCreate has run. addToRequestQueue sends network requests through one lazily
 * created Volley queue, and parseProfile copies a profile JSON response into the database.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BridelyBuzzApplication extends Application {

	public static boolean loggedIn = false;
	public static String selectedId = "0";
	public static String defaultId = "-1";
	public static boolean loading = false;
	/**
	 * Assigned in onCreate before initialize, so anything running during or after initialization
	 * can already call getInstance.
	 */
	private static BridelyBuzzApplication instance;
	public static Typeface fontScript = null;
	public static Typeface fontSerif = null;
	public static Typeface fontOptima = null;
	public static Typeface fontRegular = null;
	public static Typeface fontBold = null;
	public static Typeface fontThin = null;
	public static Typeface fontMedium = null;
	private static DisplayMetrics displayMetrics;
	/**
	 * Created in initialize; checkSimState and parseProfile read it, so neither may run before
	 * onCreate has set it.
	 */
	public static com.elririo.telemedia.bride.lybuzz.util.AppDatabase dataStore;
	private SharedPreferences preferences;

	private SoundPool soundPool;
	private float currentVolume;
	private float maxVolume;
	/**
	 * Computed once in onCreate as current over max music volume, for example 7 / 15 ≈ 0.47; later
	 * volume changes are not picked up.
	 */
	private float volumeRatio;
	private AudioManager audioManager;
	private int soundId;

	long unusedTime = 0;
	public long launchTime = 0;
	private Drawable drawableDefault, drawableBuzz, drawableUnused,
			drawablePlanner, drawableWedding, drawableSettings, drawableBuzzAlt,
			drawableLogout, drawableHotAlt, drawableWeddingAlt,
			drawableSettingsAlt, drawableCalendar, drawableBudget;

	private int screenWidth, screenHeight;
	static long startupTime = 0;
	static String emptyText = "";
	public static String currentWeddingId = "";
	public String[] countryInfo = { "", "" };
	
	private com.android.volley.RequestQueue requestQueue;

	public static BridelyBuzzApplication getInstance() {
		return instance;
	}

	/**
	 * Runs from onCreate once instance is set; the database must exist before checkSimState runs,
	 * because checkSimState queries it for countries.
	 */
	private void initialize() {
		initScreenSize();
		dataStore = new com.elririo.telemedia.bride.lybuzz.util.AppDatabase(this);
		preferences = getApplicationContext().getSharedPreferences("pref_key",
				0);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void initScreenSize() {
		getResources().getConfiguration();
		Point size = new Point();
		Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		try {
			display.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} catch (NoSuchMethodError ignore) {
			// Fall back to the deprecated accessors when getSize is unavailable
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
	}
	/**
	 * Built on first use and reused afterwards; the application context keeps the queue
	 * independent of any activity's lifetime.
	 */
	private com.android.volley.RequestQueue getRequestQueue() {

		if (requestQueue == null) {
			requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}
	String simCountry = "";

	/**
	 * Only SIM_STATE_READY stores the SIM country ISO in simCountry; every other state is just
	 * printed and leaves simCountry empty. Because the outer try covers the whole method, a
	 * failure while reading the telephony service also skips the country-table seeding below.
	 */
	private void checkSimState() {		
		try {
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		switch (telephonyManager.getSimState()) {
		case TelephonyManager.SIM_STATE_ABSENT:
			System.out.println("SIM_STATE_ABSENT");
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			System.out.println("SIM_STATE_NETWORK_LOCKED");
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			System.out.println("SIM_STATE_PIN_REQUIRED");
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			System.out.println("SIM_STATE_PUK_REQUIRED");
			break;
		case TelephonyManager.SIM_STATE_READY:
			{
				String countryCodeValue = telephonyManager.getSimCountryIso();
				try {
					simCountry = countryCodeValue;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			System.out.println("SIM_STATE_UNKNOWN");
			break;
		}
		
		final List countryCodes = dataStore.getCountries();
		// The raw file is imported only when the table is empty, so a database that is already
		// populated is not reloaded on later launches.
		if (countryCodes.size() == 0) {
			try {
				loadCountryCodes();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadCountryCodes() throws IOException {
		// The raw resource is found by its name "country_code" at run time rather than through a
		// generated R constant.
		InputStream inputStream = getResources().openRawResource(
				getResources().getIdentifier("country_code",
						"raw", getPackageName()));
		String line;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				inputStream));
		try {
			// Each record spans three lines; the second one holds two values separated by '/'
			while ((line = in.readLine()) != null) {
				// For a record whose lines are "aa", "X/Y" and "Z", this stores
				// addCountryCode("aa", "X", "Y", "Z"). A truncated last record makes readLine
				// return null, and a second line without '/' overflows names. In both cases the
				// catch ends the import, and the rows already added stay in place.
				String iso = line.trim();
				line = in.readLine();
				String[] names = line.trim().split("/");
				line = in.readLine().trim();
				BridelyBuzzApplication.dataStore.addCountryCode(iso.trim(),
						names[0].trim(), names[1].trim(), line.trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the reader in finally also closes the raw input stream, whether the loop
			// ended normally or by exception.
			in.close();
		}
	}

	/**
	 * Maps a drawer position to its icon. Positions 0 and 10 share drawableDefault, and unlisted
	 * positions (7–9 or above 15) fall back to drawableBuzz. A field whose load failed in onCreate
	 * is still null, and its position returns null.
	 */
	public Drawable getDrawable2(int position) {
		Drawable drawable = drawableBuzz;
		switch (position) {

		case 0:
			drawable = drawableDefault;
			break;
		case 1:
			drawable = drawableBuzz;
			break;
		case 2:
			drawable = drawablePlanner;
			break;
		case 3:
			drawable = drawableWedding;
			break;
		case 4:
			drawable = drawableBuzzAlt;
			break;
		case 5:
			drawable = drawableSettings;
			break;
		case 6:
			drawable = drawableLogout;
			break;
		case 10:
			drawable = drawableDefault;
			break;
		case 11:
			drawable = drawableHotAlt;
			break;
		case 12:
			drawable = drawableWeddingAlt;
			break;
		case 13:
			drawable = drawableSettingsAlt;
			break;
		case 14:
			drawable = drawableCalendar;
			break;
		case 15:
			drawable = drawableBudget;
			break;

		default:
			break;
		}

		return drawable;
	}

	/**
	 * Looks up a phone number in the contacts PhoneLookup table. When several contacts match, the
	 * loop overwrites num, so the last row's display name wins. With no match, a null cursor or
	 * any exception such as a missing permission, the caller gets the number it passed in.
	 */
	public String getContactName(String num) {
		try {
			Uri uri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(num));
			Cursor cursor = this.getContentResolver().query(uri,
					new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
					null, null, null);
			if (cursor.moveToFirst() == true) {
				do {
					num = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
				} while (cursor.moveToNext() == true);
			}
			cursor.close();
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	public void addToRequestQueue(com.android.volley.Request req, String tag) {
		// TextUtils.isEmpty treats both null and "" as empty, so every request gets a tag and can
		// be cancelled by it.
		req.setTag(
				TextUtils.isEmpty(tag) ? "VolleyPatterns" : (Object) tag);
		com.android.volley.VolleyLog.d("Adding request to queue: %s", req
				.getUrl());
		// Overrides any policy the request already had: a 10000 ms timeout, 0 retries and a
		// backoff multiplier of 1, so a timeout fails at once with no second attempt.
		req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
				10000,
						0,
						1f));		
		getRequestQueue().add(req);
		
	}

	@Override
	public void onCreate() {
		super.onCreate();

		launchTime = System.currentTimeMillis();
		// Assigned before initialize and the rest of setup, so helpers that call getInstance
		// during startup do not see null.
		instance = this;
		instance.initialize();
		fontScript = Typeface.createFromAsset(getAssets(), "Corinthia.ttf");
		fontSerif = Typeface.createFromAsset(getAssets(), "Georgia.ttf");
		fontOptima = Typeface.createFromAsset(getAssets(), "OPTIMA.TTF");
		fontRegular = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");
		fontBold = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
		fontThin = Typeface.createFromAsset(getAssets(), "Roboto-Thin.ttf");
		fontMedium = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");

		// Must follow initialize, since it queries dataStore for the country list.
		checkSimState();
		startService(new Intent(this, com.elririo.telemedia.bride.lybuzz.service.UpdateContactsService.class));

		// All drawables load in one try, so an exception on one leaves it and every field after it
		// null for getDrawable2.
		try {

			drawableBuzz = getResources().getDrawable(R.drawable.drawer_hot_selector);
			drawableHotAlt = getResources().getDrawable(R.drawable.drawer_hot_selector);
			drawableDefault = getResources().getDrawable(R.drawable.user1);
			drawableUnused = getResources().getDrawable(R.drawable.drawer_buzz_selector);
			drawablePlanner = getResources().getDrawable(R.drawable.drawer_planner_selector);
			drawableWedding = getResources()
					.getDrawable(R.drawable.drawer_wedding_selector);
			drawableWeddingAlt = getResources().getDrawable(R.drawable.drawer_wedding_selector);
			drawableSettings = getResources().getDrawable(R.drawable.drawer_settings_selector);
			drawableSettingsAlt = getResources().getDrawable(R.drawable.drawer_settings_selector);
			drawableBuzzAlt = getResources().getDrawable(R.drawable.drawer_buzz_selector);
			drawableLogout = getResources().getDrawable(R.drawable.drawer_logout_selector);
			drawableCalendar = getResources().getDrawable(R.drawable.calendar_btn_icon);
			drawableBudget = getResources().getDrawable(R.drawable.budget_icon2);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// parseProfile multiplies by this density, so profile parsing depends on onCreate having
		// reached this point.
		displayMetrics = getResources().getDisplayMetrics();

		try {
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			volumeRatio = currentVolume / maxVolume;
			// Loading is asynchronous; the listener raises soundLoaded so playSound stays silent
			// until the sample is ready. It sets the flag whatever the load status is.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId,
						int status) {
					soundLoaded = true;
				}
			});
			soundId = soundPool.load(this, R.raw.blop, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * playSound sets this once it has played; the sound plays again only after some caller resets
	 * it to false.
	 */
	public boolean soundPlayed = false;
	boolean soundLoaded = false;

	/**
	 * Each call stores the reference and starts a new ContactsSyncTask.
	 */
	public void setBuzz(BridelyBuzz buzz) {
		this.buzz = buzz;
		new ContactsSyncTask(this).execute("");
	}

	public BridelyBuzz buzz;

	/**
	 * Reads profile.about, statistics, vibes, friends (friends plus optional contacts) and
	 * weddings (myWedding, friends plus optional contacts). Each array entry is saved inside its
	 * own try, so one malformed entry is skipped and the loop goes on. A missing required key
	 * jumps to the outer catch, which skips every later section.
	 */
	public void parseProfile(JSONObject profile) {
		try {
		com.elririo.telemedia.bride.lybuzz.model.PartyMember partyMember = new com.elririo.telemedia.bride.lybuzz.model.PartyMember(
				profile.getJSONObject("profile").getJSONObject("about"));
		dataStore.saveProfile(partyMember);

		JSONObject jsonObject = profile.getJSONObject("profile")
				.getJSONObject("statistics");
		dataStore.saveStatistics(jsonObject.getString("weddings"),
				jsonObject.getString("bridal"),
				jsonObject.getString("committee"), jsonObject.getString("guest"));

		JSONArray jsonArray = profile.getJSONObject("profile").getJSONArray(
				"vibes");
		// 56 dp converted to pixels; at density 2.0 this is 112 px.
		int iconSize = (int) (56 * displayMetrics.density);
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				com.elririo.telemedia.bride.lybuzz.model.WeddingPost weddingPost = new com.elririo.telemedia.bride.lybuzz.model.WeddingPost(
						jsonArray.getJSONObject(i), iconSize);
				dataStore.savePost(weddingPost);
				weddingPost = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		jsonArray = null;

		jsonObject = profile.getJSONObject("profile").getJSONObject("friends");
		jsonArray = jsonObject.getJSONArray("friends");

		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				// Entries from the friends array are built with 0, and entries from contacts below
				// with 1, before both are saved through saveFriend.
				partyMember = new com.elririo.telemedia.bride.lybuzz.model.PartyMember(jsonArray.getJSONObject(i), 0);
				dataStore.saveFriend(partyMember);
				partyMember = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (jsonObject.has("contacts")) {
			jsonArray = jsonObject.getJSONArray("contacts");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					partyMember = new com.elririo.telemedia.bride.lybuzz.model.PartyMember(jsonArray.getJSONObject(i), 1);
					dataStore.saveFriend(partyMember);
					partyMember = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		jsonArray = null;
		
		jsonArray = profile.getJSONObject("profile").getJSONObject("weddings")
				.getJSONArray("myWedding");
		// Wedding rows are cleared only after the myWedding array was read, so a response without
		// that key leaves the stored weddings untouched. After a successful read, the table is
		// rebuilt from this response alone.
		dataStore.deleteAllWeddings();

		com.elririo.telemedia.bride.lybuzz.model.Wedding3 weddingPost = null;
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				weddingPost = new com.elririo.telemedia.bride.lybuzz.model.Wedding3(jsonArray.getJSONObject(i));
				// The role tag marks where the wedding came from: "0" for myWedding, "1" for
				// friends and "2" for contacts.
				weddingPost.setRole("0");
				dataStore.saveWedding(weddingPost);
				weddingPost = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		jsonArray = null;
		jsonArray = profile.getJSONObject("profile").getJSONObject("weddings")
				.getJSONArray("friends");
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				weddingPost = new com.elririo.telemedia.bride.lybuzz.model.Wedding3(jsonArray.getJSONObject(i));
				weddingPost.setRole("1");
				dataStore.saveWedding(weddingPost);
				weddingPost = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		jsonArray = null;
		if (profile.getJSONObject("profile").getJSONObject("weddings").has("contacts")) {
			jsonArray = profile.getJSONObject("profile").getJSONObject("weddings")
					.getJSONArray("contacts");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					weddingPost = new com.elririo.telemedia.bride.lybuzz.model.Wedding3(jsonArray.getJSONObject(i));
					weddingPost.setRole("2");
					dataStore.saveWedding(weddingPost);
					weddingPost = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		partyMember = null;
		jsonObject = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays at volumeRatio on both channels with priority 1, no loop and normal rate. It does
	 * nothing before the load completes or after one play until soundPlayed is reset.
	 */
	public void playSound() {
		if (soundLoaded && !soundPlayed) {
			soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1f);
			soundPlayed = true;
		}
	}

	public int getScreenHeight() {
		return this.screenHeight;
	}

	public int getScreenWidth() {
		return this.screenWidth;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();		
	}

}
