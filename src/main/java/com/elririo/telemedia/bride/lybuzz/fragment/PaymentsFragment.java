/*
 * Lists the payments recorded for one budget item and lets the user add more until they cover the
 * item's amount. newInstance packs the payments, wedding id, description, item id and amount into
 * arguments, and onCreate reads them back. onCreateView binds the list to a PaymentAdapter and
 * wires the floating button to a dialog whose submit listener calls addPayment.
 * AddPaymentResponseListener then refreshes the adapter and rechecks the total, reaching the list,
 * adapter, button and amount through package fields.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PaymentAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Payment;

import java.util.ArrayList;

/**
 *
 * The payments fragment shows the list of payments and the actions available to the user for a given item.
 *
 */
public class PaymentsFragment extends Fragment {

    /**
     * Replaced in onCreate by the list from the arguments; the adapter and response listener read
     * it after that.
     */
    ArrayList payments = new ArrayList();

    PaymentAdapter adapter;
    FloatingActionButton addPaymentButton;
    String itemId = "";
    private String desc = "";
    /**
     * The item's full cost; once the summed payments reach it, the add button is hidden.
     */
    float amount;
    String weddingId;

    private RelativeLayout waitLayout;

    /**
     * Bundle(1) is only a capacity hint, so all five entries still fit. payments must hold
     * Parcelable items.
     */
    public static PaymentsFragment newInstance(ArrayList payments,String weddingId,String desc,String itemId,float amount) {
        PaymentsFragment fragment = new PaymentsFragment();
        Bundle args = new Bundle(1);
        args.putParcelableArrayList("payments", payments);
        args.putString("weddingID",weddingId);
        args.putString("desc",desc);
        args.putString("itemID",itemId);
        args.putFloat("amount",amount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * spent is sent as typed, with no parsing or check here. Success goes to
     * AddPaymentResponseListener and failure to ErrorStackTraceListener.
     */
    final void addPayment(String itemId,String spent){
        //weddingID, itemID,amount
        com.android.volley.toolbox.StringRequest req=new AddPaymentRequest(this, com.android.volley.Request.Method.POST, "https://wedding-api.example/addPayment.php",
                new AddPaymentResponseListener(this), new ErrorStackTraceListener(this),itemId,spent);
        BridelyBuzzApplication.getInstance().addToRequestQueue(req, "httpRequest");

    }


    /**
     * Each call builds a new title-less dialog showing the item description and a spent field. Its
     * OK button dismisses the dialog and submits the typed amount.
     */
    public void showAddPaymentDialog() {

        Dialog d=new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.add_payment_dialog );

        TextView descTxt=(TextView)d.findViewById(R.id.budget_desc);
        descTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        descTxt.setText(desc);

        TextView txt=(TextView)d.findViewById(R.id.spent_txt);
        txt.setTypeface(BridelyBuzzApplication.fontRegular);

        TextView title=(TextView)d.findViewById(R.id.help_title);
        title.setTypeface(BridelyBuzzApplication.fontMedium);

        EditText input =(EditText)d.findViewById(R.id.spent);
        input.setTypeface(BridelyBuzzApplication.fontRegular);

        Button ok=(Button)d.findViewById(R.id.budget_ok);

        ok.setOnClickListener(
                new SubmitPaymentClickListener(this,d,input)
        );

        d.show();
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        itemId=getArguments().getString("itemID");
        desc=getArguments().getString("desc");
        weddingId=getArguments().getString("weddingID");
        amount=getArguments().getFloat("amount");


        try{
            // A failure here is printed and leaves the empty list made at declaration.
            payments=getArguments().getParcelableArrayList("payments");
        }
        catch(Exception e){
            e.printStackTrace();
        }
        System.out.println("COMMENT FRAGEMENT::: SIZE:::"+payments.size());

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,Bundle savedInstanceState){

        View rootView = inflater.inflate(
                R.layout.payment_list, container, false);
        RecyclerView recycler=(RecyclerView)rootView.findViewById(R.id.payment_list);
        recycler.setHasFixedSize(true);

        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(llm);
        adapter=new PaymentAdapter(payments,getActivity());

        recycler.setAdapter(adapter);

        waitLayout=(RelativeLayout)rootView.findViewById(R.id.wait_layout);
        addPaymentButton=(FloatingActionButton)rootView.findViewById(R.id.add_payment_fab);

        addPaymentButton.setOnClickListener(new ShowPaymentDialogClickListener(this));

        //Check if the person has paid the entire amount
        float amountPaid=0;
        // Example: with an amount of 1000, payments of 400 and 600 sum to 1000, so the button
        // starts hidden; with 400 alone it stays visible.
        for(int counter=0;counter<payments.size();counter++){
            Payment pm=(Payment)payments.get(counter);
            amountPaid+=Float.parseFloat(pm.getAmount());
        }

        if(amountPaid>=amount){
            addPaymentButton.setVisibility(View.GONE);
        }

        return rootView;
    }

}
