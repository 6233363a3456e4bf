package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elririo.telemedia.bride.lybuzz.fragment.LoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import stubs.BackendServer;
import stubs.ServerState;

/**
 * Shared steps of the tests: start the replacement backend, let the main looper run until the
 * app's Volley replies have been delivered, and read the text a screen shows.
 */
final class AppTestSupport {

    /** What a save that the server fails says. */
    static final String SAVE_FAILED = "Could not save. Please check your connection and try again.";

    private AppTestSupport() {
    }

    /** Starts the replacement backend with empty state, on a phone with a Nigerian SIM. */
    static void startServer() {
        BackendServer.start();
        BackendServer.reset();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimCountryIso("ng");
        phone.setDeviceId("356938035643809");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /**
     * Signs up {@code number} the way a user does on a new device: types the number on the login
     * screen, reads the code the app texts to itself, types it into the confirmation dialog, and
     * waits until the app has left the login screen. Returns the launched activity.
     */
    static BridelyBuzz signUp(String number) throws Exception {
        startServer();
        final BridelyBuzz activity = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        settle(200);
        typeNumberAndCode(activity, number).findViewById(R.id.confirmation_btn).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getLoginDetails()[0].length() > 0
                        && !(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
            }
        });
        settle(300);
        return activity;
    }

    /**
     * Types {@code number} on the login screen, taps login, reads the code the app texts to itself
     * and types it into the confirmation dialog; returns that dialog.
     */
    static Dialog typeNumberAndCode(BridelyBuzz activity, String number) throws Exception {
        final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        ((EditText) activity.findViewById(R.id.login_username)).setText(number);
        activity.findViewById(R.id.login_btn).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return sms.getLastSentTextMessageParams() != null && ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.confirmation_code) != null;
            }
        });
        Matcher code = Pattern.compile("code is: (\\w+)\\.").matcher(sms.getLastSentTextMessageParams().getText());
        code.find();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.confirmation_code)).setText(code.group(1));
        return dialog;
    }

    /**
     * Starts the app again with the stored user: it logs in anew and runs its post-login sync,
     * which stores the user's profile, weddings and feed; waits until {@code synced} holds.
     */
    static BridelyBuzz relaunch(Callable<Boolean> synced) throws Exception {
        BridelyBuzz again = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        idleUntil(synced);
        settle(300);
        return again;
    }

    /** Relaunches until the sync has stored {@code count} weddings of mine (role 0). */
    static BridelyBuzz relaunchUntilMyWeddings(final int count) throws Exception {
        return relaunch(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getWeddings(0).size() >= count;
            }
        });
    }

    /** Taps row {@code row} of the navigation drawer (0 profile, 1 What's Hot, 2 planner, 3 weddings, 4 friends...). */
    static void openDrawerRow(BridelyBuzz activity, int row) throws Exception {
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        drawer.performItemClick(drawer.getChildAt(row - drawer.getFirstVisiblePosition()), row, drawer.getItemIdAtPosition(row));
        settle(300);
    }

    /**
     * Taps tab {@code tab} of the home screen's sliding panel (0 contacts, 1 to-do, 2 notifications;
     * their titles turn into counts) and returns the page it shows.
     */
    static View homeTab(BridelyBuzz activity, int tab) throws Exception {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewGroup tabs = (ViewGroup) home.getView().findViewById(R.id.sliding_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        settle(300);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) return page.getView();
        }
        throw new AssertionError("no page shown for tab " + tab);
    }

    /** The next started service of this class, skipping others the app started before it. */
    static Intent startedService(Class<?> service) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Taps {@code button} while the server is down, and checks that the wait dialog the tap opened
     * closes and {@code toast} tells why; the server is up again after.
     */
    static void tapWhileServerDown(View button, String toast) throws Exception {
        ServerState.setDown(true);
        button.performClick();
        final Dialog wait = ShadowDialog.getLatestDialog();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !wait.isShowing();
            }
        });
        ServerState.setDown(false);
        assertEquals(false, wait.isShowing());
        assertEquals(toast, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until {@code done} holds or 15 s pass (Volley delivers on it). */
    static boolean idleUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper for a while so pending requests finish. */
    static void settle(long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view under {@code root} whose text is {@code text}, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the item titled {@code title} in the popup menu shown last (any kind of popup). */
    static void clickPopupItem(String title) throws Exception {
        settle(100);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<?> views = (List<?>) f.get(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView list = findList((View) views.get(i));
            if (list == null) continue;
            for (int pos = 0; pos < list.getAdapter().getCount(); pos++) {
                Object item = list.getAdapter().getItem(pos);
                if (item != null && title.equals(item.toString())) {
                    list.performItemClick(null, pos, pos);
                    settle(200);
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
