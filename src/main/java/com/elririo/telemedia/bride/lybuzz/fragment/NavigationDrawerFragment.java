/*
 * Builds and controls the app's navigation drawer: a list with a user header row, six menu rows
 * from the menu_titles array and a final terms row. The host activity must implement
 * ItemSelectionCallback, which receives each selected position. It must also call setUp with the
 * drawer container and layout before the drawer methods, the toggle or configuration changes are
 * used. The selected position is saved in the instance state and restored in onCreate. A stored
 * preference and that restore decide whether setUp opens the drawer on its own.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.DrawerAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Selection;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {

	private ItemSelectionCallback callbacks;
	private DrawerLayout drawerLayout;
	private ListView drawerListView;
	private View drawerContainer;
	private DrawerAdapter drawerAdapter;
	/**
	 * Row order fixes the positions given to selectItem: 0 is the header, 1 to 6 are the menu rows
	 * and 7 is the terms row.
	 */
	ArrayList drawerItems;
	int selectedPosition = -1;

	/**
	 * Each step is null-checked, so this can run before the views exist or after onDetach has
	 * cleared callbacks. The position is kept either way and saved with the instance state.
	 */
	void selectItem(int position) {
		selectedPosition = position;
		if (drawerListView != null) {
			drawerListView.setItemChecked(position, true);
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerContainer);
		}
		if (callbacks != null) {
			callbacks.onItemSelected(position);
		}
	}
	
	ActionBarDrawerToggle drawerToggle;
	ColorDrawable backgroundColor = new ColorDrawable(
			0xff9c3f98);
	
	/**
	 * Read from the default shared preferences in onCreate. While it is false, and the fragment
	 * was not restored from saved state, setUp opens the drawer.
	 */
	boolean userLearnedDrawer;
	
	private boolean restoredFromState;
	final ActionBar actionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}
	
	/**
	 * Refreshes header row 0. For the "-1" default id it shows fixed placeholder text. Otherwise
	 * it joins userInfo[1] and userInfo[2] as the name and adds userInfo[0] and userInfo[7], so
	 * getUserDetails must return at least eight entries.
	 */
	public void updateUserItem(){
		String[] userInfo = BridelyBuzzApplication.getInstance().dataStore.getUserDetails();
		String[] data = {"", "",""};
		if (BridelyBuzzApplication.defaultId.equals("-1")) {
			
			data = new String[] { "Jane Doe", "+1...","" };
			
		} else {
			data = new String[] { userInfo[1]+" "+userInfo[2],  userInfo[0] ,userInfo[7]};
		}
	
		((Selection) drawerAdapter.getItem(0)).setNames(data);
		drawerAdapter.notifyDataSetChanged();
		drawerAdapter.notifyDataSetInvalidated();
	}
	
	/**
	 * Needs an attached activity that holds a view with containerId and has a support action bar.
	 */
	public void setUp(int containerId, DrawerLayout layout) {
		drawerContainer = getActivity().findViewById(containerId);
		drawerLayout = layout;
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		ActionBar bar = this.actionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setHomeButtonEnabled(true);

		drawerToggle = new DrawerToggle(this,
				getActivity(), drawerLayout, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);

		if (!userLearnedDrawer && !restoredFromState) {
			drawerLayout.openDrawer(drawerContainer);
		}

		// Posted so it runs on the layout's thread after the work already queued for it.
		drawerLayout.post(new DrawerSyncRunnable(this));
		drawerLayout.setDrawerListener(drawerToggle);
	}
	
	/**
	 * Locking keeps the drawer closed and hides the up indicator; unlocking restores both.
	 */
	public void setDrawerLocked(boolean locked) {
		if (locked) {
			drawerLayout
					.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			this.actionBar().setDisplayHomeAsUpEnabled(false);
		} else {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			this.actionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	

	public boolean isDrawerOpen() {
		return drawerLayout != null
				&& drawerLayout.isDrawerOpen(drawerContainer);
	}

	
	/**
	 * If this or closeDrawer is called before setUp, drawerLayout is null; the exception is
	 * printed and the drawer does not move.
	 */
	public void openDrawer() {
		try{
		drawerLayout
		.openDrawer(drawerContainer);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	public void closeDrawer() {
		try{
			drawerLayout
			.closeDrawer(drawerContainer);	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the callback fails here, at attach time, with the
			// message below.
			callbacks = (ItemSelectionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(
				getActivity()).getBoolean("navigation_drawer_learned", false);

		if (savedInstanceState != null) {
			// Restores the position saved in onSaveInstanceState under the same key.
			selectedPosition = savedInstanceState
					.getInt("selected_navigation_drawer_position");
			restoredFromState = true;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (drawerLayout != null && isDrawerOpen()) {

		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		drawerListView = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);
		
		drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
		String[] userInfo = BridelyBuzzApplication.getInstance().dataStore.getUserDetails();
		// Only indexes 1 to 6 of menu_titles are used, so the array needs at least seven entries.
		String[] menuData = getResources().getStringArray(R.array.menu_titles);
		drawerItems = new ArrayList<>();
		
		String[] data = {"", "",""};
		if (BridelyBuzzApplication.defaultId.equals("-1")) {
			
			data = new String[] { "Jane Doe", "+1...","" };
		} else {
			data = new String[] { userInfo[1]+" "+userInfo[2],  userInfo[0] ,userInfo[7]};
		}
		// user header row
		Selection item = new Selection(
				4,data, 0);
		// The first Selection argument is 4 for the header, 2 for menu rows and 6 for the terms
		// row. The third is the row's position, except for the terms row, which gets a drawable
		// id.
		drawerItems.add(item);
		
		data = new String[]{ menuData[1]};
		item = new Selection(
				2,data, 1);
		drawerItems.add(item);
		
		data = new String[]{ menuData[2]};
		item = new Selection(
				2,data, 2);
		drawerItems.add(item);
		
		data = new String[]{ menuData[3]};
		item = new Selection(
				2,data, 3);
		drawerItems.add(item);
		
		data = new String[]{ menuData[4]};
		item = new Selection(
				2,data, 4);
		drawerItems.add(item);
		
		data = new String[]{ menuData[5]};
		item = new Selection(
				2,data, 5);
		drawerItems.add(item);
		
		data = new String[]{ menuData[6]};
		item = new Selection(
				2,data, 6);
		drawerItems.add(item);
		
		data = new String[]{ "Terms and Privacy"};
		item = new Selection(
				6,data, R.drawable.ic_launcher);
		drawerItems.add(item);
			
		drawerAdapter = new DrawerAdapter( getActivity(),
				R.layout.drawer_item,drawerItems);
		
		drawerListView.setAdapter(drawerAdapter);
		drawerListView.setItemChecked(selectedPosition, true);
		return drawerListView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_navigation_drawer_position",
				selectedPosition);
	}

}
