/*
 * Runs phone-number login and registration behind a support-library fragment: it builds the login
 * screen, preselects a country from the SIM, and sends Volley POST requests whose replies and
 * errors go to listener classes that are built with this fragment. Login and registration both
 * probe for PBKDF2WithHmacSHA1 and choose a different request and endpoint depending on whether it
 * exists. Registration is confirmed by an SMS code: resendCode texts the code to the entered
 * number and saves the pending registration, readSmsCode looks for that text in the inbox, and
 * onCreateView restores a saved pending registration, reopens the code dialog and starts an
 * AutoLoginTask. The helpers share state through fields such as phoneNumber, loginPassword,
 * countryIso and confirmationCode rather than through return values.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;

/**
 * Fields without modifiers have package access, so the listener and task classes given this
 * fragment can read and write them.
 */
public class LoginFragment extends Fragment {
	/**
	 * Holds whichever one-button message dialog attemptLogin showed last; each new message
	 * replaces the reference.
	 */
	Dialog progressDialog;
	EditText phoneInput;
	/**
	 * Wait dialog created by requestLogin or requestLoginWithSalt; each call replaces it.
	 */
	Dialog loadingDialog;
	BridelyBuzz application;
	EditText confirmationCodeInput;
    /**
     * Replaced by resendCode or by the restored pending registration; readSmsCode matches SMS
     * bodies against the current value.
     */
    String confirmationCode = "7%V@8323!!!;";
    Spinner countrySpinner;

    String pendingNumber = null;
    String pendingPassword = null;

Dialog confirmationDialog;
    /**
     * Two-element default so countryInfo[1] can be written into the country code field even when
     * no SIM lookup ran; index 0 feeds getCountryPosition.
     */
    String[] countryInfo = new String[]{"", ""};
    /**
     * Holds the SIM country ISO as reported, and is saved at index 2 of the pending registration.
     */
    String countryIso;

    Dialog spareDialog;

    String simCountry;

    EditText countryCodeInput;
    String loginPassword;
    String phoneNumber = "";
    boolean loginInProgress = false;
    EditText passwordInput;
    CheckBox termsCheckBox;

    /**
     * Once set, register ignores every later call; nothing shown here clears it.
     */
    boolean registering = false;

    /**
     * When true, resendCode still sends the SMS but does not persist the pending registration.
     */
    boolean localOnly = false;

    String accountEmail = "";

    boolean isVerified = false;

    /**
     * Time of the last accepted attempt; starting at 0 lets the first attemptLogin through.
     */
    private long lastAttemptTime = 0;
	private View rootView;
    
    
    public LoginFragment() {}
	/**
	 * Arguments are an empty Bundle; all state comes from fields and the data store.
	 */
	public static LoginFragment newInstance() {
		LoginFragment myFragment = new LoginFragment();
		Bundle args = new Bundle();
		myFragment.setArguments(args);
		return myFragment;
	}

