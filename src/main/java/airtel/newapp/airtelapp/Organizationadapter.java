/*
 * Shows a list of OrganizationData in a RecyclerView. onCreateViewHolder inflates one
 * orgainizationslistdata row, the ViewHolder looks up its views once, and onBindViewHolder copies
 * one record's fields into them. Tapping a row's edit area opens AddOrganizations with organtype
 * "2" and that record's fields as extras. The list passed in is stored as the same object, so item
 * count and bound rows follow whatever that list holds at bind time.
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

public class Organizationadapter extends RecyclerView.Adapter<Organizationadapter.ViewHolder>
{
    Context context;
    private static final String TAG = "Organizationadapter";
    List<OrganizationData> list;

    /**
     * context is used to start AddOrganizations from a row, so it must be able to start
     * activities. Organizations passes itself.
     */
    public Organizationadapter(Context context,List<OrganizationData> Plist) {
        list = Plist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgainizationslistdata, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
            // Any exception while binding is caught and ignored. That row then keeps whatever text
            // or listener the recycled holder had from its earlier item.
            try {
                holder.organization_name.setText(list.get(position).getorganization_name());
                holder.id.setText(list.get(position).getid());
                holder.organization_address.setText(list.get(position).getorganization_address());
                holder.organization_contact.setText(list.get(position).getorganization_contact());
                holder.organization_email.setText(list.get(position).getorganization_email());

                // The listener is replaced on every bind, so a recycled holder opens the record
                // for the position it was last bound to.
                holder.editbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                       System.out.println(list.get(position).getorganization_name()+"  namee");

                        Intent intent1 = new Intent(context, AddOrganizations.class);
                        // This path sends organtype "2", while the add button in Organizations
                        // sends "1". The record's id travels as "organid" next to the name,
                        // address, contact and email extras.
                        intent1.putExtra("organtype","2");
                        intent1.putExtra("organname",list.get(position).getorganization_name());
                        intent1.putExtra("organaddress",list.get(position).getorganization_address());
                        intent1.putExtra("organcontact",list.get(position).getorganization_contact());
                        intent1.putExtra("organemail",list.get(position).getorganization_email());
                        intent1.putExtra("organid",list.get(position).getid());
                        context.startActivity(intent1);
                    }
                });
            }catch (Exception e)
            {

            }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView id,organization_name,organization_email,organization_address,organization_contact,status;
        LinearLayout editbutton;
        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView)itemView.findViewById(R.id.textdataaid);
            organization_name = itemView.findViewById(R.id.organization_name);
            organization_email = itemView.findViewById(R.id.organization_email);
            organization_address = itemView.findViewById(R.id.organization_address);
            organization_contact = itemView.findViewById(R.id.organization_contact);
            status = itemView.findViewById(R.id.status);
            editbutton = (LinearLayout) itemView.findViewById(R.id.editbutton);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {


        }

    }

}
