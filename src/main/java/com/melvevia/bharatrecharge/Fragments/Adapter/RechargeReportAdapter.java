/*
 * Adapts a list of RechargeStatus entries to a RecyclerView, building one plain TextView per row
 * in code with no layout file. The holder keeps no child views; binding casts itemView back to
 * TextView and sets a two-line string. The list is held by reference, so getItemCount follows its
 * current size.
 */
package com.melvevia.bharatrecharge.Fragments.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Api.Object.RechargeStatus;
import com.melvevia.bharatrecharge.R;

import java.util.ArrayList;

/**
 * One recharge a row: number, operator, amount and status, then date and transaction id.
 */
public class RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {
    private ArrayList<RechargeStatus> transactionsList;
    private Context mContext;

    public RechargeReportAdapter(ArrayList<RechargeStatus> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // setPadding takes raw pixels, so these values do not scale with screen density.
        view.setPadding(24, 16, 24, 16);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The first line joins mobile, operator, the rupee sign with the amount, and status,
        // separated by two spaces. The second line holds the date and transaction id. A null field
        // prints as the word null.
        RechargeStatus r = transactionsList.get(position);
        ((TextView) holder.itemView).setText(r.getMobile() + "  " + r.getOperator() + "  " + mContext.getString(R.string.rupiya) + r.getAmount()
                + "  " + r.getStatus() + "\n" + r.getDate() + "  " + r.getTransId());
    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }
}
