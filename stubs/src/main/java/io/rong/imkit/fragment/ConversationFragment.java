// Stand-in for the Rong IM SDK's ConversationFragment. No messages come from a server: it shows
// the conversation's title (the group's name, from RongIM's providers) and its target, and, when
// the app registered a LocationProvider, a button that asks it for a location and lists the
// locations sent.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.message.LocationMessage;

public class ConversationFragment extends Fragment {

    private Uri uri;
    private LinearLayout messages;

    /**
     * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String type = uri == null ? null : uri.getLastPathSegment();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        Group group = targetId == null ? null : RongIM.getInstance().getGroupInfo(targetId);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView title = new TextView(getContext());
        title.setText(group != null && group.getName() != null ? group.getName() : targetId);
        root.addView(title);

        TextView target = new TextView(getContext());
        target.setText(type + ": " + targetId);
        root.addView(target);

        messages = new LinearLayout(getContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        root.addView(messages);

        final RongIM.LocationProvider locationProvider = RongIM.getLocationProvider();
        if (locationProvider != null) {
            Button location = new Button(getContext());
            location.setText("位置");
            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationProvider.onStartLocation(v.getContext(), new RongIM.LocationProvider.LocationCallback() {
                        @Override
                        public void onSuccess(LocationMessage message) {
                            if (messages != null) {
                                TextView line = new TextView(messages.getContext());
                                line.setText(message.getPoi());
                                messages.addView(line);
                            }
                        }
                    });
                }
            });
            root.addView(location);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messages = null;
    }
}
