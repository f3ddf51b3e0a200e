/*
 * Shows slots in rows of the orgainizationslistdata layout, filling each row's name and id from
 * the SlotData at that position. Each row's edit button starts AddSlots with organtype "2" plus
 * that slot's name and id. The activity is started through the Context given to the constructor,
 * so an Activity context is expected.
 */
package airtel.newapp.airtelapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.ViewHolder> {
    List<SlotData> list;
    Context context;
    private static final String TAG = "SlotAdapter";
    public SlotAdapter(Context context, List<SlotData> list) {
        this.list = list;
        this.context=context;
    }

    @Override
    public SlotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgainizationslistdata, parent,false);
        return new SlotAdapter.ViewHolder(view);
    }

           @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // getid returns a String, so setText shows the id as text and does not treat it as a
            // resource id.
            holder.organization_name.setText(list.get(position).getslot_name());
            holder.id.setText(list.get(position).getid());
            // The listener keeps the position from this bind and reads the list again when tapped,
            // so it opens the slot the row showed when it was bound.
            holder.editbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddSlots.class);
                    intent.putExtra("organtype", "2");
                    intent.putExtra("slotname", list.get(position).getslot_name());
                    intent.putExtra("slotid", list.get(position).getid());
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView
                id, organization_name,
                organization_address, organization_contact,
                organization_email, status;
        LinearLayout editbutton;

        /**
         * Only the id, name and edit button views are looked up from the row layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.textdataaid);
            organization_name = itemView.findViewById(R.id.organization_name);
            editbutton = itemView.findViewById(R.id.editbutton);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
