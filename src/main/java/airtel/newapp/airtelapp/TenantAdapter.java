/*
 * Binds each Tenantdata in the list to one row of the tenantlistdata layout, showing shop name,
 * id, tenant name and phone. Tapping a row's edit button starts AddTenants through the given
 * context, with organtype "2" and every field of that tenant as string extras. The row count is
 * the list's size, and the list is held as passed in.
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

public class TenantAdapter extends RecyclerView.Adapter<TenantAdapter.ViewHolder> {
    private static final String TAG ="TenantAdapter" ;
    List<Tenantdata> list;
    Context context;
    /**
     * Tenanats passes itself as the context, which is used later to start the edit screen.
     */
    public TenantAdapter(Context context,List<Tenantdata> list) {
        this.list = list;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tenantlistdata,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.shopname.setText(list.get(position).getshop_name());
            holder.id.setText(list.get(position).getid());
            // The tenant's name goes into the view with id ownername, which is held in the field
            // organization_address.
            holder.organization_address.setText(list.get(position).getname());
            holder.organization_contact.setText(list.get(position).getphone());
            holder.editbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the add icon in Tenanats, this does not call finish(), so the list
                    // screen stays on the back stack.
                    Intent back = new Intent(context, AddTenants.class);
                    back.putExtra("organtype", "2");
                    back.putExtra("tenantname", list.get(position).getname());
                    back.putExtra("shopname", list.get(position).getshop_name());
                    // Extra keys must match what the receiving screen reads. Floor and tower are
                    // each sent both as a value and as a name, and the expiry date goes under the
                    // key "expirydatee".
                    back.putExtra("floorno",list.get(position).getfloor());
                    back.putExtra("contactno", list.get(position).getphone());
                    back.putExtra("emailid", list.get(position).getemail_id());
                    back.putExtra("tenantcategoryid", list.get(position).gettenant_category_id());
                    back.putExtra("tenantid", list.get(position).getid());
                    back.putExtra("fourwheeler", list.get(position).getallowed_four_wheeler());
                    back.putExtra("twowheeler", list.get(position).getallowed_two_wheeler());
                    back.putExtra("expirydatee",list.get(position).getplan_expiry_date());
                    back.putExtra("tower",list.get(position).gettower());
                    back.putExtra("towername",list.get(position).gettower_name());
                    back.putExtra("floorname",list.get(position).getfloor_name());


                    context.startActivity(back);
                }
            });
        }catch(Exception ex){}
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView  id,organization_contact,
              shopname ,organization_address, organization_email;
        LinearLayout editbutton;
        /**
         * Looks up the row's views once, when the row is inflated, so each bind only sets text and
         * the listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView)itemView.findViewById(R.id.textdataaid);
            shopname=(TextView)itemView.findViewById(R.id.shopname);
            organization_address = (TextView) itemView.findViewById(R.id.ownername);
            organization_contact = (TextView) itemView.findViewById(R.id.contact);
            editbutton=(LinearLayout) itemView.findViewById(R.id.editbutton);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {

        }
    }}
