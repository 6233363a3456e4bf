/*
 * Runs the app's single main screen. It swaps content fragments into one container according to a
 * numeric screen index kept in the static currentFragment, and drives login from saved
 * credentials. On a cold start with a stored password it first replays the cached login response
 * to restore the session offline, then, if the network is up, sends a fresh request whose reply is
 * matched against the same number and password. Login state lives in static fields of
 * BridelyBuzzApplication and in its dataStore. Back presses, the drawer and saved instance state
 * all route through the same screen indices: 0 profile, 1 hot feed, 2 planner, 3 wedding detail, 4
 * friends, 5 settings, 6 login or logout, 7 wedding list.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.fragment.FriendsListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.ItemSelectionCallback;
import com.elririo.telemedia.bride.lybuzz.fragment.LoginFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.NavigationDrawerFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.PasswordSettingsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WhatsHotFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class BridelyBuzz extends AppCompatActivity implements ItemSelectionCallback {
  
  public static int imageWidth = 300;
  public NavigationDrawerFragment navigationDrawer;
  
  private CharSequence title;
  BridelyBuzz activity;
  /**
   * Shared by every instance and read by onBackPressed and resetActionBar. It starts at 6 so that
   * a fresh process counts as the login screen until a login succeeds.
   */
  public static int currentFragment = 6;
  /**
   * Passed to WeddingListFragment: case 2 sets it to 1 and case 3 sets it to 0, and case 7 reuses
   * whichever was set last.
   */
  private int listMode = 1;
  
  public WeddingFragment detailFragment;
  private ProfileFragment profileFragment;
  private PasswordSettingsFragment settingsFragment;

  public WhatsHotFragment hotFragment;
  public WeddingPlannerFragment categoryFragment;
  
  private FriendsListFragment friendsListFragment;
  
  Dialog dialog;

  /**
   * The credentials being checked, set by requestLogin or from the data store in onCreate, and
   * compared with the number and password the server echoes back.
   */
  String userNumber;
  String userPassword;

  /**
   * Restores a session from a cached login response without the network. Both sides of the
   * password comparison lose newlines and spaces first, so a stored "ab c\n" matches a returned
   * "abc". A match saves the profile, marks the user logged in and opens the hot feed. A mismatch,
   * a malformed or empty cache, or a missing field all keep the stored number, clear every other
   * saved field and show the login screen.
   */
  private void onAutoLoginResponse(String response){
    try{
      JSONObject obj = new JSONObject(response);
      JSONObject jsonObject = obj.optJSONObject("login");
      String number = jsonObject.getString("number");
      String password = jsonObject.getString("password");
      password = password.replace("\n","");
      userPassword = userPassword.replace("\n","");

      password = password.replace("\n","").replace(" ","");
      userPassword = userPassword.replace(" ","");
      String fName = jsonObject.getString("fName");
      String lName = jsonObject.getString("lName");
      String picture = jsonObject.getString("picture");
      String cover = jsonObject.getString("cover");
      if(userPassword.equals(password) && userNumber.equals(number)){
        String type = "";
        try{
          // The type field is optional; if it is absent the login still succeeds with an empty
          // type.
          type = jsonObject.getString("type");
        }catch (Exception e){
          e.printStackTrace();
        }
        BridelyBuzzApplication.dataStore.saveLogin(userNumber,userPassword,type,fName,lName,picture,cover);
        BridelyBuzzApplication.defaultId = jsonObject.getString("user_id");
        BridelyBuzzApplication.loggedIn = true;
        onItemSelected(1);
        navigationDrawer.updateUserItem();
      }else{
        BridelyBuzzApplication.defaultId = "-1";
        BridelyBuzzApplication.loggedIn = false;
        hideActionBar();

        // Index 0 of the login details is the number, kept so the login form can be prefilled
        // while the password is wiped.
        BridelyBuzzApplication.dataStore.saveLogin(BridelyBuzzApplication.dataStore.getLoginDetails()[0], "", "", "", "", "", "");

        LoginFragment loginFragment = LoginFragment.newInstance();
        loginFragment.setApplication(activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
        refreshDrawer();
      }
    }catch (Exception e){
      e.printStackTrace();
      BridelyBuzzApplication.defaultId = "-1";
      BridelyBuzzApplication.defaultId = "-1";
      BridelyBuzzApplication.loggedIn = false;
      hideActionBar();
      BridelyBuzzApplication.dataStore.saveLogin(BridelyBuzzApplication.dataStore.getLoginDetails()[0], "", "", "", "", "", "");
      LoginFragment loginFragment = LoginFragment.newInstance();
      loginFragment.setApplication(activity);
      getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
      refreshDrawer();
    }
  }
  
  /**
   * Stores the credentials before sending, because the response handlers compare against these
   * fields. With signup set, a SignupRequest is sent with a StringResponseListener; otherwise a
   * NumberRequest is sent with a LoginResponseListener.
   */
  private void requestLogin(String pwd,String number,boolean signup){
    userNumber = number;
    userPassword = pwd;
    try {
      if(signup){
        SignupRequest zones = new SignupRequest(this,
            Request.Method.POST,
            "https://backend.example/25071978.php",
            new StringResponseListener(this),
            new ErrorLogListener(this));
        // Uses a 50-second timeout with zero retries, so a slow reply fails once instead of being
        // sent again.
        zones.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1f));
        BridelyBuzzApplication.getInstance().addToRequestQueue(zones, "httpRequest");
      }else{
        NumberRequest zones = new NumberRequest(this,
            Request.Method.POST,
            "https://backend.example/25071978.php",
            new LoginResponseListener(this),
            new ErrorLogListener(this));
        zones.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1f));
        BridelyBuzzApplication.getInstance().addToRequestQueue(zones, "httpRequest");
      }

    }catch (Exception e){
      e.printStackTrace();
    }


  }
  
  /**
   * Returns false instead of throwing when no installed app can handle the intent, letting the
   * caller try another URI.
   */
  private boolean tryStartActivity(Intent aIntent) {
      try {
          startActivity(aIntent);
          return true;
      } catch ( ActivityNotFoundException ex ) {
          return false;
      }
  }

  /**
   * Handles a live login reply. A status of "signup" drops back to the login screen. Otherwise it
   * runs the same cleaned credential comparison as onAutoLoginResponse. Any parse error is only
   * logged and leaves the current screen and state unchanged.
   */
  final void onLoginResponse(String response){
    try{
      JSONObject obj = new JSONObject(response);
      JSONObject jsonObject = obj.optJSONObject("login");
      String status = jsonObject.getString("status");
      if(status.equals("signup")){
        BridelyBuzzApplication.defaultId = "-1";
        BridelyBuzzApplication.loggedIn = false;
        hideActionBar();
        BridelyBuzzApplication.dataStore.saveLogin(BridelyBuzzApplication.dataStore.getLoginDetails()[0], "", "", "", "", "", "");
        LoginFragment loginFragment = LoginFragment.newInstance();
        loginFragment.setApplication(activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
        refreshDrawer();
      }else{
        String number = jsonObject.getString("number");
        String password = jsonObject.getString("password");
        password = password.replace("\n","");
        userPassword = userPassword.replace("\n","");

        password = password.replace("\n","").replace(" ","");
        userPassword = userPassword.replace(" ","");
        String fName = jsonObject.getString("fName");
        String lName = jsonObject.getString("lName");
        String picture = jsonObject.getString("picture");
        String cover = jsonObject.getString("cover");
        if(userPassword.equals(password) && userNumber.equals(number)){
          String type = "";
          try{
            type = jsonObject.getString("type");
          }catch (Exception e){
            e.printStackTrace();
          }
          BridelyBuzzApplication.dataStore.saveLogin(userNumber, userPassword, type, fName, lName, picture, cover);
          // Already logged in here means the cached auto-login succeeded. The feed is reopened
          // only if no earlier response was cached, so the screen the cache restored is not
          // replaced a second time.
          if(BridelyBuzzApplication.loggedIn && !BridelyBuzzApplication.defaultId.equals("-1")){
            BridelyBuzzApplication.defaultId = jsonObject.getString("user_id");
            BridelyBuzzApplication.loggedIn = true;
            // The cache key is this exact string; reading and writing must use the same text or
            // the lookup returns nothing.
            String previousResponse = BridelyBuzzApplication.dataStore.getCachedResponse("http://backend.example/25071978.php");
            if(previousResponse.trim().length()==0){
              onItemSelected(1);
            }
          }else{
            BridelyBuzzApplication.defaultId = jsonObject.getString("user_id");
            BridelyBuzzApplication.loggedIn = true;
            onItemSelected(1);
          }
          try{
            // The new response is cached after the check above, so the next cold start's
            // onAutoLoginResponse sees this reply.
            BridelyBuzzApplication.dataStore.cacheResponse("http://backend.example/25071978.php",response);
          }catch (Exception e){
            e.printStackTrace();
          }

          navigationDrawer.updateUserItem();
          BridelyBuzzApplication.getInstance().setBuzz(this);
        }else{
          BridelyBuzzApplication.defaultId = "-1";
          BridelyBuzzApplication.loggedIn = false;
          hideActionBar();
          BridelyBuzzApplication.dataStore.saveLogin(BridelyBuzzApplication.dataStore.getLoginDetails()[0], "", "", "", "", "", "");
          LoginFragment loginFragment = LoginFragment.newInstance();
          loginFragment.setApplication(activity);
          getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
          refreshDrawer();
        }
      }

    }catch (Exception e){
      e.printStackTrace();
    }
  }

  final void hideActionBar(){
    ActionBar bar = getSupportActionBar();
    if(bar!=null){
      bar.hide();
    }
  }

  private void restoreTitle(){
    ActionBar ab = getSupportActionBar();
    if(ab!=null){
      ab.setDisplayShowTitleEnabled(true);
      ab.setTitle(title);
    }
  }

  /**
   * Resets the title to the app name, then hides the bar on the profile screen (index 0) and shows
   * it elsewhere. currentFragment must already hold the new screen before this is called.
   */
  final void resetActionBar(){
    try {
      ActionBar bar = getSupportActionBar();
      if(bar!=null){
        bar.setTitle(R.string.app_name);
      }
      if(currentFragment==0){
        if(bar!=null){
          bar.setTitle("");
        }
      hideActionBar();
      }else{
        showActionBar();
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Avoids repeating the maker: manufacturer "Foo" with model "Foo 5" gives "Foo 5", while model
   * "5" gives "Foo 5" too. The prefix test is case-sensitive.
   */
  final String getDeviceModel() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
        return model;
    } else {
        return manufacturer + " " + model;
    }
  }
  
  /**
   * Formats as versionCode, a space, then versionName, for example "12 1.4"; returns an empty
   * string if the package lookup fails.
   */
  final String getAppVersion(){
    String appInfo = "";
    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      appInfo = pInfo.versionCode+" "+pInfo.versionName;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return appInfo;
  }

  public void showActionBar(){
    ActionBar bar = getSupportActionBar();
    if(bar!=null){
      bar.show();
    }
  }
  
  /**
   * Switches the container to the screen for index i. Some branches overwrite currentFragment
   * again with the screen actually shown, for example 7 when more than one wedding leads to the
   * list. Indices outside 0 to 7 only record i and change nothing.
   */
  @Override
  public void onItemSelected(final int i) {
    // The activity field is assigned here, so any code that uses it reads whatever the most recent
    // selection stored.
    activity = this;
    BridelyBuzz.currentFragment = i;
    switch (i){
      case 0:
        BridelyBuzz.currentFragment = i;
        resetActionBar();
        profileFragment = ProfileFragment.newInstance(BridelyBuzzApplication.defaultId, "", "", "");
        profileFragment.setBuzzActivity(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,profileFragment).commit();
        break;
      case 1:
        resetActionBar();
        BridelyBuzz.currentFragment = 1;
        hotFragment = WhatsHotFragment.newInstance(false);
        hotFragment.setActivity(activity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, hotFragment,"HOT");
        transaction.commit();
        break;        
      case 2:
        BridelyBuzz.currentFragment = i;
        resetActionBar();
        // The wedding count picks the screen. With one wedding, its id becomes the current wedding
        // and the planner opens. With none, the planner opens without setting an id. With two or
        // more, the list opens in mode 1 with an up arrow.
        ArrayList weddingList = BridelyBuzzApplication.dataStore.getAllWeddings();        
        listMode = 1;        
        if(weddingList.size()==1){
          BridelyBuzz.currentFragment = 2;
          Wedding3 wedding = (Wedding3) weddingList.get(0);
          BridelyBuzzApplication.currentWeddingId = wedding.getWeddingId();
          categoryFragment = WeddingPlannerFragment.newInstance("");
          categoryFragment.setActivity(this);
          getSupportFragmentManager().beginTransaction().replace(R.id.container, categoryFragment).commit();
        }else if(weddingList.size()==0){
          BridelyBuzz.currentFragment = 2;
          categoryFragment = WeddingPlannerFragment.newInstance("");
          categoryFragment.setActivity(this);
          getSupportFragmentManager().beginTransaction().replace(R.id.container, categoryFragment).commit();
        }else{
          try{
            ActionBar bar = getSupportActionBar();
            if(bar!=null){
              bar.setDisplayHomeAsUpEnabled(true);
            }
          }catch (Exception e){
            e.printStackTrace();
          }
          BridelyBuzz.currentFragment = 7;
          WeddingListFragment fragment = WeddingListFragment.newInstance(BridelyBuzzApplication.defaultId, listMode);
          getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
        break;
      case 3:
        BridelyBuzz.currentFragment = i;
        // Sets mode 0 before branching, so a later case 7 also shows the list in mode 0. More than
        // one wedding opens the list, exactly one opens its detail, and none opens the list in
        // mode 0.
        listMode = 0;
        resetActionBar();
        ArrayList allWeddingList = BridelyBuzzApplication.dataStore.getAllWeddings();
        if(allWeddingList.size()>1){
          BridelyBuzz.currentFragment = 7;
          WeddingListFragment fragment = WeddingListFragment.newInstance(BridelyBuzzApplication.defaultId, listMode);
          getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }else if(allWeddingList.size()==1){
          BridelyBuzz.currentFragment = 3;
          Wedding3 wedding = (Wedding3) allWeddingList.get(0);
          detailFragment = WeddingFragment.newInstance(wedding.getWeddingId());
          getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment).commit();
        }else{
          BridelyBuzz.currentFragment = 7;
          WeddingListFragment fragment = WeddingListFragment.newInstance(BridelyBuzzApplication.defaultId, 0);
          getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
        break;
      case 4:
        BridelyBuzz.currentFragment = i;
        resetActionBar();
        friendsListFragment = FriendsListFragment.newInstance(BridelyBuzzApplication.defaultId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,friendsListFragment).commit();
        break;
      case 5:
        BridelyBuzz.currentFragment = i;
        resetActionBar();
        settingsFragment = PasswordSettingsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,settingsFragment).commit();
        break;
      case 6:
        BridelyBuzz.currentFragment = i;
        // A defaultId of "-1" means nobody is logged in, so the login screen is shown. Otherwise
        // logging out waits for the user to confirm in a dialog.
        if(BridelyBuzzApplication.defaultId.equals("-1")){
          BridelyBuzzApplication.loggedIn = false;
          hideActionBar();
          LoginFragment loginFragment = LoginFragment.newInstance();
          loginFragment.setApplication(activity);
          getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
        }else{
          new AlertDialog.Builder(this)
            .setTitle("Log Out")
            .setMessage("Are you sure you want to logout?")
            .setPositiveButton(android.R.string.yes, new ResetAndShowEventsListener(this))
            .setNegativeButton(android.R.string.no, new NoOpDialogListener(this))
            .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
        break;
      case 7:
        BridelyBuzz.currentFragment = i;
        resetActionBar();
        WeddingListFragment fragment = WeddingListFragment.newInstance(BridelyBuzzApplication.defaultId, listMode);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        break;
    }
  }

  /**
   * Opens profile (0), planner (2) or wedding detail (3) at a given page or tab index. Cases 2 and
   * 3 read element 0 of a wedding list, so at least one wedding must exist or get(0) throws. Other
   * indices do nothing.
   */
  public void showFragmentWithArg(int fragmentIndex, int position){
    switch (fragmentIndex){
      case 0:
        BridelyBuzz.currentFragment = fragmentIndex;
        resetActionBar();
        ProfileFragment profile = ProfileFragment.newInstance(BridelyBuzzApplication.defaultId, "", "", "");
        profile.startPage = position;
        profile.setBuzzActivity(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,profile).commit();
        break;
      case 2:
        BridelyBuzz.currentFragment = fragmentIndex;
        // Here the list comes from getWeddings filtered by the current user id rather than from
        // getAllWeddings.
        ArrayList weddingList = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
        Wedding3 wedding = (Wedding3) weddingList.get(0);
        BridelyBuzzApplication.currentWeddingId = wedding.getWeddingId();
        categoryFragment = WeddingPlannerFragment.newInstance("");
        categoryFragment.currentPage = position;
        categoryFragment.setActivity(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, categoryFragment).commit();
        break;
      case 3:
        BridelyBuzz.currentFragment = fragmentIndex;
        resetActionBar();
        ArrayList allWeddingList = BridelyBuzzApplication.dataStore.getAllWeddings();
        Wedding3 weddingDetails = (Wedding3) allWeddingList.get(0);
        WeddingFragment weddingFragment = WeddingFragment.newInstance(weddingDetails.getWeddingId());
        weddingFragment.currentTab = position;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, weddingFragment).commit();
        break;
    }
  }
  public void refreshDrawer(){
    navigationDrawer.updateUserItem();
  }
  /**
   * Updates the drawer's user entry, then reloads the feed only if the hot fragment has been
   * created.
   */
  public void refreshHotFragment(){
    navigationDrawer.updateUserItem();
    if(hotFragment!=null){
      hotFragment.refreshFeeds();
    }
  }

  /**
   * Each step undoes the innermost open element first: the drawer, then an expanded sliding panel
   * or a tooltip, and only then the screen itself.
   */
  @Override
  public void onBackPressed() {
    if(navigationDrawer.isDrawerOpen()){
       navigationDrawer.closeDrawer();
    }else if(currentFragment==3){
      // On the detail and planner screens, back goes to the wedding list when there is more than
      // one wedding and to the hot feed otherwise. If collapsing the panel throws, it falls back
      // to the list only when there are several weddings.
      ArrayList allWeddingList = BridelyBuzzApplication.dataStore.getAllWeddings();
      if(detailFragment!=null && detailFragment.slidingPanel.isPanelExpanded()){
        try{detailFragment.slidingPanel.collapsePanel();}catch (Exception e){e.printStackTrace();if(allWeddingList.size()>1){onItemSelected(7);}}
      }else{
          if(allWeddingList.size()>1){
            onItemSelected(7);
          }else{
            currentFragment = 1;
            onItemSelected(1);
          }
      }
    }else if(currentFragment==2){
      ArrayList plannerList = BridelyBuzzApplication.dataStore.getAllWeddings();
      if(categoryFragment!=null && categoryFragment.slidingPanel.isPanelExpanded()){
        try{categoryFragment.slidingPanel.collapsePanel();}catch (Exception e){e.printStackTrace();if(plannerList.size()>1){onItemSelected(7);}}
      }else{
        if(plannerList.size()>1){
          onItemSelected(7);
        }else{
          currentFragment = 1;
          onItemSelected(1);
        }
      }
    }else if(currentFragment == 1 || currentFragment == 6){
      try{
        if(hotFragment !=null && hotFragment.slidingPanel.isPanelExpanded()){
           hotFragment.slidingPanel.collapsePanel();
          }else if(hotFragment !=null && hotFragment.hasTooltip()){
            hotFragment.dismissTooltip();
        }else{
          new AlertDialog.Builder(this)
          .setTitle("Close Application")
          .setMessage("Are you sure you want to exit?")
          .setPositiveButton(android.R.string.yes, new FinishOnClickListener(this))
          .setNegativeButton(android.R.string.no, new ConfirmOkListener(this))
          .setIcon(android.R.drawable.ic_dialog_alert).show();       
        }
      }catch (Exception e){
        e.printStackTrace();
      }      
    }else if(currentFragment == 0){
      try{
        if(profileFragment!=null && profileFragment.slidingPanel.isPanelExpanded()){
          profileFragment.slidingPanel.collapsePanel();
         }else{
           currentFragment = 1;
           onItemSelected(1);
         }
      }catch (Exception e){
        e.printStackTrace();
      }
    }else{
      currentFragment = 1;        
      onItemSelected(1);
    }
  }
  
  /**
   * Sets up the drawer and registers this activity with the application before any fragment is
   * shown. Restoring from saved state skips login entirely. An empty stored password (index 1)
   * shows the login screen, whether or not a number was stored. Otherwise the cached response
   * restores the session and a live request re-verifies it when the network is available.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bridely_buzz);
    navigationDrawer = (NavigationDrawerFragment)getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    title = getTitle();
    navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout)findViewById(R.id.drawer_layout));
    BridelyBuzzApplication.getInstance().buzz = this;  
    if (savedInstanceState == null) {
      String[] userInfo = BridelyBuzzApplication.dataStore.getLoginDetails();
      if(userInfo[1].length()==0){
        if(BridelyBuzzApplication.dataStore.getLoginDetails()[0].length()==0){
          hideActionBar();
          LoginFragment loginFragment = LoginFragment.newInstance();
          loginFragment.setApplication(this);
          getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
          currentFragment = 6;
        }else{
          LoginFragment loginFragment = LoginFragment.newInstance();
          loginFragment.setApplication(this);
          getSupportFragmentManager().beginTransaction().replace(R.id.container,loginFragment).commit();
          currentFragment = 6;
        }
       }else{
        userNumber = userInfo[0];
        userPassword = userInfo[1];
        String compressed = BridelyBuzzApplication.dataStore.getCachedResponse("http://backend.example/25071978.php");
        onAutoLoginResponse(compressed);

        if(NetworkUtils.isNetworkAvailable(this)){
          // The number and password are swapped into requestLogin's parameter order (password
          // first), and signup is true, so a SignupRequest goes out.
          requestLogin(userInfo[1],userInfo[0], true);
         }
        
      }
    }
  }

  /**
   * Adds the menu and restores the saved title only while the drawer is closed; while it is open
   * the superclass default is used.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (!navigationDrawer.isDrawerOpen()) {
      getMenuInflater().inflate(R.menu.bridely_buzz, menu);
      restoreTitle();
      return true;
    }
    return super.onCreateOptionsMenu(menu);
  }
  
  /**
   * Only the share item returns true directly; feedback and rate fall through to the superclass
   * result after starting their intents.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_share) {
      String data = getResources().getString(R.string.share_message);
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, data);
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, "Share via..."));
      return true;
    } else if (id == R.id.menu_feedback) {
       Intent emailIntent = new Intent(Intent.ACTION_SEND);
       emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});  
       emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bride.ly Buzz - Feedback");  
       emailIntent.putExtra(Intent.EXTRA_TEXT,   "");
       emailIntent.setType("message/rfc822");
       startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
    } else if (id == R.id.menu_rate) {
      // First tries the store app's URI; if nothing handles it, the web page opens, and a toast
      // appears if that also fails.
      Intent aIntent = new Intent(Intent.ACTION_VIEW);
        aIntent.setData(Uri.parse("market://details?id=com.elririo.telemedia.bride.lybuzz"));
        if (!tryStartActivity (aIntent)){
            // no market app installed, fall back to the web store page
            try {
            aIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elririo.telemedia.bride.lybuzz"));
            startActivity(aIntent);
            } catch(Exception e){
              e.printStackTrace();
              Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
         }
      }
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Reads the screen index back, defaulting to 1 when absent. Only the settings screen (5) also
   * restores a fragment reference, under the same "settings" key that onSaveInstanceState writes.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
        
    super.onRestoreInstanceState(savedInstanceState);
    if(savedInstanceState!=null){
      currentFragment = savedInstanceState.getInt("currentFragment", 1);
      System.out.println("Activity(onRestoreInstanceState) Saved");
         switch(currentFragment){
           case 5:
             settingsFragment = (PasswordSettingsFragment)getSupportFragmentManager().getFragment(savedInstanceState, "settings");
            break;
        }
    }else{
      System.out.println("Activity(onRestoreInstanceState) NOT Saved");
    }
  }
  
  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    
    super.onSaveInstanceState(savedInstanceState);
    // Because currentFragment is static, this saved copy is what carries the screen index across
    // process death; the settings fragment is stored only when it is the visible screen.
    savedInstanceState.putInt("currentFragment", currentFragment);  
    switch(currentFragment){
      case 5:
          getSupportFragmentManager().putFragment(savedInstanceState, "settings", settingsFragment);  
          break;
      }
  }
}
