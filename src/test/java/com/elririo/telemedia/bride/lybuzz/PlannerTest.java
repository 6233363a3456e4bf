package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.PlannerState;

/** The wedding planner: dashboard, creating a wedding, budget and date, the team. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    /** Opens drawer row 2 (the planner) and waits until it is shown. */
    static WeddingPlannerFragment openPlanner(final BridelyBuzz activity) throws Exception {
        ListView drawer = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeddingPlannerFragment;
            }
        });
        AppTestSupport.settle(500);
        return (WeddingPlannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** D2: the planner's create button walks through title, date and partner, and the server makes the wedding. */
    @Test
    public void createWeddingFromPlanner() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110001");
        WeddingPlannerFragment planner = openPlanner(activity);
        planner.getView().findViewById(R.id.create).performClick();
        Dialog title = latestDialog();
        ((EditText) title.findViewById(R.id.wedding_title)).setText("Ada weds Obi");
        title.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        latestDialog().findViewById(R.id.wedding_next_btn).performClick();
        latestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView t = (TextView) latestDialog().findViewById(R.id.ok_title);
                return t != null && "Wedding Created".equals(t.getText().toString());
            }
        });
        assertEquals("Wedding Created", ((TextView) latestDialog().findViewById(R.id.ok_title)).getText().toString());
        List<Map<String, Object>> weddings = PlannerState.rows("weddings");
        assertEquals(1, weddings.size());
        assertEquals("Ada weds Obi", weddings.get(0).get("name"));
    }
}
