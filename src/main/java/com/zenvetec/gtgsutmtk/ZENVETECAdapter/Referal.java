/*
 * Turns each game into a row from item_game, and makes a row's tap start the bid screen only when
 * the gate string given at construction is exactly "0". The caller owns the list and the context.
 * The adapter reads the list by position on every bind and keeps no copy of it.
 */
package com.zenvetec.gtgsutmtk.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gtgsutmtk.R;
import com.zenvetec.gtgsutmtk.bidd;
import com.zenvetec.gtgsutmtk.model.DashboardGame;

import java.util.List;

/** The dashboard's game list. A tap opens the bid screen while the account gate is "0". */
public class Referal extends RecyclerView.Adapter<Referal.Holder> {
    private final Context context;
    private final List<DashboardGame> games;
    /**
     * Final, so one adapter keeps one gate for its whole life; a changed account state needs a new
     * adapter.
     */
    private final String gate;

    public Referal(Context context, List<DashboardGame> games, String gate) {
        this.context = context;
        this.games = games;
        this.gate = gate;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DashboardGame game = games.get(position);
        holder.name.setText(game.getName());
        holder.result.setText(game.getResult());
        // For example, open 10:00 and close 11:00 give "10:00 - 11:00"; a missing value is printed
        // as null.
        holder.times.setText(game.getOpen() + " - " + game.getClose());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null gate, or any value other than "0", leaves the tap doing nothing.
                if ("0".equals(gate)) {
                    // built with the base context, which is no activity: the screen starts as a new task
                    Intent intent = new Intent(context, bidd.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the unchecked games.get in onBindViewHolder is never
        // reached.
        return games == null ? 0 : games.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, result, times;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            result = view.findViewById(R.id.result);
            times = view.findViewById(R.id.times);
        }
    }
}
