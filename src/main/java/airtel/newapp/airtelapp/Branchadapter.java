/*
 * Turns a list of branches into rows of the organization-list layout, filling name, id, address,
 * contact and email from each BranchData entry. Tapping a row's edit button opens AddBranches with
 * that branch's fields as extras and organtype "2"; Branches uses "1" when adding a new branch.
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

public class Branchadapter extends RecyclerView.Adapter<Branchadapter.ViewHolder> {
    private static final String TAG = "Branchadapter";
    Context context;
    List<BranchData> list;
    /**
     * Keeps the given list as is; the context is used to start AddBranches, so it must be able to
     * start activities.
     */
    public Branchadapter(Context context, List<BranchData> list) {
        this.list = list;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgainizationslistdata, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception during binding is caught and ignored, which can leave the row partly
        // filled and without an edit listener.
        try{
            holder.organization_name.setText(list.get(position).getbranch_name());
            holder.id.setText(list.get(position).getid());
            holder.organization_address.setText(list.get(position).getbranch_address());
            holder.organization_contact.setText(list.get(position).getbranch_contact());
            holder.organization_email.setText(list.get(position).getbranch_email());
            holder.editbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,AddBranches.class);
                    intent.putExtra("organtype","2");
                    intent.putExtra("organname",list.get(position).getbranch_name());
                    intent.putExtra("organaddress",list.get(position).getbranch_address());
                    intent.putExtra("organcontact",list.get(position).getbranch_contact());
                    intent.putExtra("organemail",list.get(position).getbranch_email());
                    // organid carries the branch's organization_id, while branchid carries the
                    // branch's own id.
                    intent.putExtra("organid",list.get(position).getorganization_id());
                    intent.putExtra("branchid",list.get(position).getid());
                    // Started from the adapter's context, and the current screen is not finished.
                    context.startActivity(intent);
                }
            });
        }catch (Exception e) {
        }
    }
    @Override
    public int getItemCount() {
        // list must be non-null; Branches creates this adapter only for a non-empty list.
        return list.size();
    }
    /**
     * Row views are looked up once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView id,organization_name,organization_email, organization_address,organization_contact,status;
        LinearLayout editbutton;
        public ViewHolder(View v) {
            super(v);
            id=(TextView)v.findViewById(R.id.textdataaid);
            organization_name = (TextView)v.findViewById(R.id.organization_name);
            organization_email = (TextView)v.findViewById(R.id.organization_email);
            organization_address = (TextView)v.findViewById(R.id.organization_address);
            organization_contact = (TextView)v.findViewById(R.id.organization_contact);
            status = (TextView)v.findViewById(R.id.status);
            editbutton=(LinearLayout)v.findViewById(R.id.editbutton);
            v.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
        }
    }
}
