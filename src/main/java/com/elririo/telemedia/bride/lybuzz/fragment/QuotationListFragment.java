/*
 * Lists the quotations for one wedding item and lets a non-vendor user add more. newInstance packs
 * the list and ids into arguments, onCreate unpacks them into fields, and onCreateView binds the
 * list to a QuotationAdapter and wires the add button. The button starts the quotation editor for
 * a result. onActivityResult hands the returned Quotation to onQuotationAdded, which appends it to
 * the list and refreshes the adapter. The host activity must be a PaymentActivity, because
 * onCreateView casts to it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.PaymentActivity;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.QuotationAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;

import java.util.ArrayList;

public class QuotationListFragment extends Fragment {
    private QuotationAdapter adapter;
    String desc;
    String itemId;
    private RelativeLayout waitLayout;
    /**
     * Backing list handed to the adapter; onQuotationAdded appends to it and then notifies the
     * adapter.
     */
    private ArrayList payments;
    String serviceId;
    /**
     * True for a vendor user, for whom the add button is hidden.
     */
    private boolean vendor;
    String weddingId;

    /**
     * Defaults keep the list empty and itemId and desc non-null until onCreate runs; onCreate
     * overwrites them with null for any key missing from the arguments.
     */
    public QuotationListFragment() {
        payments = new ArrayList();
        itemId = "";
        desc = "";
    }

    /**
     * Bundle(1) is only a capacity hint, and the bundle grows to hold all six entries; the keys
     * must match the ones onCreate reads.
     */
    public static QuotationListFragment newInstance(ArrayList arraylist, String weddingId, String desc, String itemId, String serviceId, boolean vendor) {
        QuotationListFragment quotationlistfragment = new QuotationListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelableArrayList("payments", arraylist);
        bundle.putString("weddingID", weddingId);
        bundle.putString("desc", desc);
        bundle.putString("itemID", itemId);
        bundle.putBoolean("vendor", vendor);
        bundle.putString("serviceID", serviceId);
        quotationlistfragment.setArguments(bundle);
        return quotationlistfragment;
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        System.out.println("onActivityResult QUOTATIONFRAy" + i);
        // Acts only on request code 135 from AddQuotationClickListener with RESULT_OK, so a
        // cancelled editor leaves the list untouched; the result intent must carry a "quotation"
        // extra.
        if (i == 135 && j == Activity.RESULT_OK) {
            onQuotationAdded((Quotation) intent.getParcelableExtra("quotation"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        weddingId = getArguments().getString("weddingID");
        itemId = getArguments().getString("itemID");
        desc = getArguments().getString("desc");
        serviceId = getArguments().getString("serviceID");
        vendor = getArguments().getBoolean("vendor");
        // If reading the list throws, the trace is printed and the empty default list stays in
        // place.
        try {
            payments = getArguments().getParcelableArrayList("payments");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.out.println("COMMENT FRAGEMENT::: SIZE:::" + payments.size());
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.quotation_list, viewgroup, false);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.payment_list);
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QuotationAdapter(payments, (PaymentActivity) getActivity(), weddingId, itemId);
        recyclerview.setAdapter(adapter);
        waitLayout = (RelativeLayout) view.findViewById(R.id.wait_layout);
        FloatingActionButton floatingactionbutton = (FloatingActionButton) view.findViewById(R.id.add_quotation_fab);
        floatingactionbutton.setOnClickListener(new AddQuotationClickListener(this));
        // Vendors can view quotations but not add them, so the add button is removed from the
        // layout.
        if (vendor) {
            floatingactionbutton.setVisibility(View.GONE);
        }
        return view;
    }

    public void onQuotationAdded(Quotation quotation) {
        // contains uses Quotation equality, so a result equal to a listed item is not added twice,
        // yet the adapter is still refreshed and the sound still played.
        if (!payments.contains(quotation)) {
            payments.add(quotation);
        }
        adapter.notifyDataSetChanged();
        // soundPlayed is set to false right before playSound, the same order
        // UploadResponseListener2 uses after a vibes reply.
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }
}
