/*
 * Settings screen that lets the user change or set a password, toggle four notification options
 * and pick a save-the-date message. onCreateView connects the views to small listener classes that
 * call back into save, setPreference and showSaveDateDialog. save checks the input and network
 * state, then changePassword queues a Volley request whose listeners read progressDialog to close
 * the wait dialog. Checkbox states are kept in a private SharedPreferences file, and the chosen
 * save-date text goes to the shared data store. When the third login detail is "1", the
 * current-password input is hidden.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PasswordSettingsFragment extends Fragment {
    /**
     * Hidden when the third login detail is "1"; save then does not check it.
     */
    EditText currentPasswordField;
    EditText newPasswordField;
    /**
     * Set from NetworkUtils.getToken() on each change attempt.
     */
    String token;
    CheckBox notificationCheck;
    CheckBox ledCheck;
    CheckBox soundCheck;
    CheckBox vibrateCheck;
    /**
     * Opened in onCreateView, so setPreference and getPreference need onCreateView to have run
     * first.
     */
    SharedPreferences prefs;

    /**
     * Assigned in changePassword just before the request is queued, and dismissed by the response
     * and error listeners. It is null until the first attempt.
     */
    Dialog progressDialog;

    /**
     * Shows the chosen save-date message; SaveDateItemClickListener writes to it.
     */
    TextView saveDateText;

    /**
     * Rebuilt on each showSaveDateDialog call and dismissed by the item click listener.
     */
    Dialog saveDateDialog;

    /**
     * Returns a fresh fragment with no arguments attached.
     */
    public static final PasswordSettingsFragment newInstance(){
        PasswordSettingsFragment fragment = new PasswordSettingsFragment();
        Bundle bundle = new Bundle(1);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_layout, container, false);

        currentPasswordField = (EditText)view.findViewById(R.id.current_password);
        notificationCheck = (CheckBox)view.findViewById(R.id.notification_status);
        ledCheck = (CheckBox)view.findViewById(R.id.led);
        soundCheck = (CheckBox)view.findViewById(R.id.sound);
        vibrateCheck = (CheckBox)view.findViewById(R.id.vibration);
        // All four checkboxes read and write this one private file.
        prefs = getActivity().getApplicationContext().getSharedPreferences("notification_key",Context.MODE_PRIVATE);
        saveDateText = (TextView)view.findViewById(R.id.save_date_txt);
        // The starting text is the first template filled with literal placeholder tokens, not the
        // stored message.
        saveDateText.setText(getActivity().getResources().getString(R.string.save_date_1,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"));
        ImageView menu = (ImageView)view.findViewById(R.id.menu);
        // The menu icon is both the click target and the popup's anchor.
        menu.setOnClickListener(new SaveDateMenuClickListener(this,menu));

        // A third login detail of "1" switches the screen to set-password mode: the
        // current-password field and its layout are hidden and the header reads "Set Password".
        // Any other value shows the field.
        if(BridelyBuzzApplication.dataStore.getLoginDetails()[2].equals("1")){
            currentPasswordField.setVisibility(View.GONE);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.password_layout);
            layout.setVisibility(View.GONE);
            TextView txt = (TextView)view.findViewById(R.id.list_header_title);
            txt.setText("Set Password");
        }else{
            currentPasswordField.setVisibility(View.VISIBLE);
        }

        newPasswordField = (EditText)view.findViewById(R.id.new_password);

        Button saveButton = (Button)view.findViewById(R.id.save_password);

        saveButton.setOnClickListener(new SavePasswordClickListener(this));

        // A key that was never saved reads as true, so on first run all four boxes show checked.
        // The catch keeps the view usable if reading fails.
        try{

            notificationCheck.setChecked(getPreference("notification"));
            ledCheck.setChecked(getPreference("led"));
            soundCheck.setChecked(getPreference("sound"));
            vibrateCheck.setChecked(getPreference("vibrate"));

        }catch (Exception e){
            e.printStackTrace();
        }

        // Listeners are attached after the setChecked calls above, so restoring the saved state
        // does not write it back to the file.
        notificationCheck.setOnCheckedChangeListener(new NotificationCheckListener(this));
        ledCheck.setOnCheckedChangeListener(new LedCheckListener(this));
        soundCheck.setOnCheckedChangeListener(new SoundCheckListener(this));
        vibrateCheck.setOnCheckedChangeListener(new VibrateCheckListener(this));

        return view;
    }

    /**
     * A new password shorter than 6 characters shows the Enter Details dialog. So does a current
     * password shorter than 6 characters when the third login detail is "0". Lengths are counted
     * after trimming, so "  abc12 " (5 characters) is rejected. When the detail is "1", the
     * current field is not checked. If the input passes, the network is checked next.
     */
    public void save(){
        if((currentPasswordField.getText().toString().trim().length()<6 &&
                BridelyBuzzApplication.dataStore.getLoginDetails()[2].equals("0"))||
                newPasswordField.getText().toString().trim().length()<6){
            new AlertDialog.Builder(getActivity())
                    .setTitle("Enter Details")
                    .setMessage("Enter all the required details")
                    .setPositiveButton(android.R.string.yes, new EmptyFieldsDialogListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
        else if(NetworkUtils.isNetworkAvailable(getActivity())){
            // Stays empty if reading the field throws.
            String oldPassword ="";
            try{
                oldPassword = currentPasswordField.getText().toString().trim();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The network is checked a second time; the inner else runs only if the connection was
            // lost since the outer check. In set-password mode the device's ANDROID_ID is sent as
            // the old password. Otherwise the trimmed current field is sent.
            if(NetworkUtils.isNetworkAvailable(getActivity()))
                changePassword(BridelyBuzzApplication.dataStore.getLoginDetails()[2].equals("1")?
                        Settings.Secure.getString(getActivity().getContentResolver(),
                                Settings.Secure.ANDROID_ID):oldPassword,BridelyBuzzApplication.defaultId,newPasswordField.getText().toString());
            else
            {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Internet Correction")
                        .setMessage("Cannot change password. Kindly check you Internet connection")
                        .setPositiveButton(android.R.string.yes, new ChangePasswordFailDialogListener(this))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        }else{
            // Reached when the first network check fails.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Correction")
                    .setMessage("Cannot chnage password. Kindly check you Internet connection")
                    .setPositiveButton(android.R.string.yes, new NoConnectionDialogListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }

    }


    /**
     * Parameters come in the order old password, user id, new password; the request constructor
     * takes the user id first. Any exception is only logged, which leaves the user with no wait
     * dialog and no request.
     */
    private void changePassword(String oldPassword,String userId, String newPassword){

        try {
            token = NetworkUtils.getToken();
            PasswordChangeRequest request = new PasswordChangeRequest
                    (this,Request.Method.POST,
                            "https://service.example/changePassword.php",
                            new PasswordChangeResponseListener(this),new PasswordChangeErrorListener(this),
                            userId,oldPassword,newPassword);
            // The wait dialog is shown before queuing, so it already exists when a reply arrives.
            progressDialog = DialogUtils.showWaitDialog(getActivity());
            BridelyBuzzApplication.getInstance().
                    addToRequestQueue(request,"httpRequest");

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Called by the four checkbox listeners. commit writes synchronously and returns after the
     * file is saved.
     */
    final void setPreference(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * Returns true for a key that was never saved.
     */
    private boolean getPreference(String key){
        return prefs.getBoolean(key,true);
    }

    /**
     * Builds a new dialog on every call, replacing saveDateDialog. It lists fifteen templates
     * filled with literal placeholder tokens; some templates get an extra empty argument. Tapping
     * an item sets saveDateText, stores the message and dismisses the dialog.
     */
    final void showSaveDateDialog(){
        saveDateDialog = new Dialog(getActivity());
        saveDateDialog.setTitle("Add Guest Plus One");
        saveDateDialog.setContentView(R.layout.save_the_date_msg_dialog);
        ListView listView = (ListView)saveDateDialog.findViewById(R.id.save_the_date_list);
        final String[] templates = {
                getActivity().getResources().getString(R.string.save_date_1,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_2,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_3,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_4,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_5,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_6,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_7,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_8,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_9,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_10,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_11,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_12,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>", ""),
                getActivity().getResources().getString(R.string.save_date_13,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_14,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>"),
                getActivity().getResources().getString(R.string.save_date_15,"<Bride's FirstName>","<Bride's LastName>", "<Groom's FirstName>", "<Groom's LastName>", "<Wedding Date>")};

        // Copied into a List because SaveDateAdapter takes one and maps each string to its index.
        List<String> items = new ArrayList<>();
        for(int i=0;i<templates.length;i++){
            items.add(templates[i]);
        }
        listView.setAdapter(new SaveDateAdapter(this,getActivity(), android.R.layout.simple_list_item_1,items));

        listView.setOnItemClickListener(new SaveDateItemClickListener(this));
        saveDateDialog.show();
    }



}