    /**
     * Stores the number in both pendingNumber and phoneNumber before choosing the request path.
     */
    private void requestLogin(final String number) {
        pendingNumber = number;
        phoneNumber = number;
        // Devices without PBKDF2 log in with the device id instead
        try {
            // Used only as an availability probe; the returned factory is discarded.
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (NoSuchAlgorithmException e) {
            // The same ANDROID_ID value becomes loginPassword and the pass argument, and the
            // PBKDF2 request below is skipped.
            loginPassword = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            requestLoginWithSalt(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), number);
            return;
        }

        // Only this path shows the wait dialog here; requestLoginWithSalt shows its own.
        loadingDialog = DialogUtils.showWaitDialog(getActivity());

        // Request a string response from the provided URL.
        try {

            // The request receives the fragment rather than the number, so it works from the
            // fragment's fields.
            com.android.volley.toolbox.StringRequest stringRequest = new DeviceInfoRequest(this,

                    com.android.volley.Request.Method.POST, "https://server.example/25071978.php",
                    new LoginResponseListener(this), new PrintErrorListener2(this));


            // Add the request to the RequestQueue.
            BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts number and pass to a separate endpoint, with replies going to
     * VerifyLoginResponseListener.
     */
    private void requestLoginWithSalt(final String pass, final String number) {
        loadingDialog = DialogUtils.showWaitDialog(getActivity());

        // Request a string response from the provided URL.
        try {
            com.android.volley.toolbox.StringRequest stringRequest = new VerificationRequest(this, com.android.volley.Request.Method.POST, "https://server.example/15091979.php", new VerifyLoginResponseListener(this), new PrintErrorListener2(this), number, pass);


            // Add the request to the RequestQueue.
            BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    final void attemptLogin() {
        System.out.println("LOGIN CALLED");
        // Throttles to one accepted call per 5000 ms: with lastAttemptTime 10000, a call at 14000
        // fails (10000 < 9000 is false) while one at 15001 passes.
        if(lastAttemptTime < System.currentTimeMillis()-5000) {
            lastAttemptTime = System.currentTimeMillis();

            // Counts raw characters, so "+4412" (5) goes on and "+441" (4) shows the
            // invalid-number dialog.
            if (phoneInput.getText().toString().length() > 4) {

                if (NetworkUtils.isNetworkAvailable(getActivity())) {

                    requestLogin(phoneInput.getText().toString());
                } else {
                    progressDialog = new Dialog(getActivity());
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setContentView(R.layout.ok_dialog);
                    ((TextView) progressDialog.findViewById(R.id.ok_msg_txt)).setText("No internet connection");
                    Button btnOk = (Button) progressDialog.findViewById(R.id.ok_btn);
                    btnOk.setOnClickListener(new DismissClickListener3(this));
                    progressDialog.show();
                }
            } else if (phoneInput.getText().toString().length() <= 4) {
                progressDialog = new Dialog(getActivity());
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.ok_dialog);
                ((TextView) progressDialog.findViewById(R.id.ok_msg_txt)).setText("Invalid Number");
                Button btnOk = (Button) progressDialog.findViewById(R.id.ok_btn);
                btnOk.setOnClickListener(new DismissDialogClickListener(this));
                progressDialog.show();
            }
        }

    }

    final void register(String password, final String number) {
        // The guard is set before any request is built, so a second tap during registration does
        // nothing.
        if(!registering) {
            System.out.println("Registering" + number);
            registering = true;
            phoneNumber = number;
            loginPassword = password;
            pendingNumber = number;
            pendingPassword = loginPassword;
            // Stores the last email-shaped account name, or an empty string if none matches.
            accountEmail = getAccountEmail();
            com.android.volley.toolbox.StringRequest stringRequest;
            // Without PBKDF2 the password is sent unhashed
            try {
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            } catch (NoSuchAlgorithmException e) {
                // Sends the password unhashed to another endpoint; the policy means a 5000 ms
                // timeout, 0 retries, backoff multiplier 1.0.
                stringRequest = new SignupRequest(this, com.android.volley.Request.Method.POST, "https://server.example/signup2.php", new RegistrationResponseListener(this), new PrintErrorListener2(this), number, password);
                stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0F));
                BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
                return;
            }

            try {
                String salt = NetworkUtils.generateSalt();
                // loginPassword and pendingPassword were set earlier and keep the unhashed
                // password; only the request gets the hash and its salt.
                password = NetworkUtils.hashPassword(password, salt);
                stringRequest = new SignupWithSaltRequest(this, com.android.volley.Request.Method.POST, "https://server.example/10081977.php", new SignupWithSaltSuccessListener(this), new PrintErrorListener2(this), number, password, salt);
                stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0F));
                BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
            } catch (Exception e) {
                // A failure here sends nothing, and registering stays true, so later calls return
                // without acting.
                e.printStackTrace();
            }


        }
    }





    final String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The match is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
        // and model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    private void sendSmsCode(String number, String code) {
        SmsManager smsManager = SmsManager.getDefault();
        // Both PendingIntent arguments are null, so no sent or delivery callback is received.
        smsManager.sendTextMessage(number, null, "Your Bridely Buzz code is: "+code+". Close this message and enter the code into Bridely Buzz to activate your account.", null, null);
    }

    final String getAppVersion() {
        String result = "";
        try {
            // A null application throws inside the try, so the method then returns an empty
            // string.
            PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Joins code and name with one space, e.g. 12 and "1.4" give "12 1.4".
            result = pInfo.versionCode + " " + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    final void showConfirmationDialog() {
        // Builds a new dialog on every call and overwrites the field and confirmationCodeInput.
        confirmationDialog = new Dialog(getActivity());
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.confirmation_code);
        confirmationCodeInput = (EditText) confirmationDialog.findViewById(R.id.confirmation_code);
        ((Button) confirmationDialog.findViewById(R.id.confirmation_btn)).setOnClickListener(new CodeVerifyClickListener(this));
        ((TextView) confirmationDialog.findViewById(R.id.resend_code_btn)).setOnClickListener(new ResendCodeListener(this));
        confirmationDialog.show();
    }

    final void resendCode() {
        // nextInt(9999) yields 0 to 9998 with no zero padding, so a draw of 42 becomes the code
        // "42".
        confirmationCode = "" + new SecureRandom().nextInt(9999);
        sendSmsCode(phoneNumber, "" + confirmationCode);
        // Layout read back by onCreateView: number, password, ISO, a "0" slot, code.
        String[] data = new String[] { phoneNumber, loginPassword, countryIso, "0", confirmationCode };
        if (!localOnly) {
            BridelyBuzzApplication.dataStore.savePendingRegistration(data);
        }
    }

    final String readSmsCode() {
        Uri uriSms = Uri.parse("content://sms/inbox");
        Cursor c = getActivity().getContentResolver().query(uriSms, null, null, null, null);
        // 1000 * 3600 ms is one hour, so only messages sent in the last hour are considered.
        long minuteBefore = System.currentTimeMillis() - (1000 * 3600);
        // Loop stops at the first message older than the window, so rows after it are never
        // examined.
        while (c.moveToNext()) {
            long dateInMillis = Long.parseLong(c.getString(c
                    .getColumnIndexOrThrow("date_sent")));
            if (dateInMillis >= minuteBefore) {
                // Column 2 is taken as the sender and must equal phoneNumber exactly, including
                // any prefix.
                String number = c.getString(2);

                if (number.equals(phoneNumber)) {
                    String body = c.getString(c.getColumnIndexOrThrow("body"));
                    if (!body.startsWith("Your Bridely Buzz code is: "
                            + confirmationCode + ".")) {
                        // Do nothing
                    } else {
                        // Returns the whole message body, not only the code.
                        return c.getString(c.getColumnIndexOrThrow("body"));
                    }
                }
            } else {
                break;
            }
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    final void resetPassword() {
        // The request gets the fragment instead of explicit parameters; no wait dialog is shown
        // for it.
        com.android.volley.toolbox.StringRequest stringRequest = new ChangePasswordRequest(this, com.android.volley.Request.Method.POST, "https://server.example/changePassword_2.php", new PasswordChangedListener(this), new PrintErrorListener2(this));

        BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
    }

    private String getAccountEmail() {
        String possibleEmail = "";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(getActivity()).getAccounts();
        // Later matches overwrite earlier ones, so the last email-like account wins.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                possibleEmail = account.name;
            }
        }
        return possibleEmail;
    }

    /**
     * Must run before onCreateView for drawer locking, and before getAppVersion for a non-empty
     * result.
     */
    public void setApplication(BridelyBuzz application) {
        this.application = application;
    }

    @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.login, container, false);
		 ImageView logo = (ImageView) rootView.findViewById(R.id.login_img);
         com.squareup.picasso.Picasso.with(getActivity()).load(R.drawable.logo_2).into(logo);

		 phoneInput = (EditText) rootView.findViewById(R.id.login_username);
		 Button btnLogin = (Button) rootView.findViewById(R.id.login_btn);
		 TextView loginLabel = (TextView) rootView.findViewById(R.id.login_label);
		 loginLabel.setTypeface(BridelyBuzzApplication.fontThin);
		 // Keeps the soft keyboard hidden when the screen opens.
		 getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		 // Prefills only a stored login that is non-blank and starts with "+"; the cursor is then
		 // put at the end.
		 if(BridelyBuzzApplication.dataStore.getLoginDetails()[0] != null &&BridelyBuzzApplication.dataStore.getLoginDetails()[0].trim().length() != 0 && BridelyBuzzApplication.dataStore.getLoginDetails()[0].startsWith("+")) {
			 phoneInput.setText(BridelyBuzzApplication.dataStore.getLoginDetails()[0]);
             phoneInput.setSelection(phoneInput.getText().length());
		 }
		 btnLogin.setOnClickListener(new LoginClickListener(this));
		 if(application != null) {
			 try {
				 // Drawer stays locked while this view exists; onDestroyView unlocks it.
				 application.navigationDrawer.setDrawerLocked(true);
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }

		 TextView bb = (TextView) rootView.findViewById(R.id.footer_b);
		 bb.setTypeface(BridelyBuzzApplication.fontScript);
		 bb = (TextView) rootView.findViewById(R.id.footer_b2);
		 bb.setTypeface(BridelyBuzzApplication.fontRegular);

        // Spinner index used if the SIM is not ready or any lookup below fails.
        int selectedItem = 0;
        try {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            switch (tm.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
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
                    simCountry = tm.getSimCountryIso();
                    try {
                        // The load runs asynchronously, so the lookups just below read whatever
                        // countries are already stored.
                        if (BridelyBuzzApplication.dataStore.getCountries().size() < 234) {
                            System.out.println("LOADING FILE");
                            new CountryLoadTask(this).execute(new String[]{""});
                        }
                        System.out.println("NOT LOADING FILE    SIZE IS " + BridelyBuzzApplication.dataStore.getCountries().size());
                        countryIso = simCountry;
                        // Two- and three-letter ISO codes use different lookups; any other length
                        // keeps the default countryInfo.
                        if (simCountry.length() == 2) {
                            countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso2(simCountry.toUpperCase());
                        }
                        else if (simCountry.length() == 3) {
                            countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso3(simCountry.toUpperCase());
                        }

                        // Stored positions are 1-based strings, so "5" selects spinner index 4.
                        selectedItem = Integer.parseInt(BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0])) - 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    System.out.println("IM_STATE_UNKNOWN");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        countryCodeInput = (EditText) rootView.findViewById(R.id.register_country_code);
        countrySpinner = (Spinner) rootView.findViewById(R.id.register_countries);
        countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
        phoneInput.setSelected(false);
        phoneInput.setOnKeyListener(new EnterKeyListener(this));
        // Shows the looked-up calling code, or the empty default when no lookup succeeded.
        countryCodeInput.setText(countryInfo[1]);
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener2(this));
        countrySpinner.setSelection(selectedItem);
        // A non-null stored number marks an unfinished registration, which is resumed instead of
        // showing a blank login.
        if(BridelyBuzzApplication.dataStore.getPendingRegistration()[0] != null) {
            String[] tempPass = BridelyBuzzApplication.dataStore.getPendingRegistration();
            loginPassword = tempPass[1];
            countryIso = tempPass[2];
            phoneNumber = tempPass[0];
            // Restores the code that resendCode saved, so readSmsCode matches the SMS already
            // sent.
            confirmationCode = tempPass[4];
            showConfirmationDialog();

            // Started after the dialog is shown, so the user can still type the code by hand.
            new AutoLoginTask(this).execute(new String[0]);


        }

		 return rootView;
	 }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the locking in onCreateView; without an application reference the drawer state
        // is left unchanged.
        if(application != null) {
            try {
                application.navigationDrawer.setDrawerLocked(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
