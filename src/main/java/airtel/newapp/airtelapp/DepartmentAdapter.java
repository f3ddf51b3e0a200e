/*
 * Shows a list of DeaprtmentData in a RecyclerView, one orgainizationslistdata row per entry. Each
 * row gets the department name and id, and its edit button opens AddDepartment for that entry.
 * Departments builds the adapter with itself as the context and with the list from its server
 * reply.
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

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {
    private static final String TAG = "DepartmentAdapter";
    /**
     * The list is held by reference; getItemCount reads its size, so it must be non-null.
     */
    List<DeaprtmentData> list;
    Context context;

    public DepartmentAdapter(Context context, List<DeaprtmentData> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public DepartmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgainizationslistdata, parent, false);
        return new DepartmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DepartmentAdapter.ViewHolder holder, final int position) {
        try {
            // Only the name text, the id text and the edit button are set here; the email,
            // address, contact and status views that the holder finds keep their layout content.
            holder.organization_name.setText(list.get(position).getdepartment_name());
             holder.id.setText(list.get(position).getid());
            // The listener reads list.get(position) at tap time and sends organtype "2" with that
            // entry's name and id; for position 1 it sends the second entry's department_name and
            // id.
            holder.editbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starting an activity from this context works without a new-task flag because
                    // Departments passes itself, an Activity.
                    Intent intent = new Intent(context, AddDepartment.class);
                    intent.putExtra("organtype", "2");
                    intent.putExtra("organname", list.get(position).getdepartment_name());
                    intent.putExtra("organid", list.get(position).getid());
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
        TextView organization_name, organization_email, organization_address,organization_contact,status;
        LinearLayout editbutton;
        TextView id;

        public ViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.textdataaid);
            organization_name = itemView.findViewById(R.id.organization_name);
            organization_email = itemView.findViewById(R.id.organization_email);
            organization_address = itemView.findViewById(R.id.organization_address);
            organization_contact = itemView.findViewById(R.id.organization_contact);
            status = itemView.findViewById(R.id.status);
            editbutton = itemView.findViewById(R.id.editbutton);
            // The row registers this holder as its click listener, but onClick below does nothing,
            // so only the edit button reacts to taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


}
