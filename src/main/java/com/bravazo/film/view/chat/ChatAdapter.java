/*
 * Turns a list of chat messages into RecyclerView rows. getItemViewType sorts each message by its
 * type string and sender, onCreateViewHolder inflates a layout for that sort, and onBindViewHolder
 * fills a ChatItemViewHolder with sender name, avatar and text. The list passed in is held as
 * given, so the caller changes it and then notifies the adapter.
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
import com.bravazo.film.data.model.item.ChatMessage;
import com.bravazo.film.util.ImageLoader;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatItemViewHolder> {

    @NonNull
    private List<ChatMessage> chats;
    /**
     * View type codes returned by getItemViewType; only the two text codes get layouts of their
     * own.
     */
    private final int TEXT_YOU = 0;
    private final int TEXT_ME = 1;
    private final int GPS = 2;
    private final int LINK = 3;
    private Context mcontext;
    private ImageLoader imgLoader;
    private String uid;

    /**
     * uid is the current user's id, compared with each message's uid to tell the user's own text
     * messages from others'.
     */
    ChatAdapter(@NonNull List<ChatMessage> chats, Context c, String uid) {
        this.chats = chats;
        this.mcontext = c;
        this.uid = uid;
        imgLoader = new ImageLoader(mcontext);
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch looks up the message again and compares its type with fixed strings.
        // Example: type "text" with a uid equal to the one given here yields TEXT_ME, so the row
        // uses layout_holder_me.
        if (chats.get(position).getType().equals("text")) {
            return chats.get(position).getUid().equals(uid) ? TEXT_ME : TEXT_YOU;
        } else if (chats.get(position).getType().equals("gps")) {
            return GPS;
        } else if (chats.get(position).getType().equals("link")) {
            return LINK;
        } else {
            // Any other type string maps to -1, which onCreateViewHolder handles with its default
            // layout.
            return -1;
        }
    }

    @Override
    @NonNull
    public ChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TEXT_YOU:
                view = inflater.inflate(R.layout.layout_holder_you, parent, false);
                break;
            case TEXT_ME:
                view = inflater.inflate(R.layout.layout_holder_me, parent, false);
                break;
            // GPS, LINK and unknown types share item_chat, so that layout must hold the same view
            // ids the holder looks up in the two text layouts.
            case GPS:
                view = inflater.inflate(R.layout.item_chat, parent, false);
                break;
            case LINK:
                view = inflater.inflate(R.layout.item_chat, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.item_chat, parent, false);
        }
        return new ChatItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewHolder holder, int position) {
        final ChatMessage pack = chats.get(position);
        final Context context = holder.container.getContext();

        holder.descView.setText(pack.getMsg());
        holder.descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text puts the whole message on the system clipboard and confirms
                // with a short toast.
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(pack.getMsg());
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // The people drawable stands in while the avatar loads or when no image is given.
        imgLoader.loadImageBulet(pack.getImg(), holder.imageRowView, R.drawable.people);
        holder.titleView.setText(pack.getUser());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

    private void launchPlaystore(Context context, String app_package_id) {
        if (isPackageInstalled(app_package_id)) {
            Intent intent = mcontext.getPackageManager().getLaunchIntentForPackage(app_package_id);
            if (intent != null) {
                mcontext.startActivity(intent);
            }
        } else {
            String url = "market://details?id=" + app_package_id;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                Log.e("e", e.getMessage());
            }
        }
    }


    @Override
    public int getItemCount() {
        return chats.size();
    }
}
