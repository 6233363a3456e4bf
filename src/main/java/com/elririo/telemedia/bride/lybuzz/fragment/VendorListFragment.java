/*
 * Shows a wedding's vendors in an expandable list grouped by category, with an empty-state layout
 * when there are none. The wedding ID comes from the arguments set by newInstance and is read in
 * onCreate, which also creates vendorGroups. onCreateView then binds the layouts and buttons, and
 * onViewCreated builds the groups from the app's data store, creates the adapter and expands every
 * group. loadVendors rebuilds the same groups from a JSON array and replaces the stored vendors
 * for the wedding. The click listener classes reach back into the package-private adapter, dialog
 * and weddingId fields.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.AddVendor;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.VendorListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Vendor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;

public class VendorListFragment extends Fragment
{

    /**
     * Category names, one per group; index i names the vendor list at index i of vendorGroups.
     */
    private final ArrayList groupNames = new ArrayList();
    /**
     * Lists of vendors, one per category in sorted order; null until onCreate runs.
     */
    private Vector vendorGroups;
    private RelativeLayout listLayout;
    private RelativeLayout emptyLayout;
    /**
     * Number of vendors in the last load, from either the data store or a JSON array.
     */
    private int vendorCount;
    VendorListAdapter adapter;
    /**
     * Latest prompt shown by CreateVendorClickListener, kept so that prompt's OK listener can
     * dismiss it.
     */
    Dialog dialog;
    /**
     * Holds "" until onCreate reads the argument; CreateVendorClickListener treats "-1" as having
     * no wedding.
     */
    String weddingId;
    private ExpandableListView vendorList;

    public VendorListFragment()
    {
        vendorCount = 0;
        weddingId = "";
    }

    /**
     * Stores the ID under "weddingID", the key onCreate reads; without these arguments
     * getArguments() would return null in onCreate.
     */
    public static VendorListFragment newInstance(String weddingId)
    {
        VendorListFragment fragment = new VendorListFragment();
        Bundle args = new Bundle(1);
        args.putString("weddingID", weddingId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the AddVendor activity and passes this fragment's wedding ID as the "weddingID" extra;
     * both the add and create button listeners call it.
     */
    final void launchAddVendor()
    {
    	System.out.println("weddingID:::"+weddingId);
        Intent intent = new Intent(getActivity(), AddVendor.class);
        intent.putExtra("weddingID", weddingId);
        startActivity(intent);
    }


    public int getVendorCount()
    {
        return vendorCount;
    }

    /**
     * Replaces the shown groups with vendors parsed from the JSON array. It first clears this
     * wedding's vendors in the data store, then stores each parsed vendor there. For an empty
     * array the groups are cleared, but the data store and vendorCount are left as they were. Any
     * exception is printed, and the adapter is still refreshed at the end.
     */
    public void loadVendors(JSONArray array)
    {
        try {
            groupNames.clear();
            vendorGroups.clear();

			String category = "";
			if (array.length() != 0) {
				ArrayList categoryVendors = new ArrayList();
				BridelyBuzzApplication.dataStore.clearVendors(weddingId);
				ArrayList allVendors = new ArrayList();
				for (int j = 0; j < array.length(); j++) {
					Vendor vendor = new Vendor(array.getJSONObject(j));
					allVendors.add(vendor);
					BridelyBuzzApplication.dataStore.addVendor(weddingId,
							vendor);
				}
				// Sorting first is what makes the grouping below work: a group only collects
				// consecutive vendors with the same category, so each category forms one group
				// only if the sort places its vendors together.
				Collections.sort(allVendors);
				vendorCount = array.length();
				// Group the sorted vendors by category
				for (int i = 0; i < array.length(); i++) {
					Vendor vendor = (Vendor) allVendors.get(i);
					String cat = vendor.getCategory();
					// Worked example: sorted categories [Cake, Cake, Music] give groupNames [Cake,
					// Music] and vendorGroups [[v0, v1], [v2]]. The Music vendor closes the Cake
					// list before starting its own.
					if (category.equals(cat)) {
						categoryVendors.add(vendor);
					} else if (category.equals("")) {
						categoryVendors = new ArrayList();
						categoryVendors.add(vendor);
						groupNames.add(cat);
						category = cat;
					} else {
						vendorGroups.add(categoryVendors);
						categoryVendors = new ArrayList();
						categoryVendors.add(vendor);
						groupNames.add(cat);
						category = cat;
					}
				}
				// The array is non-empty here, so the last open list holds at least one vendor and
				// is stored unconditionally.
				vendorGroups.add(categoryVendors);
				// listLayout is null until onCreateView has run, so this toggle is skipped when
				// data arrives before the view exists.
				if (listLayout != null) {
					if (vendorGroups.size() == 0) {
						listLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
					} else {
						emptyLayout.setVisibility(View.GONE);
						listLayout.setVisibility(View.VISIBLE);
					}
				}
				System.out.println("||||||||||XXXXXXX|||||||"
						+ array.length()+" vendor size::::"+vendorGroups.size());
				
				if (vendorGroups.size() == 0) {
					listLayout.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.GONE);
					listLayout.setVisibility(View.VISIBLE);
				}
				
				
				try{
					// Expands every category; each expandGroup has its own try, so one failure
					// does not stop the rest.
					for (int i = 0; i < groupNames.size(); i++) {
						try {
							vendorList.expandGroup(i);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					adapter.notifyDataSetChanged();
				}catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even for an empty array or after an exception above, as long as onViewCreated has
		// already created the adapter.
		try{
			if(adapter!=null)
			adapter.notifyDataSetChanged();	
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // vendorGroups is created here, so loadVendors and the view callbacks depend on onCreate
        // having run first.
        weddingId = getArguments().getString("weddingID");
        vendorGroups = new Vector();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.vendor_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.vendors, container, false);
        // Without this the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        listLayout = (RelativeLayout)rootView.findViewById(R.id.list_layout);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.empty_layout);
        vendorList = (ExpandableListView)rootView.findViewById(R.id.lvExp);
        // Chooses the initial empty or list state from whatever groups already exist;
        // onViewCreated recomputes it after loading from the data store.
        if(vendorGroups.size() == 0)
        {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else
        {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
        ((FloatingActionButton)rootView.findViewById(R.id.add_vendor)).setOnClickListener(new AddVendorClickListener(this));
        ((Button)rootView.findViewById(R.id.create_vendor_btn)).setOnClickListener(new CreateVendorClickListener(this));
        ((Button)rootView.findViewById(R.id.search_vendor_btn)).setOnClickListener(new SearchVendorClickListener(this));
        TextView textMessageone = (TextView)rootView.findViewById(R.id.m1);
        TextView textMessageTwo = (TextView)rootView.findViewById(R.id.m2);
        textMessageone.setTypeface(BridelyBuzzApplication.fontThin);
        textMessageTwo.setTypeface(BridelyBuzzApplication.fontRegular);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every item, known or not, is reported as handled by returning true.
        switch(item.getItemId())
        {
        default:
            return true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // groupNames and vendorGroups are cleared here, so recreating the view rebuilds the
        // groups once.
        groupNames.clear();
        vendorGroups.clear();
        ArrayList categoryVendors = new ArrayList();
        ArrayList allVendors = new ArrayList();
        // Reads the vendors previously saved for this wedding, the same store that loadVendors
        // writes to.
        allVendors = BridelyBuzzApplication.dataStore.getVendors(weddingId);
        Collections.sort(allVendors);
        String category = "";
        vendorCount = allVendors.size();
        // Group the sorted vendors by category
        for(int j = 0; j < vendorCount; j++)
        {
            Vendor vendor = (Vendor)allVendors.get(j);
            String cat = vendor.getCategory();
            if(category.equals(cat))
            {
                categoryVendors.add(vendor);
            } else
            if(category.equals(""))
            {
                categoryVendors = new ArrayList();
                categoryVendors.add(vendor);
                groupNames.add(cat);
                category = cat;
            } else
            {
                vendorGroups.add(categoryVendors);
                categoryVendors = new ArrayList();
                categoryVendors.add(vendor);
                groupNames.add(cat);
                category = cat;
            }
        }

        // The last group is stored after the loop, when there are vendors.
        if(vendorCount > 0)
            vendorGroups.add(categoryVendors);
        if(listLayout != null)
        {
            if(vendorGroups.size() == 0)
            {
                listLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else
            {
                emptyLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
            }
        }
        if(vendorGroups.size() == 0)
        {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else
        {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
        try
        {
            // A new adapter is built each time the view is created, from the freshly grouped names
            // and vendor lists.
            adapter = new VendorListAdapter(getActivity(), groupNames, vendorGroups);
            vendorList.setAdapter(adapter);
            // Group clicks fall through to the default expand and collapse, and child clicks only
            // refresh the adapter.
            vendorList.setOnGroupClickListener(new VendorGroupClickListener(this));
            vendorList.setOnGroupExpandListener(new VendorGroupExpandListener(this));
            vendorList.setOnGroupCollapseListener(new VendorGroupCollapseListener(this));
            vendorList.setOnChildClickListener(new VendorChildClickListener(this));
            // Expands every category so all vendors show at once; each failure is printed and the
            // loop continues.
            for(int i = 0; i < groupNames.size(); i++)
                try
                {
                    vendorList.expandGroup(i);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
    }
}
