/*
 * Binds user rows into the usershow layout, showing role name, name and profile picture from a
 * Userlistdata list. Each row's edit icon opens AddUsers with "organtype" "2" plus that user's
 * name, phone, picture, email, id and role type. The list is held by reference, so the item count
 * follows whatever the caller does to it. An exception while binding is caught and dropped, which
 * can leave a row partly filled.
 */
package airtel.newapp.airtelapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Useradapter extends RecyclerView.Adapter<Useradapter.ViewHolder> {
    private static final String TAG = "Useradapter";
    List<Userlistdata> list;
    Context context;

    public Useradapter(Context context, List<Userlistdata> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.usershow, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        try {
            // Text fields are set before the picture, so they stay filled if anything later in the
            // bind throws.
            viewHolder.accounttype.setText(list.get(position).getrole_name());
            viewHolder.usernam.setText(list.get(position).getname());

            // A null or empty profile_pic clears the image, so a recycled holder never keeps
            // another user's picture.
            if(list.get(position).getprofile_pic()!=null&&!list.get(position).getprofile_pic().equalsIgnoreCase("")&&!list.get(position).getprofile_pic().equalsIgnoreCase("null")){
                Picasso.with(context).load(list.get(position).getprofile_pic()).into(viewHolder.emp_pic);
            } else {
                Picasso.with(context).cancelRequest(viewHolder.emp_pic);
                viewHolder.emp_pic.setImageDrawable(null);
            }
            // A new listener is set on every bind, replacing the one the recycled holder carried.
            // A click therefore reads the user at the position bound last.
            viewHolder.editbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "organtype" "2" with the user's fields separates this edit path from the
                    // plain add path in UserManagement, which sends "1".
                    Intent a = new Intent(context, AddUsers.class);
                    a.putExtra("organtype","2");
                    a.putExtra("name",list.get(position).getname());
                    a.putExtra("phone",list.get(position).getphone());
                    a.putExtra("profilepic",list.get(position).getprofile_pic());
                    a.putExtra("emailid",list.get(position).getemail_id());
                    a.putExtra("userid",list.get(position).getid());
                    a.putExtra("roletype",list.get(position).getrole_type());
                    context.startActivity(a);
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
        TextView accounttype, usernam;
        ImageView editbutton,emp_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            accounttype =itemView.findViewById(R.id.accounttyped);
            usernam = itemView.findViewById(R.id.namedata);
            editbutton =itemView.findViewById(R.id.edit);
            emp_pic =itemView.findViewById(R.id.emp_pic);
            // The row itself is registered for clicks, but onClick is empty, so only the edit icon
            // acts.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
        }
    }
}
