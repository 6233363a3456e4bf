package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.LoginFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WhatsHotFragment;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import stubs.ServerState;

/**
 * Start, launch, log in, sign up and log out, through the login screen as a user
 * works it, against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A new number is texted a code, the code is typed, the account is made and logged in. */
    @Test
    public void signUpNewNumber() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000001");
        assertTrue(shown(activity) instanceof WhatsHotFragment);
        assertEquals("+2348030000001", BridelyBuzzApplication.dataStore.getLoginDetails()[0]);
        Map<String, Object> user = ServerState.userByNumber("+2348030000001");
        assertEquals("1", user.get("type"));
        assertEquals(user.get("user_id"), BridelyBuzzApplication.defaultId);
        assertEquals(user.get("password"), BridelyBuzzApplication.dataStore.getLoginDetails()[1]);
    }

    /**
     * A number that another phone takes while its code is typed is refused as in use; another
     * number, tried next, is signed up.
     */
    @Test
    public void signUpAnotherNumberAfterRefusal() throws Exception {
        AppTestSupport.startServer();
        final BridelyBuzz activity = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        AppTestSupport.settle(200);
        Dialog code = AppTestSupport.typeNumberAndCode(activity, "+2348030000021");
        SocialTest.member("+2348030000021", "Ada", "Obi");
        code.findViewById(R.id.confirmation_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok_msg_txt);
                return message != null && message.getText().toString().contains("The number is in use");
            }
        }));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        AppTestSupport.settle(5100); // the login button takes one tap in five seconds
        AppTestSupport.typeNumberAndCode(activity, "+2348030000022").findViewById(R.id.confirmation_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(activity) instanceof WhatsHotFragment;
            }
        }));
        assertEquals(ServerState.userByNumber("+2348030000022").get("user_id"), BridelyBuzzApplication.defaultId);
        assertEquals("+2348030000022", BridelyBuzzApplication.dataStore.getLoginDetails()[0]);
    }

    /**
     * With a stored user the next launch logs in again in the background and opens What's Hot;
     * the launch after that opens it at once from the cached login reply.
     */
    @Test
    public void relaunchWithStoredUserOpensWhatsHot() throws Exception {
        AppTestSupport.signUp("+2348030000002");
        final BridelyBuzz again = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(again) instanceof WhatsHotFragment;
            }
        }));
        AppTestSupport.settle(300);
        assertTrue(AppTestSupport.texts(drawer(again).getChildAt(0)).contains("+2348030000002"));
        BridelyBuzz third = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        assertTrue(shown(third) instanceof WhatsHotFragment);
        AppTestSupport.settle(300);
        assertTrue(shown(third) instanceof WhatsHotFragment);
    }

    /** Drawer row "log out", Yes: the session is reset and the login screen shows. */
    @Test
    public void logOut() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000003");
        logOut(activity);
        assertTrue(shown(activity) instanceof LoginFragment);
        assertEquals("-1", BridelyBuzzApplication.defaultId);
        assertEquals("", BridelyBuzzApplication.dataStore.getLoginDetails()[1]);
        assertTrue(AppTestSupport.texts(drawer(activity).getChildAt(0)).contains("Jane Doe"));
    }

    /** A known number logs in again on its device with the number alone. */
    @Test
    public void logInWithNumber() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000004");
        String id = BridelyBuzzApplication.defaultId;
        logOut(activity);
        assertEquals("+2348030000004",
                ((EditText) activity.findViewById(R.id.login_username)).getText().toString());
        loginAndWait(activity);
        assertTrue(shown(activity) instanceof WhatsHotFragment);
        assertEquals(id, BridelyBuzzApplication.defaultId);
        assertEquals("1", BridelyBuzzApplication.dataStore.getLoginDetails()[2]);
    }

    /**
     * An account with a password (set in Settings) asks for it: too short, wrong, then right
     * with "remember" ticked; the wrong one is not stored.
     */
    @Test
    public void logInWithPassword() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000005");
        setPasswordAndLogOut(activity, "+2348030000005");
        activity.findViewById(R.id.login_btn).performClick();
        Dialog passwordDialog = passwordDialog();
        EditText password = (EditText) passwordDialog.findViewById(R.id.login_password);
        password.setText("abc");
        passwordDialog.findViewById(R.id.ok_btn).performClick();
        assertEquals("Password too short", okMessage());
        ((CheckBox) passwordDialog.findViewById(R.id.remember_password)).setChecked(true);
        password.setText("wrong-one");
        passwordDialog.findViewById(R.id.ok_btn).performClick();
        assertEquals("Invalid number and password combination!", okMessage());
        assertEquals("", BridelyBuzzApplication.dataStore.getLoginDetails()[1]);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        password.setText("secret12");
        passwordDialog.findViewById(R.id.ok_btn).performClick();
        AppTestSupport.settle(300);
        assertTrue(shown(activity) instanceof WhatsHotFragment);
        assertEquals(ServerState.userByNumber("+2348030000005").get("user_id"), BridelyBuzzApplication.defaultId);
        assertEquals(ServerState.userByNumber("+2348030000005").get("password"),
                BridelyBuzzApplication.dataStore.getLoginDetails()[1]);
        assertEquals("0", BridelyBuzzApplication.dataStore.getLoginDetails()[2]);
    }

    /** "resend code" texts a new code, keeps it with the pending registration, and that code signs up. */
    @Test
    public void resendCode() throws Exception {
        AppTestSupport.startServer();
        BridelyBuzz activity = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        AppTestSupport.settle(200);
        ((EditText) activity.findViewById(R.id.login_username)).setText("+2348030000006");
        activity.findViewById(R.id.login_btn).performClick();
        final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return sms.getLastSentTextMessageParams() != null && ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.resend_code_btn) != null;
            }
        }));
        sms.clearLastSentTextMessageParams();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.resend_code_btn).performClick();
        String code = BridelyBuzzApplication.dataStore.getPendingRegistration()[4];
        assertEquals("+2348030000006", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(sms.getLastSentTextMessageParams().getText().contains("code is: " + code + "."));
        ((EditText) dialog.findViewById(R.id.confirmation_code)).setText(code);
        dialog.findViewById(R.id.confirmation_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ServerState.userByNumber("+2348030000006") != null;
            }
        }));
    }

    /** The country follows the SIM, and picking another one changes the dialling code. */
    @Test
    public void pickCountry() throws Exception {
        AppTestSupport.startServer();
        BridelyBuzz activity = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        AppTestSupport.settle(300);
        Spinner countries = (Spinner) activity.findViewById(R.id.register_countries);
        EditText code = (EditText) activity.findViewById(R.id.register_country_code);
        assertEquals("Nigeria", countries.getSelectedItem());
        assertEquals("234", code.getText().toString());
        for (int i = 0; i < countries.getCount(); i++) {
            if ("Kenya".equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
        AppTestSupport.settle(100);
        assertEquals("254", code.getText().toString());
        EditText phone = (EditText) activity.findViewById(R.id.login_username);
        phone.requestFocus();
        assertEquals("+254", phone.getText().toString());
    }

    /**
     * The account's number on a new device (another device id) is texted a code and, once it
     * is typed, bound to this device.
     */
    @Test
    public void reverifyDevice() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000008");
        String before = (String) ServerState.userByNumber("+2348030000008").get("password");
        logOut(activity);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        activity.findViewById(R.id.login_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return sms.getLastSentTextMessageParams() != null;
            }
        }));
        String text = sms.getLastSentTextMessageParams().getText();
        String code = text.substring(text.indexOf("code is: ") + 9, text.indexOf(". "));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.confirmation_code)).setText(code);
        dialog.findViewById(R.id.confirmation_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Password Changed Successfully".equals(okMessage());
            }
        }));
        Map<String, Object> user = ServerState.userByNumber("+2348030000008");
        assertNotEquals(before, user.get("password"));
        assertEquals(NetworkUtils.hashPassword("0123456789abcdef", (String) user.get("salt")), user.get("password"));
    }

    /** Where PBKDF2 is absent, the device id itself is the password of signup and login. */
    @Test
    public void logInWithoutPbkdf2() throws Exception {
        Provider[] providers = removePbkdf2();
        try {
            BridelyBuzz activity = AppTestSupport.signUp("+2348030000009");
            assertEquals("9774d56d682e549c", ServerState.userByNumber("+2348030000009").get("password"));
            logOut(activity);
            loginAndWait(activity);
            assertTrue(shown(activity) instanceof WhatsHotFragment);
            assertEquals(ServerState.userByNumber("+2348030000009").get("user_id"), BridelyBuzzApplication.defaultId);
        } finally {
            restore(providers);
        }
    }

    /**
     * Type "0" account: where PBKDF2 is absent the password typed is checked by the server; the
     * login reply stays cached, the post-login sync fills the home feed, and the password, not
     * remembered, is not stored.
     */
    @Test
    public void logInWithPasswordWithoutPbkdf2() throws Exception {
        final BridelyBuzz activity = AppTestSupport.signUp("+2348030000010");
        setPasswordAndLogOut(activity, "+2348030000010");
        ServerState.whileServerWaits(new Runnable() { // the server in this JVM hashes too: it answers once PBKDF2 is back
            public void run() {
                Provider[] providers = removePbkdf2();
                try {
                    activity.findViewById(R.id.login_btn).performClick();
                } finally {
                    restore(providers);
                }
            }
        });
        Dialog passwordDialog = passwordDialog();
        ((EditText) passwordDialog.findViewById(R.id.login_password)).setText("secret12");
        passwordDialog.findViewById(R.id.ok_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !"-1".equals(BridelyBuzzApplication.defaultId) && shown(activity) instanceof WhatsHotFragment;
            }
        }));
        assertEquals(ServerState.userByNumber("+2348030000010").get("user_id"), BridelyBuzzApplication.defaultId);
        assertEquals("0", BridelyBuzzApplication.dataStore.getLoginDetails()[2]);
        assertEquals("", BridelyBuzzApplication.dataStore.getLoginDetails()[1]);
        assertTrue(BridelyBuzzApplication.dataStore.getCachedResponse("http://api.example/25071978.php").contains("<result>OK</result>"));
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFeedItems().size() > 0;
            }
        }));
    }

    /** Takes out every provider of PBKDF2WithHmacSHA1; returns the providers as they were. */
    static Provider[] removePbkdf2() {
        Provider[] providers = Security.getProviders();
        for (Provider provider : providers) {
            if (provider.getService("SecretKeyFactory", "PBKDF2WithHmacSHA1") != null) {
                Security.removeProvider(provider.getName());
            }
        }
        return providers;
    }

    static void restore(Provider[] providers) {
        for (int i = 0; i < providers.length; i++) {
            if (Security.getProvider(providers[i].getName()) == null) {
                Security.insertProviderAt(providers[i], i + 1);
            }
        }
    }

    /** Sets a password in Settings (the account becomes type "0"), then logs out. */
    static void setPasswordAndLogOut(BridelyBuzz activity, final String number) throws Exception {
        AppTestSupport.openDrawerRow(activity, 5);
        ((EditText) activity.findViewById(R.id.new_password)).setText("secret12");
        activity.findViewById(R.id.save_password).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "0".equals(ServerState.userByNumber(number).get("type"));
            }
        }));
        AppTestSupport.settle(200);
        logOut(activity);
    }

    /** Waits for the password dialog the login reply of a type "0" account opens. */
    static Dialog passwordDialog() throws Exception {
        final Dialog[] box = new Dialog[1];
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                box[0] = ShadowDialog.getLatestDialog();
                return box[0] != null && box[0].isShowing() && box[0].findViewById(R.id.login_password) != null;
            }
        }));
        return box[0];
    }

    static Fragment shown(BridelyBuzz activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The drawer's list, laid out anew as the next frame would. */
    static ListView drawer(BridelyBuzz activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ListView) activity.findViewById(R.id.navigation_drawer);
    }


    /** Drawer row 6, then Yes in the "Log Out" dialog. */
    static void logOut(BridelyBuzz activity) throws Exception {
        AppTestSupport.openDrawerRow(activity, 6);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log Out", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(200);
    }

    /** Taps "log in" on the login screen and waits until the app has left it. */
    static void loginAndWait(final BridelyBuzz activity) throws Exception {
        activity.findViewById(R.id.login_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !(shown(activity) instanceof LoginFragment);
            }
        }));
        AppTestSupport.settle(300);
    }

    static String okMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.ok_msg_txt);
        return text == null ? null : text.getText().toString();
    }
}
