/*
 * Turns a list of ChatMessage objects into RecyclerView rows for a forum screen. getItemViewType
 * sorts each message into one of four codes or -1, and onCreateViewHolder picks a layout by that
 * code. onBindViewHolder then fills the ChatItemViewHolder fields with the sender, a time label,
 * the avatar and the text. Tapping the text copies it, and long-pressing the avatar opens a
 * one-to-one ChatRoom whose name both users derive the same way. The list is read live, so the
 * caller must notify the adapter after changing it.
 */
package com.bravazo.film.view.chat;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ChatMessage;
import com.bravazo.film.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ForumAdapter extends RecyclerView.Adapter<ChatItemViewHolder> {

    /**
     * Kept by reference: ForumRoom passes in the list it keeps appending to, so item counts and
     * binds reflect that list's current contents.
     */
    @NonNull private List<ChatMessage> chats;
    private Context mcontext;
    private PreferencesHelper mSharedPref;
    /**
     * Id of the signed-in user, compared with each message's uid to tell the user's own text
     * messages from everyone else's.
     */
    private String uid;

    private ImageLoader imgLoader;

    /**
     * Codes shared by getItemViewType and the switch in onCreateViewHolder; they must differ from
     * each other and from -1.
     */
    private final int TEXT_YOU = 0;
    private final int TEXT_ME = 1;

    private final int GPS = 2;
    private final int LINK = 3;



    ForumAdapter(@NonNull List<ChatMessage> chats, Context context, String uid) {
        this.chats = chats;
        this.mcontext = context;
        mSharedPref = PreferencesHelper.getInstance(context);
        this.uid = uid;
        imgLoader = new ImageLoader(context);

    }

    /**
     * Uses SimpleDateFormat, so the result follows the device's default locale and time zone.
     */
    private String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Convert the milliseconds value to a date.
        Date date = new Date(milliSeconds);
        return formatter.format(date);
    }

    /**
     * A text message from the own uid gives TEXT_ME (1), and one from anyone else gives TEXT_YOU
     * (0). Type "gps" gives 2, "link" gives 3, and any other type string gives -1, which
     * onCreateViewHolder sends to its default layout. Type and uid are compared with equals, so a
     * message whose type or uid is null throws here.
     */
    @Override
    public int getItemViewType(int position)
    {
        if(chats.get(position).getType().equals("text"))
        {
            if(chats.get(position).getUid().equals(uid))
            {
                return TEXT_ME;
            }
            else
            {
                return TEXT_YOU;
            }

        }
        else if(chats.get(position).getType().equals("gps"))
        {
            return GPS;
        }
        else if(chats.get(position).getType().equals("link"))
        {
            return LINK;
        }
        else
        {
            return -1;
        }


    }

    @NonNull
    @Override
    public ChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // LINK and -1 have no case of their own, so they fall to the default and share the
        // item_chat layout used for GPS.
        switch (viewType) {

            case TEXT_YOU:
                view = inflater.inflate(R.layout.layout_holder_you_forum, parent, false);
                break;
            case TEXT_ME:
                view = inflater.inflate(R.layout.layout_holder_me, parent, false);
                break;
            case GPS:
                view = inflater.inflate(R.layout.item_chat, parent, false);
                break;


            default:
                view = inflater.inflate(R.layout.item_chat, parent, false);
                break;

        }
        return new ChatItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewHolder holder, int position) {

        /**
         * Set Data into view
        */
        final ChatMessage pack         = chats.get(position);
        final Context context       = holder.container.getContext();

        // The label starts as the calendar day, and when that string equals today's it is replaced
        // by the clock time. For example, a message sent today at 14:05 is titled "name - 14:05",
        // while one from an earlier day keeps its "MMM dd, yyyy" form.
        String labeltime =  getDate(pack.getMessageTime(), "MMM dd, yyyy");

        String currentDate = getDate(System.currentTimeMillis(), "MMM dd, yyyy");
        if(labeltime.equals(currentDate)){

            labeltime = getDate(pack.getMessageTime(), "HH:mm");

        }

        holder.descView.setText(pack.getMsg());
        holder.descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(pack.getMsg());
                Toast.makeText(context,"Copied to clipboard",Toast.LENGTH_SHORT).show();
            }
        });

        imgLoader.loadImageBulet(pack.getImg(),holder.imageRowView, R.drawable.people);
        holder.titleView.setText(pack.getUser()+ " - " +labeltime);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Long-pressing the avatar opens a private ChatRoom with that message's sender; returning
        // true consumes the event so no ordinary click follows.
        holder.imageRowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                String my_user_id = mSharedPref.getString("PREF_USER_ID","0");
                String partner_id = pack.getUid();
                String room_name;

                // Both ids are parsed as integers and the larger one goes first, so the two users
                // build the same room name from either side: ids 12 and 7 give "12_7" for both. An
                // id that is not numeric makes Integer.valueOf throw; a missing stored id falls
                // back to "0".
                if (Integer.valueOf(my_user_id) > Integer.valueOf(partner_id)){
                    room_name = my_user_id + "_" + partner_id;
                }else {
                    room_name = partner_id + "_" + my_user_id;
                }

                Intent intent = new Intent(context, ChatRoom.class);
                intent.putExtra("room_name",room_name);
                intent.putExtra("title_room",pack.getUser());
                intent.putExtra("user_image",pack.getImg());
                context.startActivity(intent);

                return true;
            }
        });


    }


    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = mcontext.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void launchPlaystore(Context context, String packagename){
        if (isPackageInstalled(packagename)) {
            Intent intent = mcontext.getPackageManager().getLaunchIntentForPackage(packagename);
            if (intent != null) {
                mcontext.startActivity(intent);
            }
        } else {
            Uri uri = Uri.parse("market://details?id=" + packagename);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException ex) {
                Log.e("e", ex.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {

        return chats.size();
    }


}
